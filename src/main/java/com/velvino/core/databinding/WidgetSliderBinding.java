/*
 * Binds the widget_slider layout: inflate builds the view tree, and bind looks up its pager,
 * progress bar and title by ID before the constructor stores them as final fields. A missing child
 * stops binding with a NullPointerException naming its resource ID, so a returned binding always
 * holds all three views. getRoot gives back the ConstraintLayout at the top.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class WidgetSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final ProgressBar sliderProgress;

  @NonNull
  public final StyledTextView sliderTitle;

  public WidgetSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 sliderPager,
      @NonNull ProgressBar sliderProgress, @NonNull StyledTextView sliderTitle) {
    this.rootView = rootView;
    this.sliderPager = sliderPager;
    this.sliderProgress = sliderProgress;
    this.sliderTitle = sliderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.widget_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // When more than one view is absent, the first missing one in this order is the one named in
      // the exception.
      id = R.id.slider_pager;
      ViewPager2 sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      id = R.id.slider_progress;
      ProgressBar sliderProgress = ViewBindings.findChildViewById(rootView, id);
      if (sliderProgress == null) {
        break missingId;
      }

      id = R.id.slider_title;
      StyledTextView sliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new WidgetSliderBinding((ConstraintLayout) rootView, sliderPager, sliderProgress,
          sliderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
