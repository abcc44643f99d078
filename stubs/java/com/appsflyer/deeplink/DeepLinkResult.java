// Stand-in for the AppsFlyer SDK's deep-link result (see com/appsflyer/AppsFlyerLib.java for why).
package com.appsflyer.deeplink;

/** The outcome of a deep-link lookup: the link found, or why there is none. */
public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    public enum Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR }

    private final DeepLink deepLink;
    private final Error error;
    private final Status status;

    public DeepLinkResult(DeepLink deepLink, Error error, Status status) {
        this.deepLink = deepLink;
        this.error = error;
        this.status = status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public Error getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DeepLinkResult{status=" + status + ", error=" + error + ", deepLink=" + deepLink + "}";
    }
}
