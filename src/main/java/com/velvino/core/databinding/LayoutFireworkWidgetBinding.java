/*
 * Binds the firework widget layout: inflate builds the tree from its resource, and bind looks up
 * the two text views under the root by id before the constructor stores them. The container field
 * needs no lookup because it is the root itself, so fireworkLayout and getRoot return the same
 * LinearLayout object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

public final class LayoutFireworkWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fireworkBelowtitle;

  @NonNull
  public final LinearLayout fireworkLayout;

  @NonNull
  public final HtmlTextview fireworkTitle;

  public LayoutFireworkWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fireworkBelowtitle, @NonNull LinearLayout fireworkLayout,
      @NonNull HtmlTextview fireworkTitle) {
    this.rootView = rootView;
    this.fireworkBelowtitle = fireworkBelowtitle;
    this.fireworkLayout = fireworkLayout;
    this.fireworkTitle = fireworkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFireworkWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFireworkWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches afterward, so bind sees the
    // layout root; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_firework_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFireworkWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firework_belowtitle;
      TextView fireworkBelowtitle = ViewBindings.findChildViewById(rootView, id);
      if (fireworkBelowtitle == null) {
        break missingId;
      }

      // No lookup here: the root view is the container, so id is untouched and a later missing
      // title still reports firework_title. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout fireworkLayout = (LinearLayout) rootView;

      id = R.id.firework_title;
      HtmlTextview fireworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (fireworkTitle == null) {
        break missingId;
      }

      return new LayoutFireworkWidgetBinding((LinearLayout) rootView, fireworkBelowtitle,
          fireworkLayout, fireworkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
