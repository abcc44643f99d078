// Stand-in for the Facebook SDK (facebook-core, facebook-login); see login/LoginManager.java for why.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
