/*
 * Gives typed access to fragment_shorts_play. Its FrameLayout root holds a CustomPlayerView, a
 * thumbnail image, and two LinearLayout containers alongside title and description TextViews.
 * inflate builds the tree and passes it to bind. bind casts the root to fill frame, looks up six
 * children in order, and returns the holder or throws naming the first absent child. frame and
 * rootView hold the same object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.shorts.exoplayer.CustomPlayerView;

public final class FragmentShortsPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView; bind fills it from the root cast rather than an id lookup.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Declared as the app's CustomPlayerView, so the layout's player_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public FragmentShortsPlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llTitle,
      @NonNull CustomPlayerView playerView, @NonNull AppCompatImageView thumbnail,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.llDesc = llDesc;
    this.llTitle = llTitle;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortsPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortsPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays off; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shorts_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortsPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before the children are searched.
      FrameLayout frame = (FrameLayout) rootView;

      // The two LinearLayouts are checked before the TextViews, so a tree missing both ll_desc and
      // tv_desc reports ll_desc.
      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      CustomPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentShortsPlayBinding((FrameLayout) rootView, frame, llDesc, llTitle,
          playerView, thumbnail, tvDesc, tvTitle);
    }
    // Example: a tree with every child except tv_title passes five checks and arrives here with id
    // set to R.id.tv_title, the final lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
