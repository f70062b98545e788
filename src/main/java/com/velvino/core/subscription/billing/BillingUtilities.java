/*
 * Linear searches by product id over two lists: the server's SubscriptionStatus entries and the
 * device's Play purchases. Each lookup returns the first match, or null when the list is null or
 * holds no match, and each boolean form just tests for that match. sku must not be null, since
 * equals is called on it.
 */
package com.velvino.core.subscription.billing;

import com.android.billingclient.api.Purchase;
import com.velvino.core.subscription.data.SubscriptionStatus;

import java.util.List;

/** Lookups of a product (sku) among the server's subscriptions and the device's purchases. */
public final class BillingUtilities {

    private BillingUtilities() {
    }

    public static SubscriptionStatus getSubscriptionForSku(List<SubscriptionStatus> subscriptions, String sku) {
        if (subscriptions != null) {
            for (SubscriptionStatus subscription : subscriptions) {
                if (sku.equals(subscription.sku)) {
                    return subscription;
                }
            }
        }
        return null;
    }

    public static boolean serverHasSubscription(List<SubscriptionStatus> subscriptions, String sku) {
        return getSubscriptionForSku(subscriptions, sku) != null;
    }

    /** The device's purchase of the sku, if it is one that went through (PURCHASED). */
    public static Purchase getPurchaseForSku(List<Purchase> purchases, String sku) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending and other unfinished purchases are passed over, so a sku with only a
                // pending purchase yields null.
                if (sku.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    return purchase;
                }
            }
        }
        return null;
    }

    public static boolean deviceHasGooglePlaySubscription(List<Purchase> purchases, String sku) {
        return getPurchaseForSku(purchases, sku) != null;
    }
}
