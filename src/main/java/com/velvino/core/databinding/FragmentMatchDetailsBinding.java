/*
 * Holds typed references to the views of the fragment_match_details layout: a FrameLayout root
 * holding a TabLayout, a pager and an included no-internet section. Both inflate overloads inflate
 * the layout and pass its root to bind. bind checks four required children in a fixed order, turns
 * the included section into its own binding, and builds the instance. The first child that is not
 * found ends the lookup with an exception naming its ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.views.NdtvViewPager;

public final class FragmentMatchDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the included view, not the View itself.
   */
  @NonNull
  public final NoInternetConnectionLayoutBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llMatchLayout;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final NdtvViewPager viewPager;

  public FragmentMatchDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull NoInternetConnectionLayoutBinding layoutNoInternet,
      @NonNull LinearLayout llMatchLayout, @NonNull TabLayout slidingTab,
      @NonNull NdtvViewPager viewPager) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.llMatchLayout = llMatchLayout;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root for bind, while the parent still supplies
    // matching layout params. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // The order of the checks decides which ID is reported. If ll_match_layout and sliding_tab are
    // both absent, the break at ll_match_layout leaves id set to that ID.
    missingId: {
      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a later missing child discards this nested binding
      // along with the rest.
      NoInternetConnectionLayoutBinding binding_layoutNoInternet = NoInternetConnectionLayoutBinding.bind(layoutNoInternet);

      id = R.id.ll_match_layout;
      LinearLayout llMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMatchLayout == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NdtvViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMatchDetailsBinding((FrameLayout) rootView, binding_layoutNoInternet,
          llMatchLayout, slidingTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
