/*
 * Wraps the item_story_detail_heading_shimmer layout, a LinearLayout root with one required child,
 * view_small. Both inflate overloads end in bind. bind returns an instance holding the root and
 * that child, or throws a NullPointerException with view_small's resource name.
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

public final class ItemStoryDetailHeadingShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewSmall;

  public ItemStoryDetailHeadingShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull View viewSmall) {
    this.rootView = rootView;
    this.viewSmall = viewSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryDetailHeadingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryDetailHeadingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root rather than parent. Attaching
    // to parent happens by hand on the next lines.
    View root = inflater.inflate(R.layout.item_story_detail_heading_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryDetailHeadingShimmerBinding bind(@NonNull View rootView) {
    View viewSmall = ViewBindings.findChildViewById(rootView, R.id.view_small);
    // The message reports the resource name of the absent view, not its raw integer ID.
    if (viewSmall == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.view_small);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new ItemStoryDetailHeadingShimmerBinding((LinearLayout) rootView, viewSmall);
  }
}
