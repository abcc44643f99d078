// Stand-in for the AppsFlyer SDK's event parameter names (see AppsFlyerLib.java for why).
package com.appsflyer;

public final class AFInAppEventParameterName {
    public static final String REGSITRATION_METHOD = "af_registration_method";
    public static final String PARAM_1 = "af_param_1";
    public static final String PARAM_2 = "af_param_2";
    public static final String CUSTOMER_USER_ID = "af_customer_user_id";

    private AFInAppEventParameterName() {
    }
}
