// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). The real package is
// served, but its measurement service fails bytecode verification under Robolectric and reports to
// Google's servers. This keeps the calls the app makes and writes each event to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private long sessionTimeoutMillis = 30 * 60 * 1000L;
    private String userId;
    private final Map<String, String> userProperties = new LinkedHashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the event; a name Firebase would refuse (1 to 40 letters, digits or _, from a letter) is dropped. */
    public void logEvent(String name, Bundle params) {
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            Log.w(TAG, "Invalid event name, dropped: " + name);
            return;
        }
        Log.d(TAG, "event " + name + " " + (params == null ? "{}" : params.toString()) + " user " + userId + " " + userProperties);
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        this.sessionTimeoutMillis = milliseconds;
    }

    public static class Param {
        public static final String METHOD = "method";

        protected Param() {
        }
    }
}
