/*
 * Wraps the picture style notification layout, rooted at a RelativeLayout, in a binding with final
 * fields for its text, image and container views. The inflate overloads build the hierarchy and
 * pass it to bind, which can also wrap an existing one. bind looks up each child by id in a fixed
 * order and constructs the binding only after all are found. On the first absent child it throws a
 * NullPointerException carrying that child's resource name.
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

public final class PictureStyleNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final RelativeLayout pictureViewLayout;

  @NonNull
  public final TextView share;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView text;

  public PictureStyleNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentTime, @NonNull ImageView imageLogo,
      @NonNull LinearLayout newsContainer, @NonNull ImageView pictureView,
      @NonNull RelativeLayout pictureViewLayout, @NonNull TextView share,
      @NonNull LinearLayout shareLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.imageLogo = imageLogo;
    this.newsContainer = newsContainer;
    this.pictureView = pictureView;
    this.pictureViewLayout = pictureViewLayout;
    this.share = share;
    this.shareLayout = shareLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureStyleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller is responsible for adding the returned
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureStyleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A given parent only shapes layout params, and addView
    // performs the attachment, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.picture_style_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureStyleNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set just before every lookup, so a break leaves it naming the first child
    // not found. If news_container is absent, the block exits there, the picture and share lookups
    // are skipped, and the message names news_container.
    missingId: {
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

      // pictureViewLayout is the root itself rather than a looked-up child, so it and getRoot
      // refer to the same RelativeLayout. The cast happens after four lookups have already
      // succeeded, and it leaves id unchanged.
      RelativeLayout pictureViewLayout = (RelativeLayout) rootView;

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as pictureViewLayout.
      return new PictureStyleNotificationBinding((RelativeLayout) rootView, currentTime,
          imageLogo, newsContainer, pictureView, pictureViewLayout, share, shareLayout, text);
    }
    // Resolves the recorded numeric id into its resource name so the exception message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
