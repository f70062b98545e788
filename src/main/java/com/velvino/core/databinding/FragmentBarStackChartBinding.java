/*
 * Binds the fragment_bar_stack_chart layout, a NestedScrollView root around a single BarStackView.
 * inflate builds the tree, bind finds the chart by id, and the binding exposes it alongside the
 * scroll root from getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.customview.BarStackView;

public final class FragmentBarStackChartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarStackView barStackChartView;

  public FragmentBarStackChartBinding(@NonNull NestedScrollView rootView,
      @NonNull BarStackView barStackChartView) {
    this.rootView = rootView;
    this.barStackChartView = barStackChartView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarStackChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller must add the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarStackChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the NestedScrollView, which bind casts below.
    View root = inflater.inflate(R.layout.fragment_bar_stack_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarStackChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With only one required child, the error path can only ever name bar_stack_chart_view.
      id = R.id.bar_stack_chart_view;
      BarStackView barStackChartView = ViewBindings.findChildViewById(rootView, id);
      if (barStackChartView == null) {
        break missingId;
      }

      // The bound root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentBarStackChartBinding((NestedScrollView) rootView, barStackChartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
