/*
 * Binds the nonparallax_full_photo layout: a RelativeLayout root holding a TouchImageView and a
 * ProgressBar. bind looks up fullPhoto first and progressBar second, uses the root itself as
 * mainLayout, and throws a NullPointerException naming the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.TouchImageView;

public final class NonparallaxFullPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView fullPhoto;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  public NonparallaxFullPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView fullPhoto, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fullPhoto = fullPhoto;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonparallaxFullPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the layout file are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonparallaxFullPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the addView below is called on
    // it.
    View root = inflater.inflate(R.layout.nonparallax_full_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonparallaxFullPhotoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fullPhoto;
      TouchImageView fullPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fullPhoto == null) {
        break missingId;
      }

      // mainLayout is the root itself, cast between the two lookups. id still holds R.id.fullPhoto
      // at this point, and no break can occur before it is reassigned.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView fills both the private root and mainLayout, so getRoot() and mainLayout are the
      // same object.
      return new NonparallaxFullPhotoBinding((RelativeLayout) rootView, fullPhoto, mainLayout,
          progressBar);
    }
    // If progress_bar were absent, id would hold R.id.progressBar here, and the message would end
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
