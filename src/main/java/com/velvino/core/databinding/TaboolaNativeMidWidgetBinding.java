/*
 * Binds the taboola_native_mid_widget layout, whose root is a LinearLayout holding a
 * RelativeLayout taboola_midmain and a TaboolaWidget taboola_midwidget. inflate builds the layout
 * and hands the root to bind, which searches for both children and throws with the first missing
 * one's name. Unlike the root, both exposed views are searched for, so either can be reported
 * missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.taboola.android.TaboolaWidget;

public final class TaboolaNativeMidWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout taboolaMidmain;

  @NonNull
  public final TaboolaWidget taboolaMidwidget;

  public TaboolaNativeMidWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout taboolaMidmain, @NonNull TaboolaWidget taboolaMidwidget) {
    this.rootView = rootView;
    this.taboolaMidmain = taboolaMidmain;
    this.taboolaMidwidget = taboolaMidwidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaNativeMidWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaNativeMidWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns this layout's LinearLayout root, which bind
    // casts; parent only contributes layout params.
    View root = inflater.inflate(R.layout.taboola_native_mid_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaNativeMidWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // Searched first: if both children are absent, the exception names taboola_midmain.
      id = R.id.taboola_midmain;
      RelativeLayout taboolaMidmain = ViewBindings.findChildViewById(rootView, id);
      if (taboolaMidmain == null) {
        break missingId;
      }

      id = R.id.taboola_midwidget;
      TaboolaWidget taboolaMidwidget = ViewBindings.findChildViewById(rootView, id);
      if (taboolaMidwidget == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; any other root type
      // throws ClassCastException here.
      return new TaboolaNativeMidWidgetBinding((LinearLayout) rootView, taboolaMidmain,
          taboolaMidwidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
