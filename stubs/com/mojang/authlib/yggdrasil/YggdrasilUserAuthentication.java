// Stand-in for the sign-in library's YggdrasilUserAuthentication (a sign-in service): it accepts only the accounts it has been given (none at start) and refuses every other log-in.
package com.mojang.authlib.yggdrasil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;

public class YggdrasilUserAuthentication {
	private static final Map<String, String> ACCOUNTS = new HashMap<String, String>();
	private String username;
	private String password;
	private GameProfile selectedProfile;
	private String authenticatedToken;

	public YggdrasilUserAuthentication(YggdrasilAuthenticationService service, Agent agent) {
	}

	/**
	 * Gives the service an account that will then log in.
	 */
	public static void addAccount(String username, String password) {
		ACCOUNTS.put(username, password);
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void logIn() throws AuthenticationException {
		if (this.password == null || !this.password.equals(ACCOUNTS.get(this.username))) {
			throw new AuthenticationException("Invalid credentials. Invalid username or password.");
		}
		this.selectedProfile = new GameProfile(UUID.nameUUIDFromBytes(this.username.getBytes()), this.username);
		this.authenticatedToken = UUID.randomUUID().toString().replace("-", "");
	}

	public GameProfile getSelectedProfile() {
		return this.selectedProfile;
	}

	public String getAuthenticatedToken() {
		return this.authenticatedToken;
	}
}
