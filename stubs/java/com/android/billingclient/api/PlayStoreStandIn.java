// Stand-in for the Play Store behind Google Play Billing Library (not served here); not part of the
// real library. It sells only what a caller put in its catalogue, and owns nothing at first. A
// purchase flow opened by BillingClient.launchBillingFlow stays open until a caller (a test)
// approves or declines it here; nothing else completes one.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayStoreStandIn {
    private static final Map<String, JSONObject> CATALOGUE = new LinkedHashMap<>();
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
    private static final List<Object[]> FLOWS = new ArrayList<>();
    private static int orders;

    private PlayStoreStandIn() {}

    /**
     * Puts a product on sale. Periods are ISO-8601 ("P1M", "P1Y"), empty for none.
     */
    public static synchronized void addProduct(String sku, String type, String title, long priceMicros, String currency,
                                               String subscriptionPeriod, String freeTrialPeriod) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", sku).put("type", type).put("title", title).put("description", title)
                    .put("price", String.format(java.util.Locale.US, "%s %.2f", currency, priceMicros / 1_000_000.0))
                    .put("price_amount_micros", priceMicros).put("price_currency_code", currency)
                    .put("subscriptionPeriod", subscriptionPeriod).put("freeTrialPeriod", freeTrialPeriod);
            CATALOGUE.put(sku, json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Empties the catalogue, the owned purchases and the open flows. */
    public static synchronized void reset() {
        CATALOGUE.clear();
        OWNED.clear();
        FLOWS.clear();
    }

    public static synchronized boolean hasPendingPurchase() { return !FLOWS.isEmpty(); }

    /**
     * The user confirms the oldest open flow: the product becomes owned and the app's
     * PurchasesUpdatedListener gets OK with the new purchase, which is returned.
     */
    public static Purchase approvePendingPurchase() {
        Object[] flow;
        Purchase purchase;
        synchronized (PlayStoreStandIn.class) {
            if (FLOWS.isEmpty()) throw new IllegalStateException("No purchase flow is open");
            flow = FLOWS.remove(0);
            SkuDetails sku = (SkuDetails) flow[1];
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.0000-0000-0000-" + String.format(java.util.Locale.US, "%05d", ++orders))
                        .put("packageName", flow[2]).put("productId", sku.getSku())
                        .put("productIds", new JSONArray().put(sku.getSku()))
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("autoRenewing", BillingClient.SkuType.SUBS.equals(sku.getType()))
                        .put("acknowledged", false).put("quantity", 1);
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            OWNED.put(purchase.getPurchaseToken(), purchase);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        ((BillingClient) flow[0]).deliver(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), purchases);
        return purchase;
    }

    /** The user backs out of the oldest open flow: USER_CANCELED, nothing owned. */
    public static void declinePendingPurchase() {
        Object[] flow;
        synchronized (PlayStoreStandIn.class) {
            if (FLOWS.isEmpty()) throw new IllegalStateException("No purchase flow is open");
            flow = FLOWS.remove(0);
        }
        ((BillingClient) flow[0]).deliver(BillingClient.result(BillingClient.BillingResponseCode.USER_CANCELED, "User canceled"), null);
    }

    static synchronized List<SkuDetails> details(String type, List<String> skus) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            JSONObject json = CATALOGUE.get(sku);
            if (json != null && json.optString("type").equals(type)) {
                try {
                    details.add(new SkuDetails(json.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return details;
    }

    static synchronized boolean owns(String sku) {
        for (Purchase purchase : OWNED.values()) if (purchase.getSkus().contains(sku)) return true;
        return false;
    }

    static synchronized List<Purchase> owned(String type) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : OWNED.values()) {
            JSONObject json = CATALOGUE.get(purchase.getSkus().get(0));
            if (json != null && json.optString("type").equals(type)) owned.add(purchase);
        }
        return owned;
    }

    static synchronized boolean consume(String token) { return OWNED.remove(token) != null; }

    static synchronized void openFlow(BillingClient client, SkuDetails sku, String packageName) {
        FLOWS.add(new Object[] {client, sku, packageName});
    }

    static synchronized void cancelFlowsOf(BillingClient client) {
        FLOWS.removeIf(flow -> flow[0] == client);
    }
}
