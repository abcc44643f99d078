// Stand-in for Google Play Billing Library (com.android.billingclient:billing, not served here):
// a product's store details, read from the same JSON form the Play Store sends.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() { return originalJson; }

    public String getSku() { return json.optString("productId"); }

    public String getType() { return json.optString("type"); }

    public String getPrice() { return json.optString("price"); }

    public long getPriceAmountMicros() { return json.optLong("price_amount_micros"); }

    public String getPriceCurrencyCode() { return json.optString("price_currency_code"); }

    public String getIntroductoryPrice() { return json.optString("introductoryPrice"); }

    public long getIntroductoryPriceAmountMicros() { return json.optLong("introductoryPriceAmountMicros"); }

    public String getSubscriptionPeriod() { return json.optString("subscriptionPeriod"); }

    public String getFreeTrialPeriod() { return json.optString("freeTrialPeriod"); }

    public String getTitle() { return json.optString("title"); }

    public String getDescription() { return json.optString("description"); }

    /**
     * This stub defines no equals or hashCode, so equality is identity; the library's SkuDetails
     * compares two details by their original JSON.
     */
    @Override
    public String toString() { return "SkuDetails: " + originalJson; }
}
