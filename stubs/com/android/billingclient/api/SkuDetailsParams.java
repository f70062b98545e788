/*
 * Stand-in for Google Play Billing (SkuDetailsParams). No store can be reached here, so billing answers
 * unpaid: nothing is owned and no product can be bought. Only tests may add an owned purchase
 * (BillingClient's package-private list).
 */
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSkusList(List<String> skus) {
            return this;
        }

        public Builder setType(String skuType) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
