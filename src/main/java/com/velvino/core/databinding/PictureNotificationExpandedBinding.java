/*
 * Gives typed access to the picture_notification_expanded layout: a RelativeLayout root with two
 * extra images beyond the logo, container, title and text. The inflate overloads create the tree
 * and hand its root to bind. bind looks up each required child in field order and builds the
 * binding from those views plus the root. If a child is missing, bind stops there and throws with
 * its resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class PictureNotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconPadding;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final ImageView pictureView;

  /**
   * This holds the root RelativeLayout, not a separate child view, because bind takes it from
   * rootView directly.
   */
  @NonNull
  public final RelativeLayout pictureViewLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public PictureNotificationExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconPadding, @NonNull ImageView imageLogo,
      @NonNull LinearLayout newsContainer, @NonNull ImageView pictureView,
      @NonNull RelativeLayout pictureViewLayout, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconPadding = iconPadding;
    this.imageLogo = imageLogo;
    this.newsContainer = newsContainer;
    this.pictureView = pictureView;
    this.pictureViewLayout = pictureViewLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Adding happens below, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.picture_notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureNotificationExpandedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order icon_padding, image_logo, news_container, picture_view, text,
    // title. For example, if picture_view is the only missing view, id is R.id.picture_view at the
    // break. If icon_padding is also missing, icon_padding is reported instead, since it is
    // checked first.
    missingId: {
      id = R.id.icon_padding;
      ImageView iconPadding = ViewBindings.findChildViewById(rootView, id);
      if (iconPadding == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.news_container;
      LinearLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.picture_view;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first four
      // lookups and before text and title.
      RelativeLayout pictureViewLayout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PictureNotificationExpandedBinding((RelativeLayout) rootView, iconPadding,
          imageLogo, newsContainer, pictureView, pictureViewLayout, text, title);
    }
    // Only a break reaches this line, so id always names the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
