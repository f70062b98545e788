/*
 * Holds typed references to the views of radio_inversenotification_layout under a RelativeLayout
 * root: close and play/pause buttons, title and content texts, a current-time label, a loader and
 * an icon. The inflate overloads create the layout and pass its root to bind. bind looks up all
 * seven children by id in a fixed order and constructs the holder only when every one is found;
 * otherwise it throws with the name of the first missing id. Unlike
 * RadioNotificationLayoutBinding, it exposes no separate container field, so the root is reached
 * only through getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class RadioInversenotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView ndtvIcon;

  @NonNull
  public final ImageButton playPause;

  /**
   * Assigns each reference as given, and nothing here checks for null. Views passed in directly
   * are the caller's responsibility, while bind supplies only views it has found.
   */
  public RadioInversenotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView contentText,
      @NonNull TextView contentTitle, @NonNull TextView currentTime, @NonNull ProgressBar loader,
      @NonNull ImageView ndtvIcon, @NonNull ImageButton playPause) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.currentTime = currentTime;
    this.loader = loader;
    this.ndtvIcon = ndtvIcon;
    this.playPause = playPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioInversenotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioInversenotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the layout params fit that parent. A true
    // attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.radio_inversenotification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioInversenotificationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks follow the field order, close_btn through play_pause. Because id is overwritten just
    // before each search, a break leaves it on the first view not found: when loader and ndtv_icon
    // are both absent, for example, loader is reported.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.ndtv_icon;
      ImageView ndtvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ndtvIcon == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a RelativeLayout
      // therefore passes every check and then throws ClassCastException here.
      return new RadioInversenotificationLayoutBinding((RelativeLayout) rootView, closeBtn,
          contentText, contentTitle, currentTime, loader, ndtvIcon, playPause);
    }
    // Reached only through a break. The resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
