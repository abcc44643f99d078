// Stand-in for the AppsFlyer SDK's deep link (see com/appsflyer/AppsFlyerLib.java for why).
package com.appsflyer.deeplink;

/** The value a deep link routes to. */
public class DeepLink {
    private final String deepLinkValue;

    public DeepLink(String deepLinkValue) {
        this.deepLinkValue = deepLinkValue;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }

    @Override
    public String toString() {
        return "{\"deep_link_value\":\"" + deepLinkValue + "\"}";
    }
}
