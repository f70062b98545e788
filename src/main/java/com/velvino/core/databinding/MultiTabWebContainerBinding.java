/*
 * Gives typed access to the two required children of the multi_tab_web_container layout, whose
 * root is a CoordinatorLayout. The inflate overloads create the tree from that layout and hand the
 * root to bind. bind finds the fab and the close image by id and builds the binding, or throws
 * with the name of the first one it cannot find.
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

public final class MultiTabWebContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView ivCloseWs;

  public MultiTabWebContainerBinding(@NonNull CoordinatorLayout rootView,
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
  public static MultiTabWebContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTabWebContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added by hand afterwards. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.multi_tab_web_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTabWebContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The fab is checked first. If both views are missing, the message names fab. If only
    // iv_close_ws is missing, id holds R.id.iv_close_ws when the break happens.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_close_ws;
      AppCompatImageView ivCloseWs = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWs == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a CoordinatorLayout fails here with
      // ClassCastException, after both lookups succeed.
      return new MultiTabWebContainerBinding((CoordinatorLayout) rootView, fab, ivCloseWs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
