/*
 * Turns a user's plan choice into a Google Play billing request for the UI to act on. The buy
 * methods read which of the fixed subscription SKUs Google Play reports on the device, choose
 * between a new purchase and replacing an old SKU, send analytics, and call launchPurchaseFlow.
 * That method compares the device's purchases with the server's subscription list and asks
 * canReplaceSku whether the old SKU may be swapped. It then looks up SkuDetails and posts
 * BillingFlowParams to buyEvent for an observer to launch. The three LiveData fields are taken
 * from the application object in the constructor, so each decision uses whatever values they hold
 * at call time.
 */
package com.velvino.core.subscription.billing;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.velvino.core.NdtvApplication;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.subscription.SingleLiveEvent;
import com.velvino.core.subscription.data.SubscriptionStatus;

import java.util.List;
import java.util.Map;

public class BillingViewModel extends AndroidViewModel {
    /**
     * Google Play purchases from the application's billing client lifecycle. The field is assigned
     * that same LiveData object, so getValue() returns its latest value, and null before any value
     * has been set.
     */
    private MutableLiveData<List<Purchase>> purchases;
    /**
     * SKU-to-SkuDetails map from the same billing lifecycle. launchPurchaseFlow handles both a
     * null map and a SKU missing from it.
     */
    private MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails;
    /**
     * Server-side subscription statuses from the application repository. launchPurchaseFlow and
     * canReplaceSku read them to check ownership against what Google Play reports.
     */
    private MediatorLiveData<List<SubscriptionStatus>> subscriptions;

    // One-shot events observed by the UI
    public SingleLiveEvent<BillingFlowParams> buyEvent = new SingleLiveEvent<>();
    /**
     * Carries a SKU rather than flow parameters. Within this class only buyTestMonthly posts it,
     * when that test SKU is already owned on the device, so the UI can open the Play Store
     * subscriptions page.
     */
    public SingleLiveEvent<String> openPlayStoreSubscriptionsEvent = new SingleLiveEvent<>();

    // region BillingViewModel
    public BillingViewModel(Application application) {
        super(application);
        // Because of this cast, the view model can only be built with the application's own
        // Application subclass. Any other Application type throws ClassCastException here.
        NdtvApplication ndtvApplication = (NdtvApplication) application;
        purchases = ndtvApplication.getBillingClientLifecycle().purchases;
        skusWithSkuDetails = ndtvApplication.getBillingClientLifecycle().skusWithSkuDetails;
        subscriptions = ndtvApplication.getRepository().getSubscriptions();
    }
    // endregion

