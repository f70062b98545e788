/*
 * Binds the fragment_cube layout, whose FrameLayout root holds a placeholder image, a web view and
 * a button, to typed fields. The inflate methods create the views and pass the root to bind. bind
 * resolves the required children by id and fails on the first one that is missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

public final class FragmentCubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cubePlaceholder;

  @NonNull
  public final VideoEnabledWebview itemStoryContent;

  @NonNull
  public final FrameLayout newsDetailContainer;

  @NonNull
  public final Button transparentBtnCube;

  public FragmentCubeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView cubePlaceholder,
      @NonNull VideoEnabledWebview itemStoryContent, @NonNull FrameLayout newsDetailContainer,
      @NonNull Button transparentBtnCube) {
    this.rootView = rootView;
    this.cubePlaceholder = cubePlaceholder;
    this.itemStoryContent = itemStoryContent;
    this.newsDetailContainer = newsDetailContainer;
    this.transparentBtnCube = transparentBtnCube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, and only when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCubeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in order: placeholder, web view, then button. Only the first missing id is
      // reported.
      id = R.id.cube_placeholder;
      AppCompatImageView cubePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cubePlaceholder == null) {
        break missingId;
      }

      id = R.id.item_story_content;
      VideoEnabledWebview itemStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryContent == null) {
        break missingId;
      }

      // The root itself is the container, so newsDetailContainer and getRoot refer to one object.
      // A root of another type makes this cast throw ClassCastException.
      FrameLayout newsDetailContainer = (FrameLayout) rootView;

      id = R.id.transparent_btn_cube;
      Button transparentBtnCube = ViewBindings.findChildViewById(rootView, id);
      if (transparentBtnCube == null) {
        break missingId;
      }

      // The root is cast again for the private field, so both fields hold the same FrameLayout.
      return new FragmentCubeBinding((FrameLayout) rootView, cubePlaceholder, itemStoryContent,
          newsDetailContainer, transparentBtnCube);
    }
    // Reached only through a break, when id still holds the id that failed; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
