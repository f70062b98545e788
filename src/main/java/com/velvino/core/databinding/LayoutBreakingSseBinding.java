/*
 * Holds typed references to the views of the layout_breaking_sse layout, whose root is a
 * CoordinatorLayout, so callers can reach the bottom sheet, text, image, drag-dismiss and
 * container views without repeated lookups. Either inflate overload creates the view tree and
 * passes its root to bind. bind finds each child by id in a fixed order and then builds the
 * instance through the constructor. bind is public and static, so it can also be called on a view
 * inflated elsewhere. Every field is final and set once, so a binding keeps pointing at the tree
 * it was built from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class LayoutBreakingSseBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. It is private and exposed only through getRoot, which is
   * what ViewBinding requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RobotoRegularTextView breakingAlerttxtview;

  @NonNull
  public final View breakingDragdismissview;

  @NonNull
  public final RobotoBoldTextView breakingHeadingtxtview;

  @NonNull
  public final AppCompatImageView breakingImgview;

  @NonNull
  public final RobotoRegularTextView breakingReadBtn;

  @NonNull
  public final LinearLayout collapsableView;

  @NonNull
  public final LinearLayout dummyToolBarView;

  @NonNull
  public final FrameLayout expandedViewContainer;

  /**
   * Stores the given views without any lookup or null check. bind fills every argument from a
   * single view tree.
   */
  public LayoutBreakingSseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull RobotoRegularTextView breakingAlerttxtview,
      @NonNull View breakingDragdismissview, @NonNull RobotoBoldTextView breakingHeadingtxtview,
      @NonNull AppCompatImageView breakingImgview, @NonNull RobotoRegularTextView breakingReadBtn,
      @NonNull LinearLayout collapsableView, @NonNull LinearLayout dummyToolBarView,
      @NonNull FrameLayout expandedViewContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.breakingAlerttxtview = breakingAlerttxtview;
    this.breakingDragdismissview = breakingDragdismissview;
    this.breakingHeadingtxtview = breakingHeadingtxtview;
    this.breakingImgview = breakingImgview;
    this.breakingReadBtn = breakingReadBtn;
    this.collapsableView = collapsableView;
    this.dummyToolBarView = dummyToolBarView;
    this.expandedViewContainer = expandedViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreakingSseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreakingSseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not the
    // parent. Passing the parent still lets the root get layout params suited to that parent.
    View root = inflater.inflate(R.layout.layout_breaking_sse, parent, false);
    // Attaching here, rather than inside inflate, keeps root pointing at the layout. A null parent
    // with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreakingSseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error code while id still holds the id being searched. Lookups run in field order, so if
    // breaking_imgview and collapsableView are both absent, only breaking_imgview is reported.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.breaking_alerttxtview;
      RobotoRegularTextView breakingAlerttxtview = ViewBindings.findChildViewById(rootView, id);
      if (breakingAlerttxtview == null) {
        break missingId;
      }

      id = R.id.breaking_dragdismissview;
      View breakingDragdismissview = ViewBindings.findChildViewById(rootView, id);
      if (breakingDragdismissview == null) {
        break missingId;
      }

      id = R.id.breaking_headingtxtview;
      RobotoBoldTextView breakingHeadingtxtview = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadingtxtview == null) {
        break missingId;
      }

      id = R.id.breaking_imgview;
      AppCompatImageView breakingImgview = ViewBindings.findChildViewById(rootView, id);
      if (breakingImgview == null) {
        break missingId;
      }

      id = R.id.breaking_readBtn;
      RobotoRegularTextView breakingReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (breakingReadBtn == null) {
        break missingId;
      }

      id = R.id.collapsableView;
      LinearLayout collapsableView = ViewBindings.findChildViewById(rootView, id);
      if (collapsableView == null) {
        break missingId;
      }

      id = R.id.dummyToolBarView;
      LinearLayout dummyToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (dummyToolBarView == null) {
        break missingId;
      }

      id = R.id.expandedViewContainer;
      FrameLayout expandedViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a CoordinatorLayout. That
      // failure does not go through the missing-id message.
      return new LayoutBreakingSseBinding((CoordinatorLayout) rootView, bottomSheet,
          breakingAlerttxtview, breakingDragdismissview, breakingHeadingtxtview, breakingImgview,
          breakingReadBtn, collapsableView, dummyToolBarView, expandedViewContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable. The local variable can share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
