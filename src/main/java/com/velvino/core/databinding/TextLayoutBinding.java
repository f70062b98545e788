/*
 * Binds text_layout, a layout whose root is itself a RobotoRegularTextView, exposed both by
 * getRoot and as text. bind does no lookup, only a null check and a cast, so any root of that type
 * yields a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  private final RobotoRegularTextView rootView;

  @NonNull
  public final RobotoRegularTextView text;

  public TextLayoutBinding(@NonNull RobotoRegularTextView rootView,
      @NonNull RobotoRegularTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RobotoRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would be cast without error, leaving both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView are the same view; a root of any other type throws ClassCastException.
    RobotoRegularTextView text = (RobotoRegularTextView) rootView;

    return new TextLayoutBinding((RobotoRegularTextView) rootView, text);
  }
}
