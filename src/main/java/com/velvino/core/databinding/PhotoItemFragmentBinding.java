/*
 * Exposes the views of the photo item fragment layout, rooted at a RelativeLayout, through final
 * fields. Both inflate overloads end in bind, which first takes the root as the main layout and
 * then locates each required child by id. Only when every lookup succeeds does it call the
 * constructor. An absent child stops binding with a NullPointerException that names it.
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
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class PhotoItemFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RobotoRegularTextView photoDescription;

  @NonNull
  public final RobotoRegularTextView photoNumber;

  @NonNull
  public final RobotoRegularTextView photoTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TouchImageView thumbImage;

  public PhotoItemFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull RobotoRegularTextView photoDescription,
      @NonNull RobotoRegularTextView photoNumber, @NonNull RobotoRegularTextView photoTitle,
      @NonNull ProgressBar progressBar, @NonNull TouchImageView thumbImage) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.photoDescription = photoDescription;
    this.photoNumber = photoNumber;
    this.photoTitle = photoTitle;
    this.progressBar = progressBar;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only shapes layout params. The later
    // addView does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.photo_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so after a break id names the first child not
    // found. For example, if photoTitle is missing, progressBar and thumbImage are never searched,
    // and the message names photoTitle.
    missingId: {
      // mainLayout is the root itself, so getRoot and mainLayout return the same object. The cast
      // comes before any lookup, so a root of the wrong type fails with ClassCastException before
      // any id is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.photo_description;
      RobotoRegularTextView photoDescription = ViewBindings.findChildViewById(rootView, id);
      if (photoDescription == null) {
        break missingId;
      }

      id = R.id.photoNumber;
      RobotoRegularTextView photoNumber = ViewBindings.findChildViewById(rootView, id);
      if (photoNumber == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      RobotoRegularTextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      TouchImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The root is passed both as rootView and as mainLayout, matching the cast at the start of
      // the block.
      return new PhotoItemFragmentBinding((RelativeLayout) rootView, mainLayout, photoDescription,
          photoNumber, photoTitle, progressBar, thumbImage);
    }
    // Converts the recorded numeric id into a resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
