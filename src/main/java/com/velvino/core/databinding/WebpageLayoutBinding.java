/*
 * Inflates or wraps the webpage_layout resource, a LinearLayout root that holds a RelativeLayout,
 * a gap view, a VideoEnabledWebview and its card container. It also holds top and bottom
 * StyledTextView captions and a button. Either inflate overload passes the new root to bind, which
 * resolves all seven children by id in a fixed order and hands them to the constructor. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing id, so bind
 * returns either a fully populated binding or none.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.VideoEnabledWebview;

public final class WebpageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bigWebViewLayout;

  @NonNull
  public final View headlineGap;

  @NonNull
  public final VideoEnabledWebview newsWebview;

  @NonNull
  public final LinearLayout newsWebviewCardLayout;

  @NonNull
  public final StyledTextView newsWebviewTextBottom;

  @NonNull
  public final StyledTextView newsWebviewTextTop;

  @NonNull
  public final Button transparentBtn;

  public WebpageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bigWebViewLayout, @NonNull View headlineGap,
      @NonNull VideoEnabledWebview newsWebview, @NonNull LinearLayout newsWebviewCardLayout,
      @NonNull StyledTextView newsWebviewTextBottom, @NonNull StyledTextView newsWebviewTextTop,
      @NonNull Button transparentBtn) {
    this.rootView = rootView;
    this.bigWebViewLayout = bigWebViewLayout;
    this.headlineGap = headlineGap;
    this.newsWebview = newsWebview;
    this.newsWebviewCardLayout = newsWebviewCardLayout;
    this.newsWebviewTextBottom = newsWebviewTextBottom;
    this.newsWebviewTextTop = newsWebviewTextTop;
    this.transparentBtn = transparentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebpageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only after inflation keeps the view returned here as the layout's own root rather
    // than the parent. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.webpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebpageLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order bigWebView_layout, headline_gap, news_webview,
    // news_webview_CardLayout, news_webview_text_bottom, news_webview_text_top, transparent_btn. A
    // break leaves id set to the one that failed, so if both the webview and the button are
    // absent, only news_webview is reported.
    missingId: {
      id = R.id.bigWebView_layout;
      RelativeLayout bigWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigWebViewLayout == null) {
        break missingId;
      }

      id = R.id.headline_gap;
      // This child is typed as a plain View, so any view class carrying this id satisfies the
      // lookup.
      View headlineGap = ViewBindings.findChildViewById(rootView, id);
      if (headlineGap == null) {
        break missingId;
      }

      id = R.id.news_webview;
      VideoEnabledWebview newsWebview = ViewBindings.findChildViewById(rootView, id);
      if (newsWebview == null) {
        break missingId;
      }

      id = R.id.news_webview_CardLayout;
      LinearLayout newsWebviewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsWebviewCardLayout == null) {
        break missingId;
      }

      id = R.id.news_webview_text_bottom;
      StyledTextView newsWebviewTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (newsWebviewTextBottom == null) {
        break missingId;
      }

      id = R.id.news_webview_text_top;
      StyledTextView newsWebviewTextTop = ViewBindings.findChildViewById(rootView, id);
      if (newsWebviewTextTop == null) {
        break missingId;
      }

      id = R.id.transparent_btn;
      Button transparentBtn = ViewBindings.findChildViewById(rootView, id);
      if (transparentBtn == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type, even
      // after every child was found.
      return new WebpageLayoutBinding((LinearLayout) rootView, bigWebViewLayout, headlineGap,
          newsWebview, newsWebviewCardLayout, newsWebviewTextBottom, newsWebviewTextTop,
          transparentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
