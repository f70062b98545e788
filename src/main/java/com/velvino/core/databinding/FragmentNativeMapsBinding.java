/*
 * Holds typed references to the views of the fragment_native_maps layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate that layout and hand the root to bind, and
 * callers with an existing view call bind directly. bind searches for each of the twelve child
 * views by ID and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.maps.photoview.PhotoView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.taboola.android.TaboolaWidget;

public final class FragmentNativeMapsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout returned by getRoot. Unlike the twelve public fields, it is not looked
   * up; it is the view handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final PhotoView ivParliament;

  @NonNull
  public final LinearLayout llButtonContainer;

  /**
   * A descendant found under R.id.nsv, not the root, unlike the NestedScrollView in the
   * constituency binding, whose scroll view is its root.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final Spinner spStates;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TaboolaWidget taboolaView;

  @NonNull
  public final RobotoRegularTextView tvFooter;

  /**
   * Assigns references without checking them; bind is the path that guarantees none is null.
   */
  public FragmentNativeMapsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout header, @NonNull PhotoView ivParliament,
      @NonNull LinearLayout llButtonContainer, @NonNull NestedScrollView nsv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlContainer, @NonNull HorizontalScrollView scrollView,
      @NonNull Spinner spStates, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TaboolaWidget taboolaView, @NonNull RobotoRegularTextView tvFooter) {
    this.rootView = rootView;
    this.header = header;
    this.ivParliament = ivParliament;
    this.llButtonContainer = llButtonContainer;
    this.nsv = nsv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.spStates = spStates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taboolaView = taboolaView;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's root rather
    // than parent. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_native_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. The cast happens only in the final return, so a root of
   * another class passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static FragmentNativeMapsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is updated before each search, so on a break it holds the ID that was not found. header
    // is checked first and tv_footer last, and only the first absence is reported.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_parliament;
      PhotoView ivParliament = ViewBindings.findChildViewById(rootView, id);
      if (ivParliament == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      // If an element with ID nsv exists but is not a NestedScrollView, the assignment's inferred
      // cast throws ClassCastException instead of reaching the missing-ID message.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_states;
      Spinner spStates = ViewBindings.findChildViewById(rootView, id);
      if (spStates == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      RobotoRegularTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // Every argument is non-null here; the root cast is the one step that can still fail.
      return new FragmentNativeMapsBinding((CoordinatorLayout) rootView, header, ivParliament,
          llButtonContainer, nsv, progressBar, recyclerView, rlContainer, scrollView, spStates,
          swipeRefreshLayout, taboolaView, tvFooter);
    }
    // getResourceName gives the package:type/entry name of the failing ID, such as one ending in
    // id/sp_states, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
