/*
 * Stand-in for Google Play Billing (SkuDetails). No store can be reached here, so billing answers
 * unpaid: nothing is owned and no product can be bought. Only tests may add an owned purchase
 * (BillingClient's package-private list).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }
}
