/*
 * Binds the expanded notification layout. inflate builds the tree from
 * R.layout.colored_notifictn_expanded_layout, then bind finds the current_time, image_logo, share,
 * text and view children under the RelativeLayout root and stores them in final fields. If any
 * child is absent, bind throws and no partly filled binding is returned.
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

public final class ColoredNotifictnExpandedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the root itself, so changes made through it and through getRoot touch the same
   * RelativeLayout.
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

  /**
   * Holds the ImageView found under R.id.view. It is the last lookup in bind, so its absence is
   * reported only when the four earlier children all exist.
   */
  @NonNull
  public final ImageView view;

  public ColoredNotifictnExpandedLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ColoredNotifictnExpandedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColoredNotifictnExpandedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.colored_notifictn_expanded_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColoredNotifictnExpandedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout colorNotifctnContainer = (RelativeLayout) rootView;

      // The lookups run in a fixed order and id is set before each one. If current_time and share
      // were both absent, the message would name current_time, since it is checked first.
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

      return new ColoredNotifictnExpandedLayoutBinding((RelativeLayout) rootView,
          colorNotifctnContainer, currentTime, imageLogo, share, text, view);
    }
    // getResourceName turns the int id into its readable resource name, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
