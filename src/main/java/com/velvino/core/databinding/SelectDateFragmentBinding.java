/*
 * Binds select_date_fragment, whose root view is itself a CalendarView, so the root and the
 * calendarView field are the same object. bind does no id lookups: it only rejects null and casts,
 * unlike the other bindings here that search children by id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;
import com.velvino.core.football.ui.schedule.CalendarView;

public final class SelectDateFragmentBinding implements ViewBinding {
  @NonNull
  private final CalendarView rootView;

  /**
   * Same reference as rootView, so a change made through either one is visible through the other.
   */
  @NonNull
  public final CalendarView calendarView;

  public SelectDateFragmentBinding(@NonNull CalendarView rootView,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public CalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_date_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateFragmentBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; without this check the cast below
    // would accept null and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException; there is no missing-view
    // message as in the other bind methods.
    CalendarView calendarView = (CalendarView) rootView;

    return new SelectDateFragmentBinding((CalendarView) rootView, calendarView);
  }
}
