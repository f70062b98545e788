/*
 * Binds the live TV layout, whose root is a LinearLayout, to its blocked image, its full-screen
 * content frame and its toolbar. The inflate overloads always finish in bind, which looks up the
 * three views in that order. If one is missing it throws NullPointerException naming the resource
 * of the first missing view, so a layout that drops any of them fails here.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ActivityLivetvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blockedImage;

  @NonNull
  public final FrameLayout fullscreenContent;

  @NonNull
  public final Toolbar toolbarActionbar;

  public ActivityLivetvBinding(@NonNull LinearLayout rootView, @NonNull ImageView blockedImage,
      @NonNull FrameLayout fullscreenContent, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.blockedImage = blockedImage;
    this.fullscreenContent = fullscreenContent;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivetvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivetvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent itself when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_livetv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivetvBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of the labelled block with id still set to that
    // view's id, which the code after the block turns into its resource name for the error.
    missingId: {
      id = R.id.blocked_image;
      ImageView blockedImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedImage == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      FrameLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is then cast to LinearLayout.
      return new ActivityLivetvBinding((LinearLayout) rootView, blockedImage, fullscreenContent,
          toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
