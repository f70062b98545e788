/*
 * Holds typed references to the views of the fragment_home_match layout, whose top view is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * five required children by ID, wraps the included no-internet section in its own binding, and
 * calls the constructor. Code that already has this view tree can call bind directly.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentHomeMatchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included no-internet section rather than a raw View, so that
   * section's children are reached through this object.
   */
  @NonNull
  public final NoInternetConnectionLayoutBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rclStandings;

  @NonNull
  public final SwipeRefreshLayout swipeMatchListContainer;

  public FragmentHomeMatchBinding(@NonNull LinearLayout rootView,
      @NonNull NoInternetConnectionLayoutBinding layoutNoInternet,
      @NonNull LinearLayout llContentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rclStandings, @NonNull SwipeRefreshLayout swipeMatchListContainer) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.llContentLayout = llContentLayout;
    this.progressBar = progressBar;
    this.rclStandings = rclStandings;
    this.swipeMatchListContainer = swipeMatchListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater still uses the parent to build matching layout
    // params, but it returns the layout's own root, which bind needs. Attaching is done by hand
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the block so that after any break it still holds the ID whose lookup
    // failed. Lookups run in the order written, so if several children are missing, only the first
    // is reported.
    missingId: {
      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetConnectionLayoutBinding binding_layoutNoInternet = NoInternetConnectionLayoutBinding.bind(layoutNoInternet);

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcl_standings;
      RecyclerView rclStandings = ViewBindings.findChildViewById(rootView, id);
      if (rclStandings == null) {
        break missingId;
      }

      id = R.id.swipe_match_list_container;
      SwipeRefreshLayout swipeMatchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeMatchListContainer == null) {
        break missingId;
      }

      return new FragmentHomeMatchBinding((LinearLayout) rootView, binding_layoutNoInternet,
          llContentLayout, progressBar, rclStandings, swipeMatchListContainer);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
