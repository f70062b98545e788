/*
 * Holds direct references to the views of the podcast list item layout, so callers reach the
 * progress indicator, text fields, thumbnail and play/pause image without repeated lookups. A
 * caller either inflates the layout through an inflate overload or passes an already inflated root
 * to bind, and both routes end in bind. bind looks up each child by id in a fixed order and stops
 * at the first one that is absent. The root must be a ConstraintLayout, because bind casts it and
 * stores it both as the root and as itemLayout. The fields are final and set once in the
 * constructor.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemViewPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final RobotoRegularTextView itemDate;

  @NonNull
  public final RobotoRegularTextView itemDesc;

  @NonNull
  public final RobotoRegularTextView itemDuration;

  /**
   * Refers to the root view itself rather than a looked-up child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final RelativeLayout relativeLayout;

  public ItemViewPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularProgress, @NonNull View emptySpace,
      @NonNull RobotoRegularTextView itemDate, @NonNull RobotoRegularTextView itemDesc,
      @NonNull RobotoRegularTextView itemDuration, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView itemThumbnail, @NonNull RobotoRegularTextView itemTitle,
      @NonNull ImageView playPause, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.emptySpace = emptySpace;
    this.itemDate = itemDate;
    this.itemDesc = itemDesc;
    this.itemDuration = itemDuration;
    this.itemLayout = itemLayout;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.playPause = playPause;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the inflated root itself rather than
    // the parent; attaching is done separately afterwards. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_view_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found; later ids are never checked.
    missingId: {
      id = R.id.circular_progress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.emptySpace;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.item_date;
      RobotoRegularTextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_desc;
      RobotoRegularTextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_duration;
      RobotoRegularTextView itemDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDuration == null) {
        break missingId;
      }

      // Casts instead of looking up; a root of another type throws ClassCastException here, after
      // the first five children have already been found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_thumbnail;
      AppCompatImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      RobotoRegularTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ItemViewPodcastBinding((ConstraintLayout) rootView, circularProgress, emptySpace,
          itemDate, itemDesc, itemDuration, itemLayout, itemThumbnail, itemTitle, playPause,
          relativeLayout);
    }
    // Reached only through a break. The int id is turned into its resource name so that the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
