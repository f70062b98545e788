/*
 * Gives typed access to the picture_notification_collapsed layout: a RelativeLayout root holding a
 * logo image, a container, and title and text views. The inflate overloads create the tree and
 * pass the root to bind. bind looks up each required child in field order and builds the binding
 * from the found views and the root. If any child is missing, bind throws with that view's
 * resource name.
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

public final class PictureNotificationCollapsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout newsContainer;

  /**
   * This is the root RelativeLayout itself, not a child, because bind assigns it from rootView
   * without a lookup.
   */
  @NonNull
  public final RelativeLayout pictureViewLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public PictureNotificationCollapsedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLogo, @NonNull LinearLayout newsContainer,
      @NonNull RelativeLayout pictureViewLayout, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.newsContainer = newsContainer;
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
  public static PictureNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the view is added by hand,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.picture_notification_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureNotificationCollapsedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The check order is image_logo, news_container, text, title. For example, with the first
    // three present and title absent, id is R.id.title at the break, so the message names title
    // and no earlier view.
    missingId: {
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

      // This cast sits between lookups but is not checked for null. A non-RelativeLayout root
      // fails here with ClassCastException before text and title are even looked up.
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

      return new PictureNotificationCollapsedBinding((RelativeLayout) rootView, imageLogo,
          newsContainer, pictureViewLayout, text, title);
    }
    // This is reached only through a break, with id set to the first view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
