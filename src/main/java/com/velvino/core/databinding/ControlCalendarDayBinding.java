/*
 * Wraps the control_calendar_day layout, whose root is itself a RobotoRegularTextView with no
 * child views to bind, so the binding holds only that root; inflate builds the view and bind casts
 * it.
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

public final class ControlCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RobotoRegularTextView rootView;

  public ControlCalendarDayBinding(@NonNull RobotoRegularTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RobotoRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCalendarDayBinding bind(@NonNull View rootView) {
    // Explicit null check, because with no children to look up, no lookup would fail first; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RobotoRegularTextView.
    return new ControlCalendarDayBinding((RobotoRegularTextView) rootView);
  }
}
