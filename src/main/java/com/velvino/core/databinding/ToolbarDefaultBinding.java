/*
 * Binds toolbar_default, whose root is an appcompat Toolbar with no child views exposed. inflate
 * builds the layout and bind only checks and casts the root, which getRoot returns.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The Toolbar root is the only state; it is reached through getRoot.
   */
  public ToolbarDefaultBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming the argument, since casting null would not
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an appcompat Toolbar throws ClassCastException.
    return new ToolbarDefaultBinding((Toolbar) rootView);
  }
}
