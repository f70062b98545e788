/*
 * Wraps the horizontal_loader layout, whose root is itself a ProgressBar, so bind does no child
 * lookups. It only checks the root for null, casts it and stores it as both rootView and
 * horizontalLoader.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class HorizontalLoaderBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar horizontalLoader;

  public HorizontalLoaderBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar horizontalLoader) {
    this.rootView = rootView;
    this.horizontalLoader = horizontalLoader;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLoaderBinding bind(@NonNull View rootView) {
    // With no id lookup there is no missing-view path, and casting null would not fail. This
    // explicit check is therefore the only guard, throwing a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException; after the cast, both fields
    // point at the same view.
    ProgressBar horizontalLoader = (ProgressBar) rootView;

    return new HorizontalLoaderBinding((ProgressBar) rootView, horizontalLoader);
  }
}
