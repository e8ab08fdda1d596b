// Stand-in for the sign-in library's GameProfile: a player's id and name.
package com.mojang.authlib;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GameProfile {
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * The id the game gives a player who is not signed in.
	 */
	public static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}
