// Stand-in for the Facebook SDK (com.facebook.android:facebook-login and facebook-core). The real SDK
// is served, but Robolectric does not run the provider that initialises it, so its first call
// (AppEventsLogger.activateApp) throws, and once initialised it fetches settings from Facebook's
// servers, which no run here may reach. With no Facebook app or server, a login started here fails
// with an error; a login result can still be delivered the way the SDK receives it, as an activity
// result for LOGIN_REQUEST_CODE carrying the extras EXTRA_ACCESS_TOKEN and EXTRA_USER_ID.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.access_token";
    public static final String EXTRA_USER_ID = "com.facebook.login.user_id";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;
    private Set<String> requestedPermissions = new HashSet<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, this::onActivityResult);
    }

    /** Starts a login; with no Facebook app or server to sign in with, the callback hears an error. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = new HashSet<>(permissions);
        FacebookCallback<LoginResult> target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    target.onError(new FacebookException("Facebook login is not available: no Facebook app or server to sign in with")));
        }
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private boolean onActivityResult(int resultCode, Intent data) {
        if (callback == null) {
            return true;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && token != null) {
            AccessToken accessToken = new AccessToken(token, data.getStringExtra(EXTRA_USER_ID));
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken, requestedPermissions));
        } else {
            callback.onError(new FacebookException("Unexpected login result: " + resultCode));
        }
        return true;
    }
}
