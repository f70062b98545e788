/*
 * Wraps the item_football_rcl_standing layout, whose root is itself a RecyclerView. bind does no
 * child lookup. It casts the root and stores it in both fields, so getRoot and rclView return the
 * same object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class ItemFootballRclStandingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same instance as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final RecyclerView rclView;

  public ItemFootballRclStandingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rclView) {
    this.rootView = rootView;
    this.rclView = rclView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootballRclStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootballRclStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_football_rcl_standing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootballRclStandingBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only missing-view case. It is reported here
    // by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView rclView = (RecyclerView) rootView;

    return new ItemFootballRclStandingBinding((RecyclerView) rootView, rclView);
  }
}
