/*
 * Typed handle on the widget_multitabs layout: a LinearLayout root with a tab bar, a styled title
 * text view and a ViewPager2. inflate creates the layout unattached and attaches it only on
 * request, then bind looks up the three children. The sliding tab is checked first and the pager
 * last, and bind throws NullPointerException on the first one that is absent. The tab bar and the
 * pager are only held here, not linked to each other.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class WidgetMultitabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final StyledTextView trendingTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public WidgetMultitabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout slidingTab,
      @NonNull StyledTextView trendingTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.slidingTab = slidingTab;
    this.trendingTitle = trendingTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMultitabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMultitabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not the parent, because attachment is deferred to the next
    // step.
    View root = inflater.inflate(R.layout.widget_multitabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMultitabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result from findChildViewById means the id is absent under rootView, and this is
      // checked before the next lookup.
      id = R.id.sliding_tab;
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.trending_title;
      StyledTextView trendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendingTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three children were found; the root cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new WidgetMultitabsBinding((LinearLayout) rootView, slidingTab, trendingTitle,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the last id tried, which is the one that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
