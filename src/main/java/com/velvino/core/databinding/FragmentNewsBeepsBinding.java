/*
 * Wraps the fragment_news_beeps layout, a LinearLayout root holding a CircleIndicator2 and a
 * pager, in a binding with final, typed references to them. inflate builds the tree and passes it
 * to bind. bind finds each required child by id and throws NullPointerException naming the first
 * one that is absent.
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

import com.velvino.core.R;
import com.velvino.core.utils.pagerutils.CircleIndicator2;
import com.velvino.core.views.NdtvViewPager;

public final class FragmentNewsBeepsBinding implements ViewBinding {
  /**
   * Same object as listContainer, because bind fills both from rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final NdtvViewPager vpNewsBeeps;

  public FragmentNewsBeepsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator2 indicator, @NonNull LinearLayout listContainer,
      @NonNull NdtvViewPager vpNewsBeeps) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.listContainer = listContainer;
    this.vpNewsBeeps = vpNewsBeeps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBeepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBeepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the caller's flag decides attachment. When that flag is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_news_beeps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBeepsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first one missing is reported by its id.
    int id;
    // The id is set before each lookup, so after a break it names the missing child. indicator is
    // checked before vp_news_beeps.
    missingId: {
      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // listContainer is the root itself, taken by cast. A root of any other type throws
      // ClassCastException here, before the pager is looked up.
      LinearLayout listContainer = (LinearLayout) rootView;

      id = R.id.vp_news_beeps;
      NdtvViewPager vpNewsBeeps = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsBeeps == null) {
        break missingId;
      }

      return new FragmentNewsBeepsBinding((LinearLayout) rootView, indicator, listContainer,
          vpNewsBeeps);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
