/*
 * Inflates or wraps the view_cricket_widget resource, a LinearLayout root holding a
 * HorizontalScrollWebview and a StyledTextView title. inflate delegates to bind, which looks up
 * the two children by id and reuses the root itself as widgetView. It fails fast with the resource
 * name of the first child it cannot find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.HorizontalScrollWebview;
import com.velvino.core.views.StyledTextView;

public final class ViewCricketWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollWebview webview;

  @NonNull
  public final StyledTextView widgetTitle;

  @NonNull
  public final LinearLayout widgetView;

  public ViewCricketWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollWebview webview, @NonNull StyledTextView widgetTitle,
      @NonNull LinearLayout widgetView) {
    this.rootView = rootView;
    this.webview = webview;
    this.widgetTitle = widgetTitle;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCricketWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCricketWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cricket_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCricketWidgetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so only one error path is needed. For example, if webview is found but widget_title
    // is not, id equals R.id.widget_title when the block exits.
    missingId: {
      id = R.id.webview;
      HorizontalScrollWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.widget_title;
      StyledTextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // widgetView is the root cast, not a lookup, so it cannot be missing. A root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout widgetView = (LinearLayout) rootView;

      return new ViewCricketWidgetBinding((LinearLayout) rootView, webview, widgetTitle,
          widgetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
