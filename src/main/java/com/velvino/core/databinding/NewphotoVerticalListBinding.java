/*
 * Binds a layout whose RelativeLayout root holds an ImageView, a CircularView and two HtmlTextview
 * children. inflate builds the tree detached and passes it to bind. bind casts the root into
 * mainLayout, then finds the four children in order and throws for the first one missing. rootView
 * and mainLayout therefore hold the same object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.CircularView;
import com.velvino.core.views.HtmlTextview;

public final class NewphotoVerticalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView photoImgView;

  @NonNull
  public final CircularView photoNumber;

  @NonNull
  public final HtmlTextview photoSource;

  @NonNull
  public final HtmlTextview photoTitle;

  public NewphotoVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView photoImgView,
      @NonNull CircularView photoNumber, @NonNull HtmlTextview photoSource,
      @NonNull HtmlTextview photoTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.photoImgView = photoImgView;
    this.photoNumber = photoNumber;
    this.photoSource = photoSource;
    this.photoTitle = photoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewphotoVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewphotoVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newphoto_vertical_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewphotoVerticalListBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing-view check.
    RelativeLayout mainLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      ImageView photoImgView = ViewBindings.findChildViewById(rootView, R.id.photo_img_view);
      if (photoImgView == null) {
        id = R.id.photo_img_view;
        break missingId;
      }

      // The ids here mix snake_case and camelCase. The R constants follow the layout's ids
      // exactly, so renaming an id there changes the constant referenced here.
      CircularView photoNumber = ViewBindings.findChildViewById(rootView, R.id.photoNumber);
      if (photoNumber == null) {
        id = R.id.photoNumber;
        break missingId;
      }

      HtmlTextview photoSource = ViewBindings.findChildViewById(rootView, R.id.photo_source);
      if (photoSource == null) {
        id = R.id.photo_source;
        break missingId;
      }

      HtmlTextview photoTitle = ViewBindings.findChildViewById(rootView, R.id.photoTitle);
      if (photoTitle == null) {
        id = R.id.photoTitle;
        // Example: if photo_source and photoTitle are both absent, only photo_source is reported,
        // because its check comes first.
        break missingId;
      }

      return new NewphotoVerticalListBinding((RelativeLayout) rootView, mainLayout, photoImgView,
          photoNumber, photoSource, photoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
