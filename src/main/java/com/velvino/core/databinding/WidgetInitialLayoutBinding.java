/*
 * Inflates or wraps the widget_initial_layout resource, a FrameLayout root holding a ListView and
 * a TextView. bind looks up those two children by id and reuses the root itself as
 * widgetMainContainer. It throws a NullPointerException naming the first child it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class WidgetInitialLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listViewContainer;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final FrameLayout widgetMainContainer;

  public WidgetInitialLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listViewContainer, @NonNull TextView tvBelow,
      @NonNull FrameLayout widgetMainContainer) {
    this.rootView = rootView;
    this.listViewContainer = listViewContainer;
    this.tvBelow = tvBelow;
    this.widgetMainContainer = widgetMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInitialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInitialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater still uses the parent for layout params. addView
    // below is the only attachment, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.widget_initial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInitialLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing list_view_container stops the search at once, so tv_below is reported only when
    // the list view exists and the text view does not.
    missingId: {
      id = R.id.list_view_container;
      ListView listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_below;
      TextView tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      // widgetMainContainer and getRoot return the same FrameLayout, and a root of another type
      // throws ClassCastException.
      FrameLayout widgetMainContainer = (FrameLayout) rootView;

      return new WidgetInitialLayoutBinding((FrameLayout) rootView, listViewContainer, tvBelow,
          widgetMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
