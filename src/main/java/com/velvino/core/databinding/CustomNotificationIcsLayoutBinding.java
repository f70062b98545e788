/*
 * Binds the custom_notification_ics_layout layout and gives direct access to its RelativeLayout
 * root, an ImageView and a TextView. inflate creates the view tree and passes it to bind. bind
 * looks up image_logo and then text, and throws a NullPointerException naming whichever id is
 * absent.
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

public final class CustomNotificationIcsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root itself rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout colorNotifctnContainer;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView text;

  public CustomNotificationIcsLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static CustomNotificationIcsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationIcsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the inflated root; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_notification_ics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationIcsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the root is reused here, only two ids are checked; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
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

      return new CustomNotificationIcsLayoutBinding((RelativeLayout) rootView,
          colorNotifctnContainer, imageLogo, text);
    }
    // id is the one whose lookup came back null, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
