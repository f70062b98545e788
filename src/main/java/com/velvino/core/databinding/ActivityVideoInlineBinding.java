/*
 * Binds the inline video activity layout, whose root is a LinearLayout, to its ad container, its
 * play container frame and its toolbar. The inflate overloads always finish in bind, which looks
 * up the three children in that order. If one is absent it throws NullPointerException naming the
 * resource of the first missing view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ActivityVideoInlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final Toolbar toolbarActionbar;

  public ActivityVideoInlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull FrameLayout playContainer,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.playContainer = playContainer;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent itself only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_video_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoInlineBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labelled block with id set to the missing view, so the
    // exception after the block reports that view by resource name.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.play_container;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Reached only when all three children are found; the root is then cast to LinearLayout.
      return new ActivityVideoInlineBinding((LinearLayout) rootView, adContainer, playContainer,
          toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
