/*
 * Binds the fragment_webview_basic layout, whose root is a drag-to-dismiss linear layout wrapping
 * a web view, its progress and no-network views, a container frame and a close control. inflate
 * builds the tree and delegates to bind, which checks the required children one by one in a fixed
 * order and either returns a binding with all of them or throws for the first missing id. Callers
 * reach the views through public final fields set once in the constructor.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.dragdismiss.ElasticDragDismissLinearLayout;
import com.velvino.core.views.VideoEnabledWebview;

public final class FragmentWebviewBasicBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissLinearLayout rootView;

  @NonNull
  public final FrameLayout flWsContainer;

  @NonNull
  public final AppCompatImageView ivCloseWs;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so both fields
   * refer to one view.
   */
  @NonNull
  public final ElasticDragDismissLinearLayout llDragDismiss;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final VideoEnabledWebview wvBasic;

  public FragmentWebviewBasicBinding(@NonNull ElasticDragDismissLinearLayout rootView,
      @NonNull FrameLayout flWsContainer, @NonNull AppCompatImageView ivCloseWs,
      @NonNull ElasticDragDismissLinearLayout llDragDismiss, @NonNull TextView noNetworkView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlParent,
      @NonNull VideoEnabledWebview wvBasic) {
    this.rootView = rootView;
    this.flWsContainer = flWsContainer;
    this.ivCloseWs = ivCloseWs;
    this.llDragDismiss = llDragDismiss;
    this.noNetworkView = noNetworkView;
    this.progressBar = progressBar;
    this.rlParent = rlParent;
    this.wvBasic = wvBasic;
  }

  @Override
  @NonNull
  public ElasticDragDismissLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only provides layout params; when
    // attachToParent is true, the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBasicBinding bind(@NonNull View rootView) {
    // Holds the id of the required view that could not be found.
    int missingId;
    // Lookups run in declaration order and stop at the first null; for example, if both
    // progress_bar and wvBasic are absent, the thrown message names progress_bar.
    missingId: {
      FrameLayout flWsContainer = ViewBindings.findChildViewById(rootView, R.id.fl_ws_container);
      if (flWsContainer == null) {
        missingId = R.id.fl_ws_container;
        break missingId;
      }

      AppCompatImageView ivCloseWs = ViewBindings.findChildViewById(rootView, R.id.iv_close_ws);
      if (ivCloseWs == null) {
        missingId = R.id.iv_close_ws;
        break missingId;
      }

      // The root is taken by cast rather than by id lookup, so a root of another type fails with a
      // ClassCastException instead of the missing-view message.
      ElasticDragDismissLinearLayout llDragDismiss = (ElasticDragDismissLinearLayout) rootView;

      TextView noNetworkView = ViewBindings.findChildViewById(rootView, R.id.no_network_view);
      if (noNetworkView == null) {
        missingId = R.id.no_network_view;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        missingId = R.id.progress_bar;
        break missingId;
      }

      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, R.id.rlParent);
      if (rlParent == null) {
        missingId = R.id.rlParent;
        break missingId;
      }

      VideoEnabledWebview wvBasic = ViewBindings.findChildViewById(rootView, R.id.wvBasic);
      if (wvBasic == null) {
        missingId = R.id.wvBasic;
        break missingId;
      }

      return new FragmentWebviewBasicBinding((ElasticDragDismissLinearLayout) rootView, flWsContainer,
          ivCloseWs, llDragDismiss, noNetworkView, progressBar, rlParent, wvBasic);
    }
    // Reached only through a break, so missingId has always been assigned by this point.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
