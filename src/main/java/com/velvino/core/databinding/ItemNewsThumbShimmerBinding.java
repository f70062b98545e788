/*
 * Builds a typed holder for the item_news_thumb_shimmer layout, with a ConstraintLayout root and
 * one required child, view_large. Both inflate overloads route through bind, which throws a
 * NullPointerException naming view_large when that child is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ItemNewsThumbShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewLarge;

  public ItemNewsThumbShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewLarge) {
    this.rootView = rootView;
    this.viewLarge = viewLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsThumbShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsThumbShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // parameters. The explicit addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.item_news_thumb_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsThumbShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This block has a single lookup, so when the break reaches the error path, id can only be
    // R.id.view_large.
    missingId: {
      id = R.id.view_large;
      View viewLarge = ViewBindings.findChildViewById(rootView, id);
      if (viewLarge == null) {
        break missingId;
      }

      // Returning here skips the error lines. A root of another type fails the ConstraintLayout
      // cast instead.
      return new ItemNewsThumbShimmerBinding((ConstraintLayout) rootView, viewLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
