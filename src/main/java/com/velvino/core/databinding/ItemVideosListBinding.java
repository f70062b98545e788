/*
 * Binds the video list row layout to typed fields. inflate loads the layout and hands its root to
 * bind, which looks up each required child by id and builds the holder. The root LinearLayout also
 * serves as the videoRow field, so only three child lookups happen. If any child is absent, bind
 * stops at the first one missing and throws rather than returning a partial object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemVideosListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView videoDuration;

  @NonNull
  public final LinearLayout videoRow;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final RobotoRegularTextView videoTitle;

  public ItemVideosListBinding(@NonNull final LinearLayout rootView,
      @NonNull final RobotoRegularTextView videoDuration, @NonNull final LinearLayout videoRow,
      @NonNull final ImageView videoThumb, @NonNull final RobotoRegularTextView videoTitle) {
    this.rootView = rootView;
    this.videoDuration = videoDuration;
    this.videoRow = videoRow;
    this.videoThumb = videoThumb;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the inflated root gets layout parameters from it, but attaching is
    // left to the next step. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    final View root = inflater.inflate(R.layout.item_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosListBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so on break the variable still names the
    // first view that was not found.
    missingId: {
      id = R.id.video_duration;
      final RobotoRegularTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // videoRow is the root cast, not a child lookup, so it is the same object getRoot returns. A
      // root that is not a LinearLayout fails here with a ClassCastException.
      final LinearLayout videoRow = (LinearLayout) rootView;

      id = R.id.video_thumb;
      final ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.video_title;
      final RobotoRegularTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemVideosListBinding((LinearLayout) rootView, videoDuration, videoRow, videoThumb,
          videoTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
