/*
 * Gives typed access to the story_detail_shimmer layout, whose root is a ShimmerFrameLayout
 * holding one required LinearLayout. The inflate overloads create the tree and hand its root to
 * bind. bind finds that LinearLayout by id and builds the binding with the root, or throws with
 * the id's resource name when it is absent.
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

public final class StoryDetailShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * This is the same object as the root, exposed under a second name, because bind assigns it by
   * casting rootView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  public StoryDetailShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added by hand
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.story_detail_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryDetailShimmerBinding bind(@NonNull View rootView) {
    // With a single required child, the check throws directly and needs no labelled block to track
    // which id failed.
    int id = R.id.ll_loading;
    LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
    if (llLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is done here. A root that is not a ShimmerFrameLayout throws ClassCastException,
    // after ll_loading has already been found.
    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

    return new StoryDetailShimmerBinding((ShimmerFrameLayout) rootView, llLoading,
        shimmerViewContainer);
  }
}
