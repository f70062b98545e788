/*
 * Binds a layout whose CoordinatorLayout root holds a FloatingActionButton and an
 * AppCompatImageView. inflate builds the tree detached and hands it to bind. bind looks up both
 * children and returns a binding only if both exist; otherwise it throws for the first one
 * missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvino.core.R;

public final class NewsDetailContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView ivCloseWs;

  public NewsDetailContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull AppCompatImageView ivCloseWs) {
    this.rootView = rootView;
    this.fab = fab;
    this.ivCloseWs = ivCloseWs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fab is checked first, so if both children are absent the error names fab, not iv_close_ws.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        id = R.id.fab;
        break missingId;
      }

      AppCompatImageView ivCloseWs = ViewBindings.findChildViewById(rootView, R.id.iv_close_ws);
      if (ivCloseWs == null) {
        id = R.id.iv_close_ws;
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a CoordinatorLayout fails
      // with ClassCastException only when both children were found.
      return new NewsDetailContainerBinding((CoordinatorLayout) rootView, fab, ivCloseWs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, for example
    // package:id/iv_close_ws when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
