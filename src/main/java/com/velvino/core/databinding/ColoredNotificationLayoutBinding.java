/*
 * Holds typed references to a notification layout with a RelativeLayout root, a logo ImageView and
 * a TextView. Each inflate overload builds the tree from R.layout.colored_notification_layout and
 * passes it to bind. bind finds the children by id and returns a binding, or throws with the first
 * missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ColoredNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from the one root view and not
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout colorNotifctnContainer;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView text;

  public ColoredNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorNotifctnContainer, @NonNull ImageView imageLogo,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.colorNotifctnContainer = colorNotifctnContainer;
    this.imageLogo = imageLogo;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColoredNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColoredNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the parent's layout params
    // without adding the view. The add happens below only on request, so parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.colored_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColoredNotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before any child is checked.
      RelativeLayout colorNotifctnContainer = (RelativeLayout) rootView;

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ColoredNotificationLayoutBinding((RelativeLayout) rootView,
          colorNotifctnContainer, imageLogo, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
