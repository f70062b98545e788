/*
 * Wraps the subscription purchase layout so callers get typed references to its views instead of
 * repeated id lookups. inflate builds the view tree from R.layout.fragment_subscriptipn_purchase
 * and passes it to bind. bind finds each required child by id in a fixed order and calls the
 * constructor only after every lookup has succeeded. A single missing view stops the process with
 * a NullPointerException that names that id. All fields are final, so a binding stays tied to the
 * one tree it was built from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class FragmentSubscriptipnPurchaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower LinearLayout type rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeTextView;

  @NonNull
  public final TextView daysLeftTextView;

  @NonNull
  public final StyledTextView idBtPriceMonthly;

  @NonNull
  public final StyledTextView idBtPriceSixMonth;

  @NonNull
  public final StyledTextView idBtPriceYearly;

  @NonNull
  public final StyledTextView idTestPriceMonth;

  @NonNull
  public final FrameLayout idTvClose;

  @NonNull
  public final StyledTextView idTvMonthly;

  @NonNull
  public final StyledTextView idTvSixMonth;

  @NonNull
  public final StyledTextView idTvTest;

  @NonNull
  public final StyledTextView idTvYearly;

  @NonNull
  public final LinearLayout linearActivePromotionDetails;

  /**
   * This is the root view object itself, not a separate child, so it and getRoot() always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayoutView1;

  @NonNull
  public final LinearLayout llHalfYearlySubs;

  @NonNull
  public final LinearLayout llMonthlySubs;

  @NonNull
  public final LinearLayout llTestMonthSubs;

  @NonNull
  public final LinearLayout llYearlySubs;

  @NonNull
  public final RelativeLayout promotionalLayout;

  @NonNull
  public final TextView promotionalTextView;

  @NonNull
  public final WebView webView;

  public FragmentSubscriptipnPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeTextView, @NonNull TextView daysLeftTextView,
      @NonNull StyledTextView idBtPriceMonthly, @NonNull StyledTextView idBtPriceSixMonth,
      @NonNull StyledTextView idBtPriceYearly, @NonNull StyledTextView idTestPriceMonth,
      @NonNull FrameLayout idTvClose, @NonNull StyledTextView idTvMonthly,
      @NonNull StyledTextView idTvSixMonth, @NonNull StyledTextView idTvTest,
      @NonNull StyledTextView idTvYearly, @NonNull LinearLayout linearActivePromotionDetails,
      @NonNull LinearLayout linearLayoutView1, @NonNull LinearLayout llHalfYearlySubs,
      @NonNull LinearLayout llMonthlySubs, @NonNull LinearLayout llTestMonthSubs,
      @NonNull LinearLayout llYearlySubs, @NonNull RelativeLayout promotionalLayout,
      @NonNull TextView promotionalTextView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activeTextView = activeTextView;
    this.daysLeftTextView = daysLeftTextView;
    this.idBtPriceMonthly = idBtPriceMonthly;
    this.idBtPriceSixMonth = idBtPriceSixMonth;
    this.idBtPriceYearly = idBtPriceYearly;
    this.idTestPriceMonth = idTestPriceMonth;
    this.idTvClose = idTvClose;
    this.idTvMonthly = idTvMonthly;
    this.idTvSixMonth = idTvSixMonth;
    this.idTvTest = idTvTest;
    this.idTvYearly = idTvYearly;
    this.linearActivePromotionDetails = linearActivePromotionDetails;
    this.linearLayoutView1 = linearLayoutView1;
    this.llHalfYearlySubs = llHalfYearlySubs;
    this.llMonthlySubs = llMonthlySubs;
    this.llTestMonthSubs = llTestMonthSubs;
    this.llYearlySubs = llYearlySubs;
    this.promotionalLayout = promotionalLayout;
    this.promotionalTextView = promotionalTextView;
    this.webView = webView;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant LinearLayout return, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptipnPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to resolve against when the
    // tree is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptipnPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent produce matching LayoutParams without
    // adding the view. With attach true, LayoutInflater would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_subscriptipn_purchase, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptipnPurchaseBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks out to the error path
    // below, and the success path returns from inside.
    missingId: {
      id = R.id.active_textView;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no match exists.
      TextView activeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTextView == null) {
        break missingId;
      }

      id = R.id.days_left_textView;
      TextView daysLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftTextView == null) {
        break missingId;
      }

      id = R.id.id_bt_price_monthly;
      StyledTextView idBtPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (idBtPriceMonthly == null) {
        break missingId;
      }

      id = R.id.id_bt_price_six_month;
      StyledTextView idBtPriceSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (idBtPriceSixMonth == null) {
        break missingId;
      }

      id = R.id.id_bt_price_yearly;
      StyledTextView idBtPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (idBtPriceYearly == null) {
        break missingId;
      }

      id = R.id.id_test_price_month;
      StyledTextView idTestPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (idTestPriceMonth == null) {
        break missingId;
      }

      id = R.id.id_tv_close;
      FrameLayout idTvClose = ViewBindings.findChildViewById(rootView, id);
      if (idTvClose == null) {
        break missingId;
      }

      id = R.id.id_tv_monthly;
      StyledTextView idTvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (idTvMonthly == null) {
        break missingId;
      }

      id = R.id.id_tv_six_month;
      StyledTextView idTvSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (idTvSixMonth == null) {
        break missingId;
      }

      id = R.id.id_tv_test;
      StyledTextView idTvTest = ViewBindings.findChildViewById(rootView, id);
      if (idTvTest == null) {
        break missingId;
      }

      id = R.id.id_tv_yearly;
      StyledTextView idTvYearly = ViewBindings.findChildViewById(rootView, id);
      if (idTvYearly == null) {
        break missingId;
      }

      id = R.id.linear_active_promotion_details;
      LinearLayout linearActivePromotionDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearActivePromotionDetails == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because the child search never matches the root. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout linearLayoutView1 = (LinearLayout) rootView;

      id = R.id.ll_half_yearly_subs;
      LinearLayout llHalfYearlySubs = ViewBindings.findChildViewById(rootView, id);
      if (llHalfYearlySubs == null) {
        break missingId;
      }

      id = R.id.ll_monthly_subs;
      LinearLayout llMonthlySubs = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlySubs == null) {
        break missingId;
      }

      id = R.id.ll_test_month_subs;
      LinearLayout llTestMonthSubs = ViewBindings.findChildViewById(rootView, id);
      if (llTestMonthSubs == null) {
        break missingId;
      }

      id = R.id.ll_yearly_subs;
      LinearLayout llYearlySubs = ViewBindings.findChildViewById(rootView, id);
      if (llYearlySubs == null) {
        break missingId;
      }

      id = R.id.promotional_layout;
      RelativeLayout promotionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionalLayout == null) {
        break missingId;
      }

      id = R.id.promotional_textView;
      TextView promotionalTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionalTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentSubscriptipnPurchaseBinding((LinearLayout) rootView, activeTextView,
          daysLeftTextView, idBtPriceMonthly, idBtPriceSixMonth, idBtPriceYearly, idTestPriceMonth,
          idTvClose, idTvMonthly, idTvSixMonth, idTvTest, idTvYearly, linearActivePromotionDetails,
          linearLayoutView1, llHalfYearlySubs, llMonthlySubs, llTestMonthSubs, llYearlySubs,
          promotionalLayout, promotionalTextView, webView);
    }
    // Reached only through a break. For example, if every lookup up to promotional_textView
    // succeeds but no webView exists, id still equals R.id.webView, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every view is found or this unchecked exception
    // propagates to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
