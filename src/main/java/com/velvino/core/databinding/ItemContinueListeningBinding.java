/*
 * Binds the continue-listening list item layout: a root ConstraintLayout holding a circular
 * progress indicator, a delete icon, a thumbnail, a title and a play/pause image. inflate builds
 * the layout and passes the root to bind. bind checks each required child in turn and throws a
 * NullPointerException naming the first missing one. itemLayout is not looked up; it is the root
 * view itself, so the root is reachable both as itemLayout and through getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemContinueListeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final AppCompatImageView continueListeningDelete;

  /**
   * Same object as rootView; changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  @NonNull
  public final ImageView playPause;

  public ItemContinueListeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularProgress,
      @NonNull AppCompatImageView continueListeningDelete, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView itemThumbnail, @NonNull RobotoRegularTextView itemTitle,
      @NonNull ImageView playPause) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.continueListeningDelete = continueListeningDelete;
    this.itemLayout = itemLayout;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.playPause = playPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinueListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinueListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_continue_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinueListeningBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the error message below names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.circular_progress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.continueListening_delete;
      AppCompatImageView continueListeningDelete = ViewBindings.findChildViewById(rootView, id);
      if (continueListeningDelete == null) {
        break missingId;
      }

      // The root is reused without a lookup or null check; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the later ids are checked. id still holds the
      // delete icon's id, but no break can occur until it is reassigned.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_thumbnail;
      // Lookups continue in layout order; the first null skips the remaining ones.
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

      // rootView is passed both as the root and, through itemLayout, as a child reference.
      return new ItemContinueListeningBinding((ConstraintLayout) rootView, circularProgress,
          continueListeningDelete, itemLayout, itemThumbnail, itemTitle, playPause);
    }
    // Example: a missing play_pause view yields "Missing required view with ID: " plus a
    // package-qualified name ending in id/play_pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
