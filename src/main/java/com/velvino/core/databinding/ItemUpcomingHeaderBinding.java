/*
 * Wraps the item_upcoming_header layout, whose only referenced view is its LinearLayout root.
 * inflate creates the layout, and bind wraps that root.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class ItemUpcomingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ItemUpcomingHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. parent is used only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_upcoming_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingHeaderBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only check is that a root was passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws if the root is not a LinearLayout.
    return new ItemUpcomingHeaderBinding((LinearLayout) rootView);
  }
}
