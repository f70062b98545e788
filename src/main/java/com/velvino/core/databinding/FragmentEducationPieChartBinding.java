/*
 * Gives typed access to a scrolling layout whose root is also exposed as a second field. inflate
 * builds the tree and passes its root to bind. bind looks up the two required children by ID, and
 * throws with the resource name of the first one it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.electionNative.infographics.customview.EducationPieChart;

public final class FragmentEducationPieChartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerEducationData;

  @NonNull
  public final EducationPieChart educationPieChart;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final NestedScrollView swipeRefreshLayout;

  public FragmentEducationPieChartBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerEducationData,
      @NonNull EducationPieChart educationPieChart,
      @NonNull NestedScrollView swipeRefreshLayout) {
    this.rootView = rootView;
    this.containerEducationData = containerEducationData;
    this.educationPieChart = educationPieChart;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_education_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationPieChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_education_data;
      LinearLayout containerEducationData = ViewBindings.findChildViewById(rootView, id);
      if (containerEducationData == null) {
        break missingId;
      }

      id = R.id.education_pie_chart;
      EducationPieChart educationPieChart = ViewBindings.findChildViewById(rootView, id);
      if (educationPieChart == null) {
        break missingId;
      }

      // This field needs no lookup, because the root itself is cast; a layout whose root is not a
      // NestedScrollView fails here with a ClassCastException.
      NestedScrollView swipeRefreshLayout = (NestedScrollView) rootView;

      return new FragmentEducationPieChartBinding((NestedScrollView) rootView,
          containerEducationData, educationPieChart, swipeRefreshLayout);
    }
    // If container_education_data is missing, id still holds that ID, the message names it, and
    // the chart is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
