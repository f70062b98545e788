/*
 * Binds the you_yube_api layout, whose only named child is youtubeLayout: inflate creates the tree
 * from that layout, and bind finds the frame by ID and pairs it with the RelativeLayout root. If
 * the frame is absent, bind throws a NullPointerException naming the ID instead of returning a
 * binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class YouYubeApiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout youtubeLayout;

  public YouYubeApiBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout youtubeLayout) {
    this.rootView = rootView;
    this.youtubeLayout = youtubeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouYubeApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouYubeApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the addView below is the only place the root joins the parent; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.you_yube_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouYubeApiBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only come from youtube_layout, yet the same
    // resource-name message is built after it.
    missingId: {
      id = R.id.youtube_layout;
      FrameLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      return new YouYubeApiBinding((RelativeLayout) rootView, youtubeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
