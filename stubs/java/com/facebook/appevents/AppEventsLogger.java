// Stand-in for the Facebook SDK (facebook-core, facebook-login); see login/LoginManager.java for why.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.math.BigDecimal;
import java.util.Currency;

/** Logs app events; with no Facebook server to send them to, they go to logcat. */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";
    private static Application activatedApp;
    private static String userId;

    private AppEventsLogger() {
    }

    /** Marks the app as active, which starts session tracking in the SDK. */
    public static void activateApp(Application application) {
        activatedApp = application;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d(TAG, "event " + eventName + " " + parameters + (activatedApp == null ? " (app not activated)" : ""));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Bundle params = parameters == null ? new Bundle() : new Bundle(parameters);
        params.putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, valueToSum);
        logEvent(eventName, params);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle params = parameters == null ? new Bundle() : new Bundle(parameters);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.getCurrencyCode());
        logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, purchaseAmount.doubleValue(), params);
    }

    public static void setUserID(String userID) {
        userId = userID;
    }

    public static String getUserID() {
        return userId;
    }
}
