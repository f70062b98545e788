/*
 * Holds typed references to the views of the fragment_match_listing layout: a FrameLayout root
 * with a RecyclerView, a SwipeRefreshLayout, a ProgressBar, a LinearLayout and an included
 * no-internet section. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up five required children by ID, wraps the included section in its own binding, and builds
 * the instance. Code that already has this view tree can call bind directly.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentMatchListingBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * A nested binding for the included no-internet section, so its children are reached through it
   * rather than through a raw View.
   */
  @NonNull
  public final NoInternetConnectionLayoutBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rclStandings;

  @NonNull
  public final SwipeRefreshLayout swipeMatchListContainer;

  public FragmentMatchListingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerLayout,
      @NonNull NoInternetConnectionLayoutBinding layoutNoInternet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rclStandings,
      @NonNull SwipeRefreshLayout swipeMatchListContainer) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rclStandings = rclStandings;
    this.swipeMatchListContainer = swipeMatchListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static FragmentMatchListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than the parent, which bind
    // needs, while the parent still shapes its layout params. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_match_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchListingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the block so that a break leaves it on the failed lookup.
    // container_layout is checked first, so if it and progress_bar are both missing, only
    // container_layout is named.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetConnectionLayoutBinding binding_layoutNoInternet = NoInternetConnectionLayoutBinding.bind(layoutNoInternet);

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

      return new FragmentMatchListingBinding((FrameLayout) rootView, containerLayout,
          binding_layoutNoInternet, progressBar, rclStandings, swipeMatchListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
