/*
 * Binds the photo list item layout, a LinearLayout root holding a thumbnail and two text views, to
 * final fields. The inflate overloads create the hierarchy and call bind, which looks up the three
 * children in sequence and constructs the binding only when all are found. The first missing child
 * ends binding with a NullPointerException naming its id.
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

public final class PhotoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  @NonNull
  public final RobotoRegularTextView noOfPhotosTv;

  public PhotoListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemThumbnail,
      @NonNull RobotoRegularTextView itemTitle, @NonNull RobotoRegularTextView noOfPhotosTv) {
    this.rootView = rootView;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.noOfPhotosTv = noOfPhotosTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so attaching happens only via addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing child. If item_title
    // is absent, no_of_photos_tv is never looked up and the message names item_title.
    missingId: {
      id = R.id.item_thumbnail;
      ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      RobotoRegularTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.no_of_photos_tv;
      RobotoRegularTextView noOfPhotosTv = ViewBindings.findChildViewById(rootView, id);
      if (noOfPhotosTv == null) {
        break missingId;
      }

      return new PhotoListItemBinding((LinearLayout) rootView, itemThumbnail, itemTitle,
          noOfPhotosTv);
    }
    // Turns the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
