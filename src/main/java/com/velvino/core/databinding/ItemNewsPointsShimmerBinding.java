/*
 * Builds a typed holder for the item_news_points_shimmer layout, with its ConstraintLayout root
 * and two child views, view_circular and view_large. Both inflate overloads hand the inflated root
 * to bind. bind looks up view_circular first and view_large second, and creates the holder only
 * when both are found. Otherwise it throws a NullPointerException that names the first id it could
 * not find.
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

public final class ItemNewsPointsShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewCircular;

  @NonNull
  public final View viewLarge;

  public ItemNewsPointsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewCircular, @NonNull View viewLarge) {
    this.rootView = rootView;
    this.viewCircular = viewCircular;
    this.viewLarge = viewLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsPointsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsPointsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays false here and is done once by addView below.
    View root = inflater.inflate(R.layout.item_news_points_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsPointsShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor. The error path
    // then reads id, which still holds the id that failed.
    missingId: {
      id = R.id.view_circular;
      View viewCircular = ViewBindings.findChildViewById(rootView, id);
      if (viewCircular == null) {
        break missingId;
      }

      id = R.id.view_large;
      View viewLarge = ViewBindings.findChildViewById(rootView, id);
      if (viewLarge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemNewsPointsShimmerBinding((ConstraintLayout) rootView, viewCircular, viewLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
