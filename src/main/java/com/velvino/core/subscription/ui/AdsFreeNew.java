/*
 * Shows a full-screen paywall dialog fragment where the user buys a monthly, half-yearly or yearly
 * subscription through Google Play Billing, with a payment web page from config loaded into an
 * embedded WebView. When the view is created it wires the plan boxes, highlights the plan stored
 * in preferences, and observes LiveData from the application-wide billing client and a
 * fragment-scoped billing view model. A tap on a plan asks the view model to buy, and its buy
 * event launches the billing flow. Purchase events come back to registerSubscriptions, which
 * acknowledges them and rewrites the subscription flags in preferences. While shown it hides the
 * host activity's toolbar, bottom menu and banner, and it restores them on teardown; every hook
 * casts the host to BaseActivity and AppCompatActivity, so any other host would throw
 * ClassCastException.
 */
package com.velvino.core.subscription.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.livetv.ui.LiveTvScheduleFragment;
import com.velvino.core.subscription.billing.BillingClientLifecycle;
import com.velvino.core.subscription.billing.BillingViewModel;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;

import java.util.List;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

public class AdsFreeNew extends DialogFragment implements View.OnClickListener {
    private final String TAG = AdsFreeNew.class.getSimpleName();
    private WebView mWebView;
    /**
     * Cleared when each page load starts and set by either error callback; onPageFinished reveals
     * the WebView only while it is false.
     */
    private Boolean isError;

    /**
     * Holds the parent's first child fragment when that child is a LiveTvScheduleFragment, meaning
     * the paywall sits beside the live TV schedule. While it is set, the close button is hidden,
     * and teardown re-shows the banner. Both onDestroy and onDetach reset it to null.
     */
    private Fragment checkFragment = null;
    private BillingViewModel billingViewModel;
    private BillingClientLifecycle billingClientLifecycle;

    public AdsFreeNew() {
    }

