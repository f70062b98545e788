/*
 * Owns one Play Billing client, built on the app context, and publishes its results as LiveData.
 * create builds the client and starts the connection. Only a successful setup queries the product
 * details and the owned subscriptions; purchases made later arrive through onPurchasesUpdated.
 * Results go out with postValue, which hands them to setValue on the main thread, so the library's
 * callbacks may post from any thread. The SingleLiveEvents deliver each posted list once, while
 * purchases and skusWithSkuDetails keep the latest value for any observer.
 */
package com.velvino.core.subscription.billing;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.velvino.core.subscription.SingleLiveEvent;
import com.velvino.core.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's connection to Play Billing: once connected it publishes the subscription products on
 * offer (skusWithSkuDetails) and the purchases the account owns (purchases, purchaseUpdateEvent);
 * a completed purchase comes as newPurchaseEvent.
 */
public class BillingClientLifecycle implements PurchasesUpdatedListener, BillingClientStateListener {

    private static final String TAG = "BillingLifecycle";
    /**
     * Product ids asked for in querySkuDetails; they are also the keys of skusWithSkuDetails for
     * the products Play returns.
     */
    static final List<String> SUBSCRIPTION_SKUS = Arrays.asList("monthly.subscription.1",
            "halfyearly.subscription.1", "yearly.subscription.1", "sanity.monthlytest.app1");

    /**
     * Owned subscriptions found when the connection is set up.
     */
    public final SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();
    /**
     * Purchases just completed through the purchase screen.
     */
    public final SingleLiveEvent<List<Purchase>> newPurchaseEvent = new SingleLiveEvent<>();
    public final MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
    public final MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();

    private final Context mContext;
    private BillingClient mBillingClient;

    public BillingClientLifecycle(Context context) {
        // Keeps the application context, so the billing client holds no activity.
        mContext = context.getApplicationContext();
    }

    /** Connects to Play Billing unless connected already. */
    public void create(Activity activity) {
        // One client per instance; repeated create calls reuse it.
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(mContext).setListener(this).enablePendingPurchases().build();
        }
        // A disconnected client reconnects here, since onBillingServiceDisconnected only logs;
        // calling create again is the way back.
        if (!mBillingClient.isReady()) {
            mBillingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        LogUtils.LOGD(TAG, "Billing setup: " + result.getResponseCode());
        // Any other setup result leaves all four LiveData as they were.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            querySkuDetails();
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        LogUtils.LOGD(TAG, "Billing service disconnected");
    }

    private void querySkuDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
                .setSkusList(SUBSCRIPTION_SKUS).build();
        mBillingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            Map<String, SkuDetails> details = new HashMap<>();
            // On a failed query or a null list the map stays empty and is still posted, so
            // observers see an empty offer rather than nothing.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    details.put(skuDetails.getSku(), skuDetails);
                }
            }
            skusWithSkuDetails.postValue(details);
        });
    }

    private void queryPurchases() {
        // A synchronous query, run directly inside the setup callback.
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
        // Only a good result is published, and purchases and purchaseUpdateEvent get the same
        // list.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && result.getPurchasesList() != null) {
            purchases.postValue(result.getPurchasesList());
            purchaseUpdateEvent.postValue(result.getPurchasesList());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchaseList) {
        // Cancelled or failed purchases publish nothing. On success, purchases is overwritten by
        // the list just bought, not merged with it.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            purchases.postValue(purchaseList);
            newPurchaseEvent.postValue(purchaseList);
        }
    }

    /** Starts Google Play's purchase screen; returns its response code. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Without a ready connection no screen opens, and BILLING_UNAVAILABLE comes back.
        if (mBillingClient == null || !mBillingClient.isReady()) {
            return BillingClient.BillingResponseCode.BILLING_UNAVAILABLE;
        }
        BillingResult result = mBillingClient.launchBillingFlow(activity, params);
        LogUtils.LOGD(TAG, "Billing flow: " + result.getResponseCode() + " " + result.getDebugMessage());
        return result.getResponseCode();
    }

    /** A purchase counts as the user's only once acknowledged. */
    public void acknowledgePurchase(Purchase purchase) {
        // Nothing is sent for an already acknowledged purchase or before create has run; the
        // acknowledge result is only logged.
        if (mBillingClient == null || purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        mBillingClient.acknowledgePurchase(params, result ->
                LogUtils.LOGD(TAG, "Acknowledged " + purchase.getSku() + ": " + result.getResponseCode()));
    }
}
