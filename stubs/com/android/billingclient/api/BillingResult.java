/*
 * Stand-in for Google Play Billing (BillingResult). No store can be reached here, so billing answers
 * unpaid: nothing is owned and no product can be bought. Only tests may add an owned purchase
 * (BillingClient's package-private list).
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
