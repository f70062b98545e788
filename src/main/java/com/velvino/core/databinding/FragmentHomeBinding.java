/*
 * Binds R.layout.fragment_home: a FrameLayout root holding a nested binding for
 * layout_no_internet, a TabLayout and a ViewPager2. bind looks these up in order, wraps the first
 * in NoInternetConnectionLayoutBinding, and fails with a NullPointerException naming the first
 * missing id. Nothing here links the tabs to the pager; callers must connect them.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View; the views beneath layout_no_internet are reached through
   * it.
   */
  @NonNull
  public final NoInternetConnectionLayoutBinding layoutNoInternet;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull NoInternetConnectionLayoutBinding layoutNoInternet,
      @NonNull TabLayout slidingTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs before sliding_tab and view_pager are looked up, so an exception from the nested bind
      // leaves this method before those two ids are checked.
      NoInternetConnectionLayoutBinding binding_layoutNoInternet = NoInternetConnectionLayoutBinding.bind(layoutNoInternet);

      id = R.id.sliding_tab;
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed.
      return new FragmentHomeBinding((FrameLayout) rootView, binding_layoutNoInternet, slidingTab,
          viewPager);
    }
    // id still holds the first lookup that failed. For example, if both sliding_tab and view_pager
    // are missing, sliding_tab is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
