/*
 * Binds the item_news_heading_shimmer resource to its two child views, viewLarge and viewSmall,
 * under a LinearLayout root. inflate feeds the new hierarchy to bind, which requires both ids to
 * be present and otherwise throws a NullPointerException naming the missing one.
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

public final class ItemNewsHeadingShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewLarge;

  @NonNull
  public final View viewSmall;

  /**
   * Stores the references as given. Only bind checks that they exist.
   */
  public ItemNewsHeadingShimmerBinding(@NonNull LinearLayout rootView, @NonNull View viewLarge,
      @NonNull View viewSmall) {
    this.rootView = rootView;
    this.viewLarge = viewLarge;
    this.viewSmall = viewSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHeadingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHeadingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only sets layout params. The addView below attaches,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_heading_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHeadingShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_large;
      View viewLarge = ViewBindings.findChildViewById(rootView, id);
      if (viewLarge == null) {
        break missingId;
      }

      id = R.id.view_small;
      View viewSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewSmall == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ItemNewsHeadingShimmerBinding((LinearLayout) rootView, viewLarge, viewSmall);
    }
    // id still holds whichever of view_large or view_small was not found first, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