    /** The paywall for a navigation's web page (webUrl) under its title. */
    public static AdsFreeNew newInstance(String webUrl, String title) {
        AdsFreeNew fragment = new AdsFreeNew();
        Bundle args = new Bundle();
        args.putString("web_url", webUrl);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onCreateView before setUpWebView, and it must stay first because it assigns
     * mWebView, which setUpWebView dereferences. Observers are registered with this fragment as
     * lifecycle owner, so they stop when it is destroyed.
     */
    public final void initViews(View view) {
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.id_tv_close);

        LinearLayout monthlyLayout = view.findViewById(R.id.ll_monthly_subs);
        LinearLayout halfYearlyLayout = view.findViewById(R.id.ll_half_yearly_subs);
        LinearLayout yearlyLayout = view.findViewById(R.id.ll_yearly_subs);
        LinearLayout testMonthlyLayout = view.findViewById(R.id.ll_test_month_subs);

        // In night mode all four price boxes get the dark drawable first; markSelectedPlan below
        // then overrides the background of the chosen box only.
        if (getActivity() != null && PreferencesManager.getInstance(getActivity()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
            monthlyLayout.setBackgroundResource(R.drawable.price_box_dm);
            halfYearlyLayout.setBackgroundResource(R.drawable.price_box_dm);
            yearlyLayout.setBackgroundResource(R.drawable.price_box_dm);
            testMonthlyLayout.setBackgroundResource(R.drawable.price_box_dm);
        }

        frameLayout.setOnClickListener(this);
        monthlyLayout.setOnClickListener(this);
        halfYearlyLayout.setOnClickListener(this);
        yearlyLayout.setOnClickListener(this);
        testMonthlyLayout.setOnClickListener(this);
        // onAttach runs before onCreateView, so checkFragment is already known here. The close
        // button is hidden only when embedded beside the live TV schedule.
        if (checkFragment != null) {
            frameLayout.setVisibility(View.GONE);
        } else {
            frameLayout.setVisibility(View.VISIBLE);
        }

        // Marks at most one box: the first true flag in the order monthly, half-yearly, yearly,
        // test yearly. For example, if both the monthly and yearly flags were true, only the
        // monthly box is marked. The test yearly flag maps onto the test monthly box.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()) {
                markSelectedPlan(monthlyLayout);
            } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                markSelectedPlan(halfYearlyLayout);
            } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed()) {
                markSelectedPlan(yearlyLayout);
            } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsTestYearlySubscribed()) {
                markSelectedPlan(testMonthlyLayout);
            }
        }

        // Scoped to this fragment, so the view model survives configuration changes but not
        // removal of the fragment.
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);

        // The billing client is owned by the application object and shared; create is called with
        // the current activity on every view creation.
        billingClientLifecycle = ((NdtvApplication) getActivity().getApplication())
                .getBillingClientLifecycle();
        billingClientLifecycle.create(getActivity());


        // Update the subscription state based on purchases updates
        billingClientLifecycle.purchaseUpdateEvent.observe(this, this::onPurchaseUpdate);
        // New purchases reach registerSubscriptions with showSuccessMessage true, which means a
        // toast and an app restart. Purchase updates pass false and only refresh the stored flags
        // silently.
        billingClientLifecycle.newPurchaseEvent.observe(this, this::onNewPurchase);
        // The full purchase list is only logged here; the stored flags are changed through the two
        // events above.
        billingClientLifecycle.purchases.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchases) {
                if (purchases != null) {
                    logAcknowledgementStatus(purchases);
                }
            }
        });


        // Listen for launch billing flow
        // Requires an activity context since this triggers a launch flow call
        // to Google Play for input to start a purchase.
        billingViewModel.buyEvent.observe(this, new Observer<BillingFlowParams>() {
            @Override
            public void onChanged(BillingFlowParams billingFlowParams) {
                // A null value means there is nothing to launch, so it is ignored.
                if (null == billingFlowParams) {
                    return;
                }
                billingClientLifecycle.launchBillingFlow(getActivity(), billingFlowParams);
            }
        });

        // Open the Play Store to view subscriptions
        billingViewModel.openPlayStoreSubscriptionsEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String sku) {
                Log.e(TAG, "Viewing subscriptions on the Google Play Store");

                String url;
                // Without a SKU the store's general subscriptions page opens. With one, the SKU
                // and this app's package name are added as query parameters so the store opens
                // that specific subscription.
                if (null == sku) {
                    url = "https://play.google.com/store/account/subscriptions";
                } else {
                    url = String.format(
                            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s"
                            , sku
                            , getActivity().getPackageName());
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        // Assigned last, after the observers, but still before onCreateView calls setUpWebView.
        mWebView = view.findViewById(R.id.webView);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the parent's first child fragment is inspected. If it is a LiveTvScheduleFragment,
        // only the banner is hidden and the child is remembered. Otherwise, or with no parent at
        // all, all the chrome is hidden, but only when the activity has a support action bar.
        if (getParentFragment() != null) {
            List<Fragment> childFragmentList = getParentFragment().getChildFragmentManager().getFragments();
            if (childFragmentList != null && childFragmentList.size() > 0 && childFragmentList.get(0) instanceof LiveTvScheduleFragment) {
                ((BaseActivity) getActivity()).hideIMBannerAd();
                checkFragment = childFragmentList.get(0);
            } else {
                if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((BaseActivity) getActivity()).hideStcikyFromToolBar();
                    ((BaseActivity) getActivity()).hideBottomMenu();
                    ((BaseActivity) getActivity()).hideIMBannerAd();
                    ((BaseActivity) getActivity()).hideToolBar();
                    ((BaseActivity) getActivity()).hideTinyDtpyeFromToolbar();
                    ((BaseActivity) getActivity()).hideStickyContainerFragment();
                }
            }

        } else {
            if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((BaseActivity) getActivity()).hideStcikyFromToolBar();
                ((BaseActivity) getActivity()).hideBottomMenu();
                ((BaseActivity) getActivity()).hideIMBannerAd();
                ((BaseActivity) getActivity()).hideToolBar();
                ((BaseActivity) getActivity()).hideTinyDtpyeFromToolbar();
                ((BaseActivity) getActivity()).hideStickyContainerFragment();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The close box delegates to the activity's back press. Each plan box calls the matching
        // buy method, which in turn fires buyEvent observed in initViews. Exceptions from the view
        // model are printed and swallowed so a billing failure does not crash the dialog.
        switch (v.getId()) {
            case R.id.id_tv_close:
                getActivity().onBackPressed();
                break;

            case R.id.ll_monthly_subs:
                if (null != billingViewModel) {
                    try {
                        billingViewModel.buyMonthlyPremium();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_half_yearly_subs:
                if (null != billingViewModel) {
                    try {
                        billingViewModel.buyHalfYearlyPremium();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.ll_yearly_subs:
                if (null != billingViewModel) {
                    try {
                        billingViewModel.buyYearlyPremium();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is added. That is why it is done right
        // after the base dialog is built, before the fragment's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_subscriptipn_purchase, container, false);

        initViews(view);
        // The WebView loads only when the config holds a "payment" entry with a non-null URL;
        // otherwise it stays as inflated.
        Api api = ConfigManager.getInstance().getCustomApiObj("payment");
        if (api != null && api.getUrl() != null) {
            String paymentLink = api.getUrl();
            setUpWebView(paymentLink);
        }
        // A screen view and a launch tap event are pushed each time the view is created, including
        // re-creations.
        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), "NDTV Premium", "");
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "NDTV Premium", "SubscriptionLaunch", "", "", " ", "");

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores what onAttach and onResume hid, but only while an activity is still attached.
        // onDestroy runs before onDetach, so when checkFragment is set the banner reset happens
        // here. The null assignment then keeps onDetach from repeating it.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showBottomMenu();
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                ((BaseActivity) getActivity()).loadTinyDtype();
            }
            ((BaseActivity) getActivity()).unLockDrawer();
            if (checkFragment != null) {  //to reset the IM values
                ((BaseActivity) getActivity()).showIMBannerAd(false, true, false);
            }
            checkFragment = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the restore done in onDestroy, covering a teardown where onDestroy had no
        // activity to act on.
        if (getActivity() != null) {
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                ((BaseActivity) getActivity()).loadTinyDtype();
            }
            ((BaseActivity) getActivity()).showBottomMenu();
            ((BaseActivity) getActivity()).unLockDrawer();
        }
        // Normally already null after onDestroy, so the banner is re-shown at most once per
        // teardown.
        if (checkFragment != null) {  //to reset the IM values
            ((BaseActivity) getActivity()).showIMBannerAd(false, true, false);
        }
        checkFragment = null;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied every time the fragment resumes, because another screen may have re-shown the
        // chrome meanwhile. Unlike onAttach, the full branch also hides casting and locks the
        // drawer; unLockDrawer in teardown undoes the lock.
        if (getParentFragment() != null) {
            List<Fragment> childFragmentList = getParentFragment().getChildFragmentManager().getFragments();
            if (childFragmentList != null && childFragmentList.size() > 0 && childFragmentList.get(0) instanceof LiveTvScheduleFragment) {
                checkFragment = childFragmentList.get(0);
                ((BaseActivity) getActivity()).hideIMBannerAd();
            } else {
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                }
                ((BaseActivity) getActivity()).hideBottomMenu();
                ((BaseActivity) getActivity()).hideChromCast();
                ((BaseActivity) getActivity()).lockDrawer();
                ((BaseActivity) getActivity()).hideIMBannerAd();
            }
        } else {
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            }
            ((BaseActivity) getActivity()).hideBottomMenu();
            ((BaseActivity) getActivity()).hideChromCast();
            ((BaseActivity) getActivity()).lockDrawer();
            ((BaseActivity) getActivity()).hideIMBannerAd();
        }
    }

    /**
     * Used when Custom Tabs are unsupported. A failure such as having no activity to handle the
     * URL is printed and dropped.
     */
    public final void launchViewIntent(String url) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            System.out.println("" + e.getMessage());
        }
    }

    /**
     * Opens the URL in a Custom Tab with FLAG_ACTIVITY_NEW_TASK. Nothing launches if the fragment
     * is detached, and exceptions are printed and dropped.
     */
    public final void launchCustomTab(String url) {
        try {
            Uri uri = Uri.parse(url);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (getActivity() != null)
                customTabsIntent.launchUrl(getActivity(), uri);
        } catch (Exception e) {
            System.out.println("" + e.getMessage());

        }
    }

    /**
     * Logs each purchase's SKU in upper case and its raw details, then one summary line. For
     * example, two acknowledged and one unacknowledged purchase logs acknowledged=2
     * unacknowledged=1.
     */
    public final void logAcknowledgementStatus(List<Purchase> listPurchases) {
        int acknowledgedCounter = 0;
        int unacknowledgedCounter = 0;
        for (Purchase purchase : listPurchases) {
            LogUtils.LOGE(TAG, "PURCHASED SKU " + purchase.getSku().toUpperCase());
            LogUtils.LOGE(TAG, "Purchase Item is " + purchase.getPurchaseState() + " " + purchase.getSignature() + " " + purchase.getOrderId() + " " + purchase.getOriginalJson());
            if (purchase.isAcknowledged()) {
                acknowledgedCounter++;
            } else {
                unacknowledgedCounter++;
            }
        }
        LogUtils.LOGE(TAG, "logAcknowledgementStatus: acknowledged=" + acknowledgedCounter +
                " unacknowledged=" + unacknowledgedCounter);
    }


    /**
     * A null list is skipped, so a null update leaves the stored flags untouched. An empty list
     * instead clears them in registerSubscriptions.
     */
    private void onPurchaseUpdate(List<Purchase> purchases) {
        if (null != purchases) {
            registerSubscriptions(purchases, false);
        }
    }

    private void onNewPurchase(List<Purchase> purchases) {
        if (null != purchases) {
            registerSubscriptions(purchases, true);
        }
    }

    /**
     * An empty list clears all five flags, which is how a lapsed subscription is revoked locally.
     * Each PURCHASED item is acknowledged, marks the user subscribed, and sets exactly one plan
     * flag while clearing the other three. Items in other states change nothing. With several
     * purchased items the last one in the list decides the plan flags. For example, a monthly item
     * followed by a yearly one leaves only the yearly flag true.
     */
    public final void registerSubscriptions(@Nonnull List<Purchase> purchases,
                                            boolean showSuccessMessage) {

        PreferencesManager preferencesManager = PreferencesManager.getInstance(NdtvApplication.getApplication());
        if (purchases.isEmpty()) {
            preferencesManager.setIsSubscribedUser(false);
            preferencesManager.setIsMonthlySubscribed(false);
            preferencesManager.setIsHalfYearlySubscribed(false);
            preferencesManager.setIsYearlySubscribed(false);
            preferencesManager.setIsTestYearlySubscribed(false);
            return;
        }
        for (Purchase item : purchases) {
            String sku = item.getSku();
            String purchaseToken = item.getPurchaseToken();
            LogUtils.LOGE(TAG, "Register purchase with sku: " + sku + ", token: " + purchaseToken);
            LogUtils.LOGE("Purchase State ", item.getPurchaseState() + "");


            // Pending and other states are skipped, so a purchase that is not yet complete neither
            // grants nor revokes access.
            if (item.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                //acknowledge item right after purchase.
                billingClientLifecycle.acknowledgePurchase(item);

                //Store the boolean value that the user has successfully purchased a subscription.
                preferencesManager.setIsSubscribedUser(true);

                // An unknown SKU leaves the plan flags as they were, but the subscribed flag is
                // still set above.
                switch (item.getSku()) {
                    case "monthly.subscription.1":
                        LogUtils.LOGE(TAG, "MONTHLY SUBSCRIPTIONS");
                        preferencesManager.setIsMonthlySubscribed(true);
                        preferencesManager.setIsHalfYearlySubscribed(false);
                        preferencesManager.setIsYearlySubscribed(false);
                        preferencesManager.setIsTestYearlySubscribed(false);
                        break;
                    case "halfyearly.subscription.1":
                        LogUtils.LOGE(TAG, "HALF YEARLY SUBSCRIPTIONS");
                        preferencesManager.setIsMonthlySubscribed(false);
                        preferencesManager.setIsHalfYearlySubscribed(true);
                        preferencesManager.setIsYearlySubscribed(false);
                        preferencesManager.setIsTestYearlySubscribed(false);
                        break;
                    case "yearly.subscription.1":
                        LogUtils.LOGE(TAG, "YEARLY SUBSCRIPTIONS");
                        preferencesManager.setIsMonthlySubscribed(false);
                        preferencesManager.setIsHalfYearlySubscribed(false);
                        preferencesManager.setIsYearlySubscribed(true);
                        preferencesManager.setIsTestYearlySubscribed(false);
                        break;

                    default:
                        break;
                }

                // Analytics are sent once per purchased item. The Firebase event is named after
                // the SKU itself.
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "Subscription Success", "Success " + sku, "" + sku, "", "", "");
                GAAnalyticsHandler.INSTANCE.pushArticleDetails(getActivity(), "Subscription Success", "Success " + sku, "" + sku);

                Bundle bundle = new Bundle();
                bundle.putString("Subscription Success", sku);
                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(sku, bundle);
                // Only for new purchases: a toast, then a restart posted on the current thread's
                // looper after 5000 ms. The Handler is not tied to this fragment, so the restart
                // still runs if the dialog is dismissed within that time.
                if (showSuccessMessage) {
                    UiUtil.showToastL(getResources().getString(R.string.message_subscription_successful));
                    /* Restart the application 5 seconds after the payment is done.*/
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            AdsFreeNew.restartApp();
                        }
                    }, 5000);
                }

            }
        }

    }

    /**
     * Uses the application's context rather than the fragment's, so it works from the delayed
     * runnable even after the fragment has detached.
     */
    public static void restartApp() {
        UiUtil.triggerRestartApp(NdtvApplication.getApplication().getBaseContext());
    }

    /**
     * In night mode the background is set, the URL is rewritten by UrlUtils.getUrlAsPerMode, and
     * force dark is applied where the WebView supports it. The settings follow, and the URL is
     * loaded; callbacks then go to the client defined below.
     */
    public void setUpWebView(String url) {

        if (getActivity() != null && PreferencesManager.getInstance(getActivity()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
            mWebView.setBackgroundColor(getResources().getColor(R.color.subscription_background));
            url = UrlUtils.getUrlAsPerMode(url);
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_AUTO);
            }
        }

        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        // JavaScript is enabled so the loaded payment page can run its scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAppCacheEnabled(true);


        LogUtils.LOGD("URL", "url_normal == " + url);
        mWebView.loadUrl(url);


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is revealed only when the load finished without an error and it is
                // currently hidden.
                if (!isError && mWebView.getVisibility() != View.VISIBLE) {
                    mWebView.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset on every navigation so an earlier failure does not keep a later successful
                // page hidden.
                isError = false;
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.LOGD("WEBVIEW", "onReceivedError failingUrl :" + failingUrl);
                // After an error the WebView stays hidden until a later load finishes without one.
                isError = true;
                if (mWebView.getVisibility() == View.VISIBLE) {
                    mWebView.setVisibility(View.GONE);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On API 23 and above the request-based callback is converted to the legacy
                // signature, so both paths share one handling.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.LOGD("shouldOverrideUrlLoading", "shouldOverrideUrlLoading is called:" + url);
                // Links tapped by the user open outside the WebView
                if (view != null && view.getHitTestResult() != null && view.getHitTestResult().getType() > 0) {
                    if (!TextUtils.isEmpty(url)) {
                        if (ApplicationUtils.isChromeTabSupported(getActivity())) {
                            launchCustomTab(url);
                        } else {
                            launchViewIntent(url);
                        }
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView web, WebResourceRequest request) {
                // On API 24 and above the request URL is first rewritten for the current mode, so
                // an externally opened link carries the mode-adjusted URL.
                String url = UrlUtils.getUrlAsPerMode(String.valueOf(request.getUrl()));
                if (!TextUtils.isEmpty(url)) {
                    return shouldOverrideUrlLoading(web, url);
                } else {
                    return super.shouldOverrideUrlLoading(web, request);
                }
            }
        });
    }

    public final void markSelectedPlan(@Nonnull LinearLayout container) {
        if (getActivity() != null && PreferencesManager.getInstance(getActivity()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
            container.setBackgroundResource(R.drawable.price_box_selected_dm);
        } else {
            container.setBackgroundResource(R.drawable.price_box_selected);
        }
        // Setting a click listener turns clickable back on, so this must run after the listeners
        // are set in initViews; that order keeps the current plan from being bought again.
        container.setClickable(false);
    }
}
