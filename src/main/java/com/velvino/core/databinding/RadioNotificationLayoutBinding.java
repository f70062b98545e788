/*
 * Binds radio_notification_layout, which has the same seven child views as the inverse variant
 * plus radioNotificationContainer, the RelativeLayout root itself. Callers inflate through an
 * inflate overload, which passes the new root to bind, or call bind on an existing root. bind
 * searches the children by id in a fixed order and builds the holder when all of them are present.
 * When one is missing, it throws naming the first absent id. All references are final once
 * constructed.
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

public final class RadioNotificationLayoutBinding implements ViewBinding {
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
   * The container is the root, so this field and getRoot() return the same view. No id lookup is
   * done for it.
   */
  @NonNull
  public final RelativeLayout radioNotificationContainer;

  public RadioNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView contentText,
      @NonNull TextView contentTitle, @NonNull TextView currentTime, @NonNull ProgressBar loader,
      @NonNull ImageView ndtvIcon, @NonNull ImageButton playPause,
      @NonNull RelativeLayout radioNotificationContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.currentTime = currentTime;
    this.loader = loader;
    this.ndtvIcon = ndtvIcon;
    this.playPause = playPause;
    this.radioNotificationContainer = radioNotificationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching happens afterwards through addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioNotificationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the view being sought. The thrown message names the first failure in the order
    // close_btn, content_text, content_title, current_time, loader, ndtv_icon, play_pause.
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

      // Taken by cast rather than by lookup. Because the cast comes after the checks, a root of
      // another type throws ClassCastException only once every child has been found.
      RelativeLayout radioNotificationContainer = (RelativeLayout) rootView;

      return new RadioNotificationLayoutBinding((RelativeLayout) rootView, closeBtn, contentText,
          contentTitle, currentTime, loader, ndtvIcon, playPause, radioNotificationContainer);
    }
    // Only a break reaches here. The numeric id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
