// Stand-in for the Facebook SDK (facebook-core, facebook-login); see login/LoginManager.java for why.
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method";
    public static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";
    public static final String EVENT_PARAM_VALUE_TO_SUM = "_valueToSum";

    private AppEventsConstants() {
    }
}
