/*
 * Binds the custom_notification_layout layout: a RelativeLayout root holding three TextViews and
 * two ImageViews, exposed as fields alongside the root. The inflate overloads build the tree and
 * pass it to bind. bind checks current_time, image_logo, share, text and view in that order, and
 * stops at the first missing one with a NullPointerException carrying its resource name.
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

public final class CustomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view, not a separate child, so changing its padding or background changes
   * the whole layout.
   */
  @NonNull
  public final RelativeLayout colorNotifctnContainer;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView view;

  public CustomNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorNotifctnContainer, @NonNull TextView currentTime,
      @NonNull ImageView imageLogo, @NonNull TextView share, @NonNull TextView text,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.colorNotifctnContainer = colorNotifctnContainer;
    this.currentTime = currentTime;
    this.imageLogo = imageLogo;
    this.share = share;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is what gets bound; when attachToParent
    // is true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it is never the cause of a missing-id
      // exception; a non-RelativeLayout root fails this cast.
      RelativeLayout colorNotifctnContainer = (RelativeLayout) rootView;

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only if all five lookups returned views, so every field of the new instance is
      // set.
      return new CustomNotificationLayoutBinding((RelativeLayout) rootView, colorNotifctnContainer,
          currentTime, imageLogo, share, text, view);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
