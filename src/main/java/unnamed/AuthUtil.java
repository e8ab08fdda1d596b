package unnamed;

import com.mojang.authlib.Agent;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

import java.net.Proxy;

public class AuthUtil
{
	public static Session authenticate(String username, String password) throws AuthenticationException {
        YggdrasilUserAuthentication auth = (YggdrasilUserAuthentication) new YggdrasilAuthenticationService(Proxy.NO_PROXY, "").createUserAuthentication(Agent.MINECRAFT);
        auth.setUsername(username);
        auth.setPassword(password);

        auth.logIn();

        return new Session(auth.getSelectedProfile().getName(),
            auth.getSelectedProfile().getId().toString(),
            auth.getAuthenticatedToken(),
            "mojang");
    }
	public static Session createOfflineSession(String usernameOrToken) {
        return new Session(usernameOrToken, "", "", "mojang");
    }
}
