// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk). The real SDK is served, but under
// Robolectric its init fails on a class of an optional store SDK that is not served, and it reports
// to AppsFlyer's servers, which no run here may reach. This keeps the calls the app makes: the
// install's AppsFlyer id, event logging (to logcat) and the deep-link subscription.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import java.util.Map;
import java.util.Random;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final String PREFS = "appsflyer-data";
    private static final String UID_KEY = "AF_INSTALLATION";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private String customerUserId;
    private DeepLinkListener deepLinkListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener conversionDataListener, Context context) {
        this.devKey = key;
        return this;
    }

    /**
     * Starts the session. With no attribution server to ask, a subscribed deep-link listener hears
     * that this launch came from no deep link.
     */
    public void start(Context context) {
        if (devKey == null) {
            Log.w(TAG, "start() called before init()");
        }
        DeepLinkListener listener = deepLinkListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onDeepLinking(new DeepLinkResult(null, null, DeepLinkResult.Status.NOT_FOUND)));
        }
    }

    public void subscribeForDeepLink(DeepLinkListener listener, long timeout) {
        this.deepLinkListener = listener;
    }

    public void setCustomerUserId(String id) {
        this.customerUserId = id;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d(TAG, "event " + eventName + " " + eventValues + (customerUserId == null ? "" : " user " + customerUserId));
    }

    /** The id of this install: made once, as "<millis>-<random>", and kept in the app's preferences. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(UID_KEY, null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(new Random().nextLong());
            prefs.edit().putString(UID_KEY, uid).apply();
        }
        return uid;
    }
}
