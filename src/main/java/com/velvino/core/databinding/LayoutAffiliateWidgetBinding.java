/*
 * Binds the layout_affiliate_widget tree: a LinearLayout root containing another LinearLayout,
 * affiliateLayout, and a VideoEnabledWebview. Callers either inflate it or bind an existing root.
 * bind confirms both children exist before constructing, so holders can use the two fields without
 * null checks.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

public final class LayoutAffiliateWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout affiliateLayout;

  @NonNull
  public final VideoEnabledWebview affiliateWebView;

  public LayoutAffiliateWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout affiliateLayout, @NonNull VideoEnabledWebview affiliateWebView) {
    this.rootView = rootView;
    this.affiliateLayout = affiliateLayout;
    this.affiliateWebView = affiliateWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAffiliateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAffiliateWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so bind always receives the inflated root itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_affiliate_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAffiliateWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.affiliate_layout;
      LinearLayout affiliateLayout = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLayout == null) {
        break missingId;
      }

      // This id is looked up by the exact name affiliateWebView. The layout must declare it with
      // that spelling, or the lookup fails and the exception names it.
      id = R.id.affiliateWebView;
      VideoEnabledWebview affiliateWebView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateWebView == null) {
        break missingId;
      }

      // Casting requires the top view of the tree to be a LinearLayout.
      return new LayoutAffiliateWidgetBinding((LinearLayout) rootView, affiliateLayout,
          affiliateWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
