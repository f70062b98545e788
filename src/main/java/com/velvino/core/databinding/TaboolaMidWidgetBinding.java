/*
 * Binds the taboola_mid_widget layout, whose root RelativeLayout is exposed both by getRoot and as
 * midTaboolaMain, alongside one TaboolaWidget found under it. inflate builds the layout and passes
 * its root to bind; bind takes the root by cast and throws naming taboola_midwidget if that child
 * is missing, so a constructed binding always holds both views.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.taboola.android.TaboolaWidget;

public final class TaboolaMidWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout midTaboolaMain;

  @NonNull
  public final TaboolaWidget taboolaMidwidget;

  public TaboolaMidWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout midTaboolaMain, @NonNull TaboolaWidget taboolaMidwidget) {
    this.rootView = rootView;
    this.midTaboolaMain = midTaboolaMain;
    this.taboolaMidwidget = taboolaMidwidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaMidWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaMidWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout's root; parent only supplies layout
    // params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.taboola_mid_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaMidWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // The root doubles as midTaboolaMain, so it is taken by cast rather than searched for, and a
      // root of another type throws ClassCastException before the search.
      RelativeLayout midTaboolaMain = (RelativeLayout) rootView;

      // The only required search; when it fails, id already holds R.id.taboola_midwidget for the
      // message below.
      id = R.id.taboola_midwidget;
      TaboolaWidget taboolaMidwidget = ViewBindings.findChildViewById(rootView, id);
      if (taboolaMidwidget == null) {
        break missingId;
      }

      return new TaboolaMidWidgetBinding((RelativeLayout) rootView, midTaboolaMain,
          taboolaMidwidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
