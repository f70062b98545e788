package com.android.billingclient.api;

import org.json.JSONException;

/** Tests only: lets the billing stand-in's account own a subscription, as a paid user's would. */
public final class OwnedPurchases {

    private OwnedPurchases() {
    }

    public static void own(String sku) throws JSONException {
        synchronized (BillingClient.OWNED) {
            BillingClient.OWNED.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku
                    + "\",\"orderId\":\"order-" + sku + "\",\"purchaseState\":1,\"acknowledged\":true}", ""));
        }
    }

    /** Back to the stand-in's own answer: nothing owned. */
    public static void clear() {
        synchronized (BillingClient.OWNED) {
            BillingClient.OWNED.clear();
        }
    }
}
