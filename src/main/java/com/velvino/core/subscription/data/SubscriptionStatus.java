package com.velvino.core.subscription.data;

/**
 * A subscription as the server knows it: its product (sku) and whether another account of the app
 * already uses it (subAlreadyOwned).
 */
public class SubscriptionStatus {

    public String sku;
    public boolean subAlreadyOwned;
}
