/*
 * Connects the views of the layout_podcast_bottom_sheet layout to typed, final fields. Either
 * inflate overload loads the layout and hands its root to bind. Bind looks up 18 required children
 * by id in a fixed order, then either builds the binding or throws naming the first id it could
 * not find. The root itself must be a CoordinatorLayout because bind casts it. Every field is set
 * once in the constructor and never reassigned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.mediaplayer.MediaPlayerSeekBar;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class LayoutPodcastBottomSheetBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; its declared type is why bind has to cast
   * the incoming view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RobotoBoldTextView currentDur;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView fastFwd;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatImageView playPauseDetail;

  @NonNull
  public final View playerDragDismissView;

  /**
   * A LinearLayout found inside the tree, separate from the CoordinatorLayout root; anything
   * needing the whole inflated hierarchy should go through getRoot rather than this field.
   */
  @NonNull
  public final LinearLayout podcastBottomSheet;

  @NonNull
  public final ConstraintLayout podcastCollapsableView;

  @NonNull
  public final ConstraintLayout podcastDetailedView;

  @NonNull
  public final AppCompatImageView podcastImage;

  @NonNull
  public final RobotoRegularTextView podcastName;

  /**
   * Declared as the app's MediaPlayerSeekBar, so the view with id podcast_progress must be that
   * class or a subclass. Otherwise the assignment in bind fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final MediaPlayerSeekBar podcastProgress;

  @NonNull
  public final RobotoBoldTextView podcastTitle;

  @NonNull
  public final RobotoRegularTextView publishDate;

  @NonNull
  public final AppCompatImageView rewind;

  @NonNull
  public final RobotoRegularTextView showName;

  @NonNull
  public final AppCompatImageView thumbSmall;

  @NonNull
  public final RobotoBoldTextView totalDur;

  /**
   * Stores the views as given without any null or ownership check; only bind guarantees that each
   * one was really found under the same root.
   */
  public LayoutPodcastBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RobotoBoldTextView currentDur, @NonNull View divider,
      @NonNull AppCompatImageView fastFwd, @NonNull AppCompatImageView playPause,
      @NonNull AppCompatImageView playPauseDetail, @NonNull View playerDragDismissView,
      @NonNull LinearLayout podcastBottomSheet,
      @NonNull ConstraintLayout podcastCollapsableView,
      @NonNull ConstraintLayout podcastDetailedView, @NonNull AppCompatImageView podcastImage,
      @NonNull RobotoRegularTextView podcastName,
      @NonNull MediaPlayerSeekBar podcastProgress,
      @NonNull RobotoBoldTextView podcastTitle, @NonNull RobotoRegularTextView publishDate,
      @NonNull AppCompatImageView rewind, @NonNull RobotoRegularTextView showName,
      @NonNull AppCompatImageView thumbSmall, @NonNull RobotoBoldTextView totalDur) {
    this.rootView = rootView;
    this.currentDur = currentDur;
    this.divider = divider;
    this.fastFwd = fastFwd;
    this.playPause = playPause;
    this.playPauseDetail = playPauseDetail;
    this.playerDragDismissView = playerDragDismissView;
    this.podcastBottomSheet = podcastBottomSheet;
    this.podcastCollapsableView = podcastCollapsableView;
    this.podcastDetailedView = podcastDetailedView;
    this.podcastImage = podcastImage;
    this.podcastName = podcastName;
    this.podcastProgress = podcastProgress;
    this.podcastTitle = podcastTitle;
    this.publishDate = publishDate;
    this.rewind = rewind;
    this.showName = showName;
    this.thumbSmall = thumbSmall;
    this.totalDur = totalDur;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to produce LayoutParams
    // from, so the caller sets its size when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodcastBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, while parent still supplies LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_podcast_bottom_sheet, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore needs a non-null parent; a null
      // parent with true ends in a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodcastBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // The code after the block runs only when a view is missing, and the return inside runs only
    // when all 18 were found.
    missingId: {
      // Checks run in this order, so when several views are absent the message names the earliest
      // one; with both divider and rewind missing, id is left at R.id.divider.
      id = R.id.currentDur;
      RobotoBoldTextView currentDur = ViewBindings.findChildViewById(rootView, id);
      if (currentDur == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fastFwd;
      AppCompatImageView fastFwd = ViewBindings.findChildViewById(rootView, id);
      if (fastFwd == null) {
        break missingId;
      }

      id = R.id.play_pause;
      AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.play_pause_detail;
      AppCompatImageView playPauseDetail = ViewBindings.findChildViewById(rootView, id);
      if (playPauseDetail == null) {
        break missingId;
      }

      id = R.id.playerDragDismissView;
      View playerDragDismissView = ViewBindings.findChildViewById(rootView, id);
      if (playerDragDismissView == null) {
        break missingId;
      }

      id = R.id.podcast_bottom_sheet;
      LinearLayout podcastBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (podcastBottomSheet == null) {
        break missingId;
      }

      id = R.id.podcastCollapsableView;
      ConstraintLayout podcastCollapsableView = ViewBindings.findChildViewById(rootView, id);
      if (podcastCollapsableView == null) {
        break missingId;
      }

      id = R.id.podcastDetailedView;
      ConstraintLayout podcastDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (podcastDetailedView == null) {
        break missingId;
      }

      id = R.id.podcast_image;
      AppCompatImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.podcast_name;
      RobotoRegularTextView podcastName = ViewBindings.findChildViewById(rootView, id);
      if (podcastName == null) {
        break missingId;
      }

      id = R.id.podcast_progress;
      MediaPlayerSeekBar podcastProgress = ViewBindings.findChildViewById(rootView, id);
      if (podcastProgress == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      RobotoBoldTextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.publish_date;
      RobotoRegularTextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.rewind;
      AppCompatImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.show_name;
      RobotoRegularTextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.thumb_small;
      AppCompatImageView thumbSmall = ViewBindings.findChildViewById(rootView, id);
      if (thumbSmall == null) {
        break missingId;
      }

      id = R.id.totalDur;
      RobotoBoldTextView totalDur = ViewBindings.findChildViewById(rootView, id);
      if (totalDur == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, even when every child
      // was found.
      return new LayoutPodcastBottomSheetBinding((CoordinatorLayout) rootView, currentDur, divider,
          fastFwd, playPause, playPauseDetail, playerDragDismissView, podcastBottomSheet,
          podcastCollapsableView, podcastDetailedView, podcastImage, podcastName, podcastProgress,
          podcastTitle, publishDate, rewind, showName, thumbSmall, totalDur);
    }
    // getResourceName yields a full name of the form package:id/entry, for example ending in
    // id/thumb_small when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning a partly filled
    // binding, so no field can ever hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