    // region Multiple entry points - launchPurchaseFlow()
    /**
     * Shared purchase driver: checks ownership on the server and on the device,
     * then posts the billing flow parameters for a new purchase or a replacement.
     */
    public final void launchPurchaseFlow(String sku, @Nullable String oldSku) {
        // Ownership is checked twice, once from the server list and once from device purchases.
        // Only the branch where neither reports the SKU goes on to build a purchase; the other
        // three just log.
        boolean isSkuOnServer = BillingUtilities.serverHasSubscription(subscriptions.getValue(), sku);
        boolean isSkuOnDevice = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), sku);
        Log.e("Billing", sku + " - isSkuOnServer: " + isSkuOnServer + ", isSkuOnDevice: " + isSkuOnDevice);
        if (isSkuOnDevice && isSkuOnServer) {
            // Server and Google Play agree that the item is already purchased.
            Log.e("Billing", "You cannot buy a SKU that is already owned: " + sku + "" +
                    "This is an error in the application trying to use Google Play Billing.");
        } else if (isSkuOnDevice && !isSkuOnServer) {
            // Device has purchase token, but server has never been sent the token.
            Log.e("Billing", "The Google Play Billing Library APIs indicate that" +
                    "this SKU is already owned, but the purchase token is not registered with the server. "
                    + "There might be an issue registering the purchase token.");
        } else if (!isSkuOnDevice && isSkuOnServer) {
            // Server believes item is already owned, but Play Billing Library API
            // does not see purchase token.
            Log.w("Billing",
                    "WHOA! The server says that the user already owns this item: $sku. "
                            + "This could be from another Google account. You should warn the user "
                            + "that they are trying to buy something from Google Play that they "
                            + "might already have access to from another purchase, possibly from "
                            + "a different Google account on another device."
                            + "\nYou can choose to block this purchase."
                            + "\nIf you are able to cancel the existing subscription "
                            + "on the server, you should allow the user to subscribe with Google "
                            + "Play, and then cancel the subscription after this new subscription "
                            + "is complete. This will allow the user to seamlessly transition "
                            + "their payment method from an existing payment method to this "
                            + "Google Play account.");
        } else {
            //User isn't subscribed
            if (!canReplaceSku(subscriptions.getValue(), purchases.getValue(), oldSku)){
                // A rejected replacement does not stop the purchase. With oldSku set to null, no
                // old SKU is attached below and the flow becomes a plain new purchase.
                oldSku = null;
            }
            // This comparison only chooses a log message. When the SKUs match, the setOldSku step
            // below is skipped, so a re-subscribe is built like a new purchase.
            if (sku.equals(oldSku)) {
                Log.e("Billing", "Re-subscribe.");
            } else {
                Log.e("Billing", "Regular purchase.");
            }

            // Start a purchase or subscription replace flow
            SkuDetails skuDetails = null;
            // getValue() is null until SKU details have been delivered, and a SKU absent from the
            // map also yields null. Both cases end in the log below without posting an event.
            if (skusWithSkuDetails.getValue() != null){
                skuDetails = skusWithSkuDetails.getValue().get(sku);
            }
            if (skuDetails != null){
                BillingFlowParams.Builder purchaseParams =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
                // Worked case: a monthly subscriber tapping yearly reaches here with sku
                // yearly.subscription.1 and oldSku monthly.subscription.1, if canReplaceSku
                // approved. The monthly purchase token is then attached so the yearly purchase
                // replaces it. If no purchase is found for the old SKU, the request goes out as a
                // new purchase.
                if ((oldSku != null) && !oldSku.equals(sku))  {
                    Purchase oldPurchase = BillingUtilities.getPurchaseForSku(purchases.getValue(), oldSku);
                    if (oldPurchase != null){
                        purchaseParams.setOldSku(oldSku, oldPurchase.getPurchaseToken());
                    }
                }
                // DEFERRED proration is set on every request, including new purchases that carry
                // no old SKU.
                purchaseParams.setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.DEFERRED);

                BillingFlowParams flowParams = purchaseParams.build();
                // This class holds no Activity, and BillingClient.launchBillingFlow needs one, so
                // an observer of buyEvent must take these parameters and start the flow.
                buyEvent.postValue(flowParams);
            } else {
                Log.e("Billing", "Could not find SkuDetails to make purchase.");
            }
        }
    }

    /**
     * Returns true only when oldSku is non-null and both the device purchases and the server list
     * report it. The server record must also not be flagged subAlreadyOwned; a missing record
     * passes. The list parameters shadow the fields of the same name, so the caller supplies the
     * snapshots; launchPurchaseFlow passes the fields' current values.
     */
    public final boolean canReplaceSku(List<SubscriptionStatus> subscriptions, List<Purchase> purchases, String oldSku){
        if (oldSku == null){
            return false;
        }
        boolean isOldSkuOnServer = BillingUtilities.serverHasSubscription(subscriptions, oldSku);
        boolean isOldSkuOnDevice = BillingUtilities.deviceHasGooglePlaySubscription(purchases, oldSku);
        // A purchase that is on the device but not on the server was never registered there.
        // Replacing it could move a subscription belonging to another app account, so the caller
        // falls back to a new purchase.
        if (isOldSkuOnDevice && !isOldSkuOnServer){
            Log.e("Billing", "Refusing to replace the old SKU because it is not "
                    + "registered with the server. "
                    + "Instead just buy the new SKU as an original purchase. " +
                    "The old SKU might already be owned by a different app account, " +
                    "and we should not transfer the subscription without user permission.");
            return false;
        } else if (!isOldSkuOnDevice && !isOldSkuOnServer) {
            Log.e("Billing", "You cannot replace a SKU that is NOT already owned: " + oldSku + "" +
                    "This is an error in the application trying to use Google Play Billing.");
            return false;
        } else if (!isOldSkuOnDevice && isOldSkuOnServer) {
            Log.e("Billing", "You cannot replace a SKU that is NOT already owned: " + oldSku + "" +
                    "This is an error in the application trying to use Google Play Billing.");
            return false;
        }
        // If both server and Google Play agree that the old SKU is owned,
        // then check for the edge case that the old subscription is used by
        // a different app account on the same Google account.
        else {
            // Reached only when device and server both own the old SKU. The subAlreadyOwned flag
            // on the server record is the last check that can refuse the replacement.
            SubscriptionStatus oldSubscription = BillingUtilities.getSubscriptionForSku(subscriptions, oldSku);
            if (oldSubscription != null && oldSubscription.subAlreadyOwned){
                Log.e("Billing", "The old subscription is used by a different app account. " +
                        "However, it was paid for by the same Google account that is on this device.");
                return false;
            }
        }
        return true;
    }
    // endregion


    // region Multiple entry points - Upgrade
    public void buyHalfYearlyPremium() {
        // All three flags come from device purchases only, not the server list. hasHalfYearlySubs
        // feeds only the log line, so a half-yearly holder takes the new-purchase branch and
        // launchPurchaseFlow's ownership checks decide the outcome.
        boolean hasMonthlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "monthly.subscription.1");
        boolean hasHalfYearlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "halfyearly.subscription.1");
        boolean hasYearlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "yearly.subscription.1");
        Log.e("Billing", "hasMonthlySubs: " + hasMonthlySubs + ", hasHalfYearlySubs: " + hasHalfYearlySubs + ", hasYearlySubs: " + hasYearlySubs);
        String sku = "halfyearly.subscription.1";
        // Branch order sets priority. If the device reports both yearly and monthly, yearly wins
        // and becomes the SKU offered for replacement.
        if(!hasMonthlySubs && !hasYearlySubs){
            //USER IS NOT SUBSCRIBED
            launchPurchaseFlow(sku, null);

            // Analytics are sent right after launchPurchaseFlow returns, whether or not it posted
            // a buy event. They record the tap, not a completed purchase.
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Subscription", "Half Yearly Subscription", "Half Yearly Subscription", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Subscription", "Half Yearly Subscription", "Half Yearly Subscription");

        } else if(hasYearlySubs){
            //DOWNGRADE TO HALF YEARLY
            launchPurchaseFlow(sku, "yearly.subscription.1");
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Downgrade Subscription", "Downgrade to Half Yearly", "Downgrade to Half Yearly", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Downgrade Subscription", "Downgrade to Half Yearly", "Downgrade to Half Yearly");

        } else if(hasMonthlySubs){
            //UPGRADE TO HALF YEARLY
            launchPurchaseFlow(sku, "monthly.subscription.1");
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Upgrade Subscription", "Upgrade to Half Yearly", "Upgrade to Half Yearly", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Upgrade Subscription", "Upgrade to Half Yearly", "Upgrade to Half Yearly");

        }
    }

    public void buyMonthlyPremium() {
        // hasMonthlySubs is only logged. With neither longer plan on the device, the request is a
        // new monthly purchase even when monthly is already held, and launchPurchaseFlow's
        // ownership checks then decide.
        boolean hasMonthlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "monthly.subscription.1");
        boolean hasHalfYearlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "halfyearly.subscription.1");
        boolean hasYearlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "yearly.subscription.1");
        Log.e("Billing", "hasMonthlySubs: " + hasMonthlySubs + ", hasHalfYearlySubs: " + hasHalfYearlySubs + ", hasYearlySubs: " + hasYearlySubs);
        String sku = "monthly.subscription.1";
        // Half-yearly is tested before yearly, so if the device reports both, the half-yearly
        // subscription is the one replaced.
        if(!hasYearlySubs && !hasHalfYearlySubs){
            // USER IS NOT SUBSCRIBED
            launchPurchaseFlow(sku, null);
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Subscription", "Monthly Subscription", "Monthly Subscription", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Subscription", "Monthly Subscription", "Monthly Subscription");

        } else if(hasHalfYearlySubs){
            // DOWNGRADE TO MONTHLY
            launchPurchaseFlow(sku, "halfyearly.subscription.1");
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Downgrade Subscription", "Downgrade to Monthly", "Downgrade to Monthly", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Downgrade Subscription", "Downgrade to Monthly", "Downgrade to Monthly");

        } else if(hasYearlySubs){
            // DOWNGRADE TO MONTHLY
            launchPurchaseFlow(sku, "yearly.subscription.1");
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Downgrade Subscription", "Downgrade to Monthly", "Downgrade to Monthly", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Downgrade Subscription", "Downgrade to Monthly", "Downgrade to Monthly");

        }

    }

    public void buyTestMonthly() {
        // Unlike the other buy methods, this one sends no analytics and never replaces a plan. An
        // owned test SKU triggers the Play Store event instead of a purchase.
        boolean hasTestMonthly = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "sanity.monthlytest.app1");
        Log.e("Billing", "hasTestMonthly: " + hasTestMonthly);
        String sku = "sanity.monthlytest.app1";
        if(hasTestMonthly){
            // REDIRECT TO GOOGLE PLAY STORE FOR SUBSCRIPTION PAGE
            openPlayStoreSubscriptionsEvent.postValue(sku);
        } else {
            // Not owned on the device means a new purchase with no old SKU, but the server list
            // can still block it inside launchPurchaseFlow.
            launchPurchaseFlow(sku, null);
        }

    }


    public void buyYearlyPremium() {
        boolean hasMonthlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "monthly.subscription.1");
        boolean hasHalfYearlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "halfyearly.subscription.1");
        // hasYearlySubs is only logged. With neither shorter plan present, even a yearly holder
        // goes down the new-purchase path and relies on launchPurchaseFlow's ownership checks.
        boolean hasYearlySubs = BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), "yearly.subscription.1");
        Log.e("Billing", "hasMonthlySubs: " + hasMonthlySubs + ", hasHalfYearlySubs: " + hasHalfYearlySubs + ", hasYearlySubs: " + hasYearlySubs);
        String sku = "yearly.subscription.1";
        // Half-yearly is checked before monthly, so if the device reports both, the half-yearly
        // subscription is the one upgraded from.
        if(!hasMonthlySubs && !hasHalfYearlySubs){
            // USER IS NOT SUBSCRIBED
            launchPurchaseFlow(sku, null);
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Subscription", "Yearly Subscription", "Yearly Subscription", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Subscription", "Yearly Subscription", "Yearly Subscription");
        } else if(hasHalfYearlySubs){
            // UPGRADE TO YEARLY
            launchPurchaseFlow(sku, "halfyearly.subscription.1");
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Upgrade Subscription", "Upgrade to Yearly", "Upgrade to Yearly", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Upgrade Subscription", "Upgrade to Yearly", "Upgrade to Yearly");
        } else if(hasMonthlySubs){
            // UPGRADE TO YEARLY
            launchPurchaseFlow(sku, "monthly.subscription.1");
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(
                    NdtvApplication.getApplication().getApplicationContext(), "Upgrade Subscription", "Upgrade to Yearly", "Upgrade to Yearly", "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication().getApplicationContext(), "Upgrade Subscription", "Upgrade to Yearly", "Upgrade to Yearly");
        }
    }
    // endregion
}
