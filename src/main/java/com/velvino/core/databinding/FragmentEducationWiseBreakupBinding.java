/*
 * Collects fourteen required child views of a scrolling layout into typed fields: six plain View
 * backgrounds, a stacked bar chart, a flow layout and six linear layouts. inflate builds the tree
 * and hands the root to bind. bind searches for each child by ID in a fixed order, backgrounds
 * first, and builds the binding only when all of them are found. The first missing ID stops the
 * search and is reported by resource name in a NullPointerException.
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
import com.velvino.core.electionNative.infographics.customview.BarStackView;
import com.velvino.core.electionNative.infographics.customview.FlowLayout;

public final class FragmentEducationWiseBreakupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View, so code that needs a subclass method must cast; bind accepts any view
   * class under this ID.
   */
  @NonNull
  public final View backgroundBelowX;

  @NonNull
  public final View backgroundClassX;

  @NonNull
  public final View backgroundClassXii;

  @NonNull
  public final View backgroundDoctorate;

  @NonNull
  public final View backgroundGraduates;

  @NonNull
  public final View backgroundPostGraduates;

  /**
   * The generic lookup result is cast on assignment, so a view of a different class under
   * bar_stack_chart_view makes bind fail with a ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final BarStackView barStackChartView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout llBelowClassX;

  @NonNull
  public final LinearLayout llClassX;

  @NonNull
  public final LinearLayout llClassXii;

  @NonNull
  public final LinearLayout llDoctorate;

  @NonNull
  public final LinearLayout llGraduate;

  @NonNull
  public final LinearLayout llPostGraduate;

  /**
   * Assigns the fifteen references in argument order. Arguments of the same type, such as the six
   * backgrounds or the six linear layouts, are told apart only by position, so swapping two still
   * compiles but binds the wrong views.
   */
  public FragmentEducationWiseBreakupBinding(@NonNull NestedScrollView rootView,
      @NonNull View backgroundBelowX, @NonNull View backgroundClassX,
      @NonNull View backgroundClassXii, @NonNull View backgroundDoctorate,
      @NonNull View backgroundGraduates, @NonNull View backgroundPostGraduates,
      @NonNull BarStackView barStackChartView, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout llBelowClassX, @NonNull LinearLayout llClassX,
      @NonNull LinearLayout llClassXii, @NonNull LinearLayout llDoctorate,
      @NonNull LinearLayout llGraduate, @NonNull LinearLayout llPostGraduate) {
    this.rootView = rootView;
    this.backgroundBelowX = backgroundBelowX;
    this.backgroundClassX = backgroundClassX;
    this.backgroundClassXii = backgroundClassXii;
    this.backgroundDoctorate = backgroundDoctorate;
    this.backgroundGraduates = backgroundGraduates;
    this.backgroundPostGraduates = backgroundPostGraduates;
    this.barStackChartView = barStackChartView;
    this.flowLayout = flowLayout;
    this.llBelowClassX = llBelowClassX;
    this.llClassX = llClassX;
    this.llClassXii = llClassXii;
    this.llDoctorate = llDoctorate;
    this.llGraduate = llGraduate;
    this.llPostGraduate = llPostGraduate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationWiseBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationWiseBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; a parent, if present, only provides layout
    // parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_education_wise_breakup, parent, false);
    // A true flag with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationWiseBreakupBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after an early break it identifies the missing
    // child.
    int id;
    missingId: {
      // The search order only affects reporting: if several IDs are absent, the earliest one in
      // this sequence is the one named.
      id = R.id.background_below_x;
      View backgroundBelowX = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBelowX == null) {
        break missingId;
      }

      id = R.id.background_class_x;
      View backgroundClassX = ViewBindings.findChildViewById(rootView, id);
      if (backgroundClassX == null) {
        break missingId;
      }

      id = R.id.background_class_xii;
      View backgroundClassXii = ViewBindings.findChildViewById(rootView, id);
      if (backgroundClassXii == null) {
        break missingId;
      }

      id = R.id.background_doctorate;
      View backgroundDoctorate = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDoctorate == null) {
        break missingId;
      }

      id = R.id.background_graduates;
      View backgroundGraduates = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGraduates == null) {
        break missingId;
      }

      id = R.id.background_post_graduates;
      View backgroundPostGraduates = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPostGraduates == null) {
        break missingId;
      }

      // Worked case: if all six backgrounds are found but bar_stack_chart_view is not, the block
      // breaks here with id set to R.id.bar_stack_chart_view, and flow_layout and the linear
      // layouts are never searched.
      id = R.id.bar_stack_chart_view;
      BarStackView barStackChartView = ViewBindings.findChildViewById(rootView, id);
      if (barStackChartView == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ll_below_class_x;
      LinearLayout llBelowClassX = ViewBindings.findChildViewById(rootView, id);
      if (llBelowClassX == null) {
        break missingId;
      }

      id = R.id.ll_class_x;
      LinearLayout llClassX = ViewBindings.findChildViewById(rootView, id);
      if (llClassX == null) {
        break missingId;
      }

      id = R.id.ll_class_xii;
      LinearLayout llClassXii = ViewBindings.findChildViewById(rootView, id);
      if (llClassXii == null) {
        break missingId;
      }

      id = R.id.ll_doctorate;
      LinearLayout llDoctorate = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorate == null) {
        break missingId;
      }

      id = R.id.ll_graduate;
      LinearLayout llGraduate = ViewBindings.findChildViewById(rootView, id);
      if (llGraduate == null) {
        break missingId;
      }

      id = R.id.ll_post_graduate;
      LinearLayout llPostGraduate = ViewBindings.findChildViewById(rootView, id);
      if (llPostGraduate == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root must be a NestedScrollView for this cast to
      // succeed.
      return new FragmentEducationWiseBreakupBinding((NestedScrollView) rootView, backgroundBelowX,
          backgroundClassX, backgroundClassXii, backgroundDoctorate, backgroundGraduates,
          backgroundPostGraduates, barStackChartView, flowLayout, llBelowClassX, llClassX,
          llClassXii, llDoctorate, llGraduate, llPostGraduate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
