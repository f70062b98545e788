/*
 * Binds an inline-video item layout whose root is a FrameLayout to typed fields for its child
 * views. inflate builds the view tree and hands it to bind. bind first takes the root itself as
 * flInlineContainer, then looks up ten children by id in a fixed order, and constructs the binding
 * only when all ten are found. A missing child stops bind with a NullPointerException naming that
 * id, so bind never returns a partly filled binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemInlineVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same view as rootView, because bind assigns the root to it instead of searching
   * for a child, so changes made through it also affect the view returned by getRoot.
   */
  @NonNull
  public final FrameLayout flInlineContainer;

  @NonNull
  public final FrameLayout flPlayPause;

  @NonNull
  public final ImageButton idIbUnmute;

  @NonNull
  public final ImageView imgTempFrame;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RelativeLayout rlInlineContainer;

  @NonNull
  public final RelativeLayout rlMediaContainer;

  @NonNull
  public final FrameLayout tempImgaeLayout;

  @NonNull
  public final StyledTextView tvVideoTitle;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final FrameLayout videoFrame;

  /**
   * Only stores references; nothing here checks for null or checks that flInlineContainer is
   * rootView, and bind makes both hold by passing the root for both arguments.
   */
  public ItemInlineVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flInlineContainer, @NonNull FrameLayout flPlayPause,
      @NonNull ImageButton idIbUnmute, @NonNull ImageView imgTempFrame,
      @NonNull ProgressBar loadingIndicator, @NonNull RelativeLayout rlInlineContainer,
      @NonNull RelativeLayout rlMediaContainer, @NonNull FrameLayout tempImgaeLayout,
      @NonNull StyledTextView tvVideoTitle, @NonNull ImageView videoBtn,
      @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.flInlineContainer = flInlineContainer;
    this.flPlayPause = flPlayPause;
    this.idIbUnmute = idIbUnmute;
    this.imgTempFrame = imgTempFrame;
    this.loadingIndicator = loadingIndicator;
    this.rlInlineContainer = rlInlineContainer;
    this.rlMediaContainer = rlMediaContainer;
    this.tempImgaeLayout = tempImgaeLayout;
    this.tvVideoTitle = tvVideoTitle;
    this.videoBtn = videoBtn;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlineVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlineVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root; attachToRoot stays false so
    // the returned view is the layout root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_inline_video_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlineVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails at once with
      // ClassCastException, ahead of any missing-id check.
      FrameLayout flInlineContainer = (FrameLayout) rootView;

      // Each lookup sets id before searching, so a break leaves id naming the view that was not
      // found; since lookups run in field order, only the first missing one is reported.
      id = R.id.fl_play_pause;
      FrameLayout flPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (flPlayPause == null) {
        break missingId;
      }

      id = R.id.id_ib_unmute;
      ImageButton idIbUnmute = ViewBindings.findChildViewById(rootView, id);
      if (idIbUnmute == null) {
        break missingId;
      }

      id = R.id.img_temp_frame;
      ImageView imgTempFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgTempFrame == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rl_inline_container;
      RelativeLayout rlInlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlInlineContainer == null) {
        break missingId;
      }

      id = R.id.rl_media_container;
      RelativeLayout rlMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaContainer == null) {
        break missingId;
      }

      id = R.id.tempImgae_layout;
      FrameLayout tempImgaeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempImgaeLayout == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      StyledTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_btn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      return new ItemInlineVideoLayoutBinding((FrameLayout) rootView, flInlineContainer, flPlayPause,
          idIbUnmute, imgTempFrame, loadingIndicator, rlInlineContainer, rlMediaContainer,
          tempImgaeLayout, tvVideoTitle, videoBtn, videoFrame);
    }
    // Converts the failing id to its full resource name for the message, so a missing video_frame,
    // for example, gives text ending in ":id/video_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
