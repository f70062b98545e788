/*
 * Binds R.layout.fragment_football_standing: a RelativeLayout root holding a progress bar, a
 * RecyclerView, a swipe-refresh container and eight RobotoRegularTextView fields. inflate builds
 * the tree and calls bind, which looks up the eleven child views in a fixed order and builds the
 * immutable holder. A missing id stops bind with a NullPointerException that names that id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class FragmentFootballStandingBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the reference is held. Nothing here sets an adapter or layout manager, so the caller must
   * set both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rclStandings;

  @NonNull
  public final SwipeRefreshLayout swipeMatchListContainer;

  /**
   * The eight text fields share one type. If two of these ids were swapped in the layout, bind
   * would still succeed and the values would land in each other's views, because bind checks only
   * presence and type.
   */
  @NonNull
  public final RobotoRegularTextView tvDrawValue;

  @NonNull
  public final RobotoRegularTextView tvGaValue;

  @NonNull
  public final RobotoRegularTextView tvGfValue;

  @NonNull
  public final RobotoRegularTextView tvLValue;

  @NonNull
  public final RobotoRegularTextView tvPlayedValue;

  @NonNull
  public final RobotoRegularTextView tvPtsValue;

  @NonNull
  public final RobotoRegularTextView tvSeriesName;

  @NonNull
  public final RobotoRegularTextView tvWinValue;

  /**
   * Stores the views as given. The non-null annotations rely on bind having checked each lookup.
   */
  public FragmentFootballStandingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rclStandings,
      @NonNull SwipeRefreshLayout swipeMatchListContainer, @NonNull RobotoRegularTextView tvDrawValue,
      @NonNull RobotoRegularTextView tvGaValue, @NonNull RobotoRegularTextView tvGfValue,
      @NonNull RobotoRegularTextView tvLValue, @NonNull RobotoRegularTextView tvPlayedValue,
      @NonNull RobotoRegularTextView tvPtsValue, @NonNull RobotoRegularTextView tvSeriesName,
      @NonNull RobotoRegularTextView tvWinValue) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rclStandings = rclStandings;
    this.swipeMatchListContainer = swipeMatchListContainer;
    this.tvDrawValue = tvDrawValue;
    this.tvGaValue = tvGaValue;
    this.tvGfValue = tvGfValue;
    this.tvLValue = tvLValue;
    this.tvPlayedValue = tvPlayedValue;
    this.tvPtsValue = tvPtsValue;
    this.tvSeriesName = tvSeriesName;
    this.tvWinValue = tvWinValue;
  }

  /**
   * Gives callers the tree's root, for example to return from a fragment's view creation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballStandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are left for whoever later adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the call always returns the layout root, which is what bind
    // needs. The optional parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_football_standing, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballStandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // On a break, id holds the first id in lookup order that was not found. For example, if
    // rcl_standings and tv_win_value are both absent, rcl_standings is reported.
    missingId: {
      id = R.id.progress_bar;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here rather than a missing-view error.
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

      id = R.id.tv_draw_value;
      RobotoRegularTextView tvDrawValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawValue == null) {
        break missingId;
      }

      id = R.id.tv_ga_value;
      RobotoRegularTextView tvGaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGaValue == null) {
        break missingId;
      }

      id = R.id.tv_gf_value;
      RobotoRegularTextView tvGfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGfValue == null) {
        break missingId;
      }

      id = R.id.tv_l_value;
      RobotoRegularTextView tvLValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLValue == null) {
        break missingId;
      }

      id = R.id.tv_played_value;
      RobotoRegularTextView tvPlayedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedValue == null) {
        break missingId;
      }

      id = R.id.tv_pts_value;
      RobotoRegularTextView tvPtsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPtsValue == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      RobotoRegularTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_win_value;
      RobotoRegularTextView tvWinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinValue == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A non-RelativeLayout root that also
      // lacks an id reports the missing id first.
      return new FragmentFootballStandingBinding((RelativeLayout) rootView, progressBar,
          rclStandings, swipeMatchListContainer, tvDrawValue, tvGaValue, tvGfValue, tvLValue,
          tvPlayedValue, tvPtsValue, tvSeriesName, tvWinValue);
    }
    // Resolves the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
