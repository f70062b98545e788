/*
 * Binds an inline-video layout rooted at a ConstraintLayout to typed fields for eight child views,
 * among them an ExoPlayer PlayerView and a Material CircularProgressIndicator. The inflate
 * overloads create the view tree and pass it to bind. bind finds each child by id in a fixed order
 * and returns a binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemInlineVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final ImageView autoplay;

  @NonNull
  public final ImageView blockedImage;

  @NonNull
  public final CircularProgressIndicator playerProgress;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final StyledTextView tvVideoTitle;

  @NonNull
  public final ImageButton unmute;

  /**
   * Only stores the given references; the guarantee that all are non-null comes from bind, not
   * from this constructor.
   */
  public ItemInlineVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adUiContainer, @NonNull ImageView autoplay,
      @NonNull ImageView blockedImage, @NonNull CircularProgressIndicator playerProgress,
      @NonNull PlayerView playerView, @NonNull ImageView storyImage,
      @NonNull StyledTextView tvVideoTitle, @NonNull ImageButton unmute) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.autoplay = autoplay;
    this.blockedImage = blockedImage;
    this.playerProgress = playerProgress;
    this.playerView = playerView;
    this.storyImage = storyImage;
    this.tvVideoTitle = tvVideoTitle;
    this.unmute = unmute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself and uses parent, when
    // given, only to build its layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_inline_video_view, parent, false);
    // Passing true without a parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor; id always holds the last id
    // searched, so the error names the first view not found in this order.
    missingId: {
      id = R.id.ad_ui_container;
      FrameLayout adUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (adUiContainer == null) {
        break missingId;
      }

      id = R.id.autoplay;
      ImageView autoplay = ViewBindings.findChildViewById(rootView, id);
      if (autoplay == null) {
        break missingId;
      }

      id = R.id.blocked_image;
      ImageView blockedImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedImage == null) {
        break missingId;
      }

      id = R.id.player_progress;
      CircularProgressIndicator playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The assignment casts the found view, so a view of another type under this id throws
      // ClassCastException instead of breaking out to the missing-id message.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      StyledTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemInlineVideoViewBinding((ConstraintLayout) rootView, adUiContainer, autoplay,
          blockedImage, playerProgress, playerView, storyImage, tvVideoTitle, unmute);
    }
    // Turns the numeric id into its resource name, so a missing unmute button, for example, yields
    // a message ending in ":id/unmute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
