/*
 * Wraps the layout_container_linear_layout layout, whose only bound view is its LinearLayout root.
 * Because of that, bind does no id lookup and stores the root twice. inflate creates the tree and
 * passes the root to bind.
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

public final class LayoutContainerLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  public LayoutContainerLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_container_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerLinearLayoutBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so this explicit check is the only null guard. Passing null
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llParent and the root are the same object. A root that is not a LinearLayout throws
    // ClassCastException at this cast.
    LinearLayout llParent = (LinearLayout) rootView;

    return new LayoutContainerLinearLayoutBinding((LinearLayout) rootView, llParent);
  }
}
