// Stand-in for the Facebook SDK (facebook-core, facebook-login); see login/LoginManager.java for why.
package com.facebook;

import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

/** Hands the activity results of Facebook requests to the callbacks registered for them. */
public interface CallbackManager {
    /** Returns true when the request code belongs to a registered Facebook request. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Registers the handler of one request code; LoginManager registers itself for its login. */
    void registerCallback(int requestCode, Callback callback);

    interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                private final Map<Integer, Callback> callbacks = new HashMap<>();

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    Callback callback = callbacks.get(requestCode);
                    return callback != null && callback.onActivityResult(resultCode, data);
                }

                @Override
                public void registerCallback(int requestCode, Callback callback) {
                    callbacks.put(requestCode, callback);
                }
            };
        }
    }
}
