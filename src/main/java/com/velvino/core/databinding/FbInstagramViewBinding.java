/*
 * Gives typed access to the six required child views of the fb_instagram_view layout, whose root
 * must be a LinearLayout. Both inflate overloads build the layout and route its root through bind,
 * which resolves each child by id in a fixed order and builds the binding only if all are present.
 * The first missing id aborts with a NullPointerException carrying its resource name, so a partly
 * filled binding is never returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

public final class FbInstagramViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id date_line must be an HtmlTextview, or the assignment in bind throws
   * ClassCastException; description carries the same requirement.
   */
  @NonNull
  public final HtmlTextview dateLine;

  @NonNull
  public final HtmlTextview description;

  @NonNull
  public final Button facebookBtn;

  @NonNull
  public final LinearLayout fbVideoContainer;

  @NonNull
  public final AppCompatImageView postImage;

  /**
   * Held only as a plain View, so any view type with id view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  public FbInstagramViewBinding(@NonNull LinearLayout rootView, @NonNull HtmlTextview dateLine,
      @NonNull HtmlTextview description, @NonNull Button facebookBtn,
      @NonNull LinearLayout fbVideoContainer, @NonNull AppCompatImageView postImage,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.dateLine = dateLine;
    this.description = description;
    this.facebookBtn = facebookBtn;
    this.fbVideoContainer = fbVideoContainer;
    this.postImage = postImage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbInstagramViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbInstagramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_instagram_view, parent, false);
    // addView on a null parent would throw, so passing attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbInstagramViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; when a lookup yields null the break carries that id to
    // the error path below, e.g. a layout lacking facebook_btn reports facebook_btn even if later
    // views are also missing.
    missingId: {
      id = R.id.date_line;
      HtmlTextview dateLine = ViewBindings.findChildViewById(rootView, id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextview description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      Button facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.fb_video_container;
      LinearLayout fbVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fbVideoContainer == null) {
        break missingId;
      }

      id = R.id.post_image;
      AppCompatImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all six children were found.
      return new FbInstagramViewBinding((LinearLayout) rootView, dateLine, description,
          facebookBtn, fbVideoContainer, postImage, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
