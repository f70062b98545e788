/*
 * Wraps the fragment_news_beep_shimmer_item layout, whose root is a ShimmerFrameLayout, in an
 * object that holds typed references to its children. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each required child by id, wraps the included sub-layouts
 * view1 through view10 in their own binding classes, and throws if any child is absent. Every
 * field is final and is set once in the constructor, so a built instance never changes which views
 * it points to.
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
import com.velvino.core.shimmer.ShimmerFrameLayout;

public final class FragmentNewsBeepShimmerItemBinding implements ViewBinding {
  /**
   * Same object as shimmerViewContainer, because bind fills both from the one rootView; getRoot
   * returns it.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ItemNewsThumbShimmerBinding view1;

  @NonNull
  public final ItemNewsPointsShimmerBinding view10;

  @NonNull
  public final ItemNewsHeadingShimmerBinding view2;

  @NonNull
  public final ItemNewsPointsShimmerBinding view3;

  @NonNull
  public final ItemNewsPointsShimmerBinding view4;

  @NonNull
  public final ItemNewsPointsShimmerBinding view5;

  @NonNull
  public final ItemNewsPointsShimmerBinding view6;

  @NonNull
  public final ItemNewsPointsShimmerBinding view7;

  @NonNull
  public final ItemNewsPointsShimmerBinding view8;

  @NonNull
  public final ItemNewsPointsShimmerBinding view9;

  /**
   * The fields view3 through view10 all share the type ItemNewsPointsShimmerBinding, so passing
   * them in the wrong position still compiles. bind passes them in name order: view1, view10,
   * view2, view3 and so on up to view9.
   */
  public FragmentNewsBeepShimmerItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ItemNewsThumbShimmerBinding view1, @NonNull ItemNewsPointsShimmerBinding view10,
      @NonNull ItemNewsHeadingShimmerBinding view2, @NonNull ItemNewsPointsShimmerBinding view3,
      @NonNull ItemNewsPointsShimmerBinding view4, @NonNull ItemNewsPointsShimmerBinding view5,
      @NonNull ItemNewsPointsShimmerBinding view6, @NonNull ItemNewsPointsShimmerBinding view7,
      @NonNull ItemNewsPointsShimmerBinding view8, @NonNull ItemNewsPointsShimmerBinding view9) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.shimmerViewContainer = shimmerViewContainer;
    this.view1 = view1;
    this.view10 = view10;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBeepShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBeepShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params, while
    // attaching is left to the caller's flag below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_news_beep_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBeepShimmerItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first one missing is reported by its id.
    int id;
    // Each step stores the id before looking it up, so breaking out of this labeled block leaves
    // id holding the first child not found. Children are checked in the order ll_loading, view_1,
    // view_10, view_2 and so on up to view_9.
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // The root is itself the shimmer container, so it is taken by cast rather than looked up. A
      // root that is not a ShimmerFrameLayout fails here with ClassCastException instead of the
      // missing-view message.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      // Each included sub-layout is passed to its own binding class's bind, and this class keeps
      // only the resulting binding object.
      ItemNewsThumbShimmerBinding bindingView1 = ItemNewsThumbShimmerBinding.bind(view1);

      id = R.id.view_10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding bindingView10 = ItemNewsPointsShimmerBinding.bind(view10);

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      ItemNewsHeadingShimmerBinding bindingView2 = ItemNewsHeadingShimmerBinding.bind(view2);

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding bindingView3 = ItemNewsPointsShimmerBinding.bind(view3);

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding bindingView4 = ItemNewsPointsShimmerBinding.bind(view4);

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding bindingView5= ItemNewsPointsShimmerBinding.bind(view5);

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding bindingView6 = ItemNewsPointsShimmerBinding.bind(view6);

      id = R.id.view_7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding bindingView7 = ItemNewsPointsShimmerBinding.bind(view7);

      id = R.id.view_8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding bindingView8 = ItemNewsPointsShimmerBinding.bind(view8);

      id = R.id.view_9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding bindingView9 = ItemNewsPointsShimmerBinding.bind(view9);

      return new FragmentNewsBeepShimmerItemBinding((ShimmerFrameLayout) rootView, llLoading,
          shimmerViewContainer, bindingView1, bindingView10, bindingView2, bindingView3,
          bindingView4, bindingView5, bindingView6, bindingView7, bindingView8, bindingView9);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names an entry such as view_10 instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
