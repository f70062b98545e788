/*
 * Binds a layout with a RelativeLayout root to a RecyclerView and a ContentLoadingProgressBar,
 * found by id. The inflate overloads inflate detached, optionally attach to a parent and then call
 * bind. bind builds the binding only if both children are present, and otherwise throws naming the
 * first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentOtherAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView otherAppsRecyclerView;

  @NonNull
  public final ContentLoadingProgressBar progressBarOtherApps;

  public FragmentOtherAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView otherAppsRecyclerView,
      @NonNull ContentLoadingProgressBar progressBarOtherApps) {
    this.rootView = rootView;
    this.otherAppsRecyclerView = otherAppsRecyclerView;
    this.progressBarOtherApps = progressBarOtherApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The RelativeLayout root, not parent, is returned, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_other_app, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherAppBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the id of the first missing view is reported below.
    int id;
    missingId: {
      // This resource id is written in camel case, so a missing list makes the message end in
      // id/otherAppsRecyclerView.
      id = R.id.otherAppsRecyclerView;
      RecyclerView otherAppsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_other_apps;
      // The progress bar is required as well. Its absence aborts binding even when the list was
      // found.
      ContentLoadingProgressBar progressBarOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtherApps == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new FragmentOtherAppBinding((RelativeLayout) rootView, otherAppsRecyclerView,
          progressBarOtherApps);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
