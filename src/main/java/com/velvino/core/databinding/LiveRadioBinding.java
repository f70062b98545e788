/*
 * Holds typed references to the six named children of the live radio layout, whose root is a
 * ScrollView. The inflate overloads create the view tree and hand it to bind, and bind also
 * accepts a view inflated elsewhere. bind checks the children in a fixed order and returns a
 * binding only when every one is present. Each typed local forces a cast on assignment. If a
 * layout gives one of these ids to a view of another class, bind fails with ClassCastException
 * instead of the missing-view error.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class LiveRadioBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RobotoRegularTextView comingUpNext;

  @NonNull
  public final RobotoBoldTextView nowPlayingText;

  @NonNull
  public final AppCompatImageButton playPauseIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NetworkImageView showImage;

  @NonNull
  public final SeekBar volumeSeekBar;

  public LiveRadioBinding(@NonNull ScrollView rootView,
      @NonNull RobotoRegularTextView comingUpNext,
      @NonNull RobotoBoldTextView nowPlayingText,
      @NonNull AppCompatImageButton playPauseIv,
      @NonNull ProgressBar progressBar,
      @NonNull NetworkImageView showImage,
      @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.comingUpNext = comingUpNext;
    this.nowPlayingText = nowPlayingText;
    this.playPauseIv = playPauseIv;
    this.progressBar = progressBar;
    this.showImage = showImage;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout params from the XML until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, so bind always receives
    // the layout root and never the parent.
    View root = inflater.inflate(R.layout.live_radio, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRadioBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // The ids are tried in this order. When more than one is missing, the order decides which id
      // the exception reports.
      id = R.id.coming_up_next;
      RobotoRegularTextView comingUpNext = ViewBindings.findChildViewById(rootView, id);
      if (comingUpNext == null) {
        break missingId;
      }

      id = R.id.now_playing_text;
      RobotoBoldTextView nowPlayingText = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingText == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      AppCompatImageButton playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_image;
      NetworkImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ScrollView.
      return new LiveRadioBinding((ScrollView) rootView, comingUpNext, nowPlayingText, playPauseIv,
          progressBar, showImage, volumeSeekBar);
    }
    // getResourceName returns the package:type/entry form. It throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
