// Stand-in for the Facebook SDK (facebook-core, facebook-login); see login/LoginManager.java for why.
package com.facebook.login;

import com.facebook.AccessToken;
import java.util.Set;

/** The outcome of a successful login: the token and the permissions granted. */
public class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return recentlyGrantedPermissions;
    }
}
