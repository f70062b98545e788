/*
 * Binds the layout_drag_dismiss layout. Its root is an ElasticDragDismissFrameLayout containing a
 * background image, a progress bar, headline text, a bottom line and two RelativeLayout
 * containers. inflate creates the tree and passes its root to bind. bind looks up five children by
 * id and takes the sixth reference from the root itself. Any absent child ends bind with a
 * NullPointerException naming that id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.ElasticDragDismissFrameLayout;

public final class LayoutDragDismissBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissFrameLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Holds the same object as rootView. This field is public, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final ElasticDragDismissFrameLayout flElasticDragDismiss;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlContainerMain;

  @NonNull
  public final TextView tvHeadline;

  public LayoutDragDismissBinding(@NonNull ElasticDragDismissFrameLayout rootView,
      @NonNull View bottomLine, @NonNull ElasticDragDismissFrameLayout flElasticDragDismiss,
      @NonNull ImageView ivBackground, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlContainerMain,
      @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flElasticDragDismiss = flElasticDragDismiss;
    this.ivBackground = ivBackground;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.rlContainerMain = rlContainerMain;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public ElasticDragDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDragDismissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDragDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_drag_dismiss, parent, false);
    // The root is attached only here, after inflating with attachToRoot false. A null parent with
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDragDismissBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run bottom_line, iv_background, progress_bar, rl_container, rl_container_main,
    // tv_headline. The first null result breaks out with id still set to that view's id.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // This view is the root, so it is cast rather than looked up and cannot trigger the
      // missing-id path. A root of another type throws ClassCastException here. id is not
      // reassigned, so it still holds bottom_line until the next lookup.
      ElasticDragDismissFrameLayout flElasticDragDismiss = (ElasticDragDismissFrameLayout) rootView;

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_container_main;
      RelativeLayout rlContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerMain == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts refer to the same object that was passed
      // to bind.
      return new LayoutDragDismissBinding((ElasticDragDismissFrameLayout) rootView, bottomLine,
          flElasticDragDismiss, ivBackground, progressBar, rlContainer, rlContainerMain,
          tvHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
