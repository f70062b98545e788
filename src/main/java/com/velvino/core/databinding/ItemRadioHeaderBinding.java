/*
 * Binds the radio header layout: a root LinearLayout containing a now-playing CardView, a
 * play/pause image button, a bold title text and a show image. inflate builds the layout and
 * passes the root to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

public final class ItemRadioHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the layout's root element must be one for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNowPlaying;

  @NonNull
  public final AppCompatImageButton playPauseIv;

  @NonNull
  public final RobotoBoldTextView radioTitle;

  @NonNull
  public final ImageView showImage;

  /**
   * The constructor stores what it is given without checks; bind is the path that guarantees every
   * view exists.
   */
  public ItemRadioHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNowPlaying,
      @NonNull AppCompatImageButton playPauseIv, @NonNull RobotoBoldTextView radioTitle,
      @NonNull ImageView showImage) {
    this.rootView = rootView;
    this.cvNowPlaying = cvNowPlaying;
    this.playPauseIv = playPauseIv;
    this.radioTitle = radioTitle;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToParent true calls addView on it, so it
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_radio_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw can report which view was not found.
    int id;
    // A null lookup breaks out here and skips the remaining ids; the return runs only when all
    // four are found.
    missingId: {
      id = R.id.cv_now_playing;
      CardView cvNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (cvNowPlaying == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      AppCompatImageButton playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.radio_title;
      RobotoBoldTextView radioTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      id = R.id.show_image;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookups
      // have passed.
      return new ItemRadioHeaderBinding((LinearLayout) rootView, cvNowPlaying, playPauseIv,
          radioTitle, showImage);
    }
    // Example: without show_image the message is "Missing required view with ID: " plus a
    // package-qualified name ending in id/show_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
