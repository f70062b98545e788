/*
 * Binds a layout with a LinearLayout root to four children: a RecyclerView, a
 * FocusAwareScrollView, a SwipeRefreshLayout and a TaboolaWidget. The inflate overloads inflate
 * detached, attach only when asked and finish in bind. bind resolves the ids in a fixed order,
 * with the list first and the widget last, and builds the binding only when all four are present.
 * Otherwise it throws, naming the first id that was not found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.taboola.android.TaboolaWidget;

public final class FragmentRegionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRegions;

  /**
   * A custom scroll view class; the binding only stores the reference.
   */
  @NonNull
  public final FocusAwareScrollView svRegion;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A third-party library view, treated like any other child: it must exist in the layout or
   * binding fails.
   */
  @NonNull
  public final TaboolaWidget taboolaView;

  public FragmentRegionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRegions, @NonNull FocusAwareScrollView svRegion,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TaboolaWidget taboolaView) {
    this.rootView = rootView;
    this.rvRegions = rvRegions;
    this.svRegion = svRegion;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taboolaView = taboolaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so this returns the LinearLayout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_regions, parent, false);
    // With true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the id of the first missing view is reported below.
    int id;
    missingId: {
      // The order here decides which id gets reported: a layout missing both the list and the
      // widget is reported as missing id/rv_regions.
      id = R.id.rv_regions;
      RecyclerView rvRegions = ViewBindings.findChildViewById(rootView, id);
      if (rvRegions == null) {
        break missingId;
      }

      id = R.id.sv_region;
      FocusAwareScrollView svRegion = ViewBindings.findChildViewById(rootView, id);
      if (svRegion == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.taboola_view;
      // The last lookup. Only when it succeeds does control reach the constructor call.
      TaboolaWidget taboolaView = ViewBindings.findChildViewById(rootView, id);
      if (taboolaView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentRegionsBinding((LinearLayout) rootView, rvRegions, svRegion,
          swipeRefreshLayout, taboolaView);
    }
    // id holds the failed lookup, so a missing swipe layout gives a message ending in
    // id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
