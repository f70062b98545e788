/*
 * Builds a typed holder for the item_slider layout, with a ConstraintLayout root, an ImageView and
 * a StyledTextView. Each inflate call passes the inflated root to bind. bind looks up
 * slider_imageview before slider_text and builds the holder only when both exist. Otherwise it
 * throws a NullPointerException naming whichever id failed first.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sliderImageview;

  @NonNull
  public final StyledTextView sliderText;

  public ItemSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sliderImageview,
      @NonNull StyledTextView sliderText) {
    this.rootView = rootView;
    this.sliderImageview = sliderImageview;
    this.sliderText = sliderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent sets up the root's layout parameters. Attaching happens only
    // through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return. Control then falls to the error lines, with id
    // set to the lookup that found nothing.
    missingId: {
      id = R.id.slider_imageview;
      ImageView sliderImageview = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageview == null) {
        break missingId;
      }

      id = R.id.slider_text;
      // The StyledTextView type is fixed here. A slider_text view of another class throws
      // ClassCastException on this assignment before the null check.
      StyledTextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind rejects views whose top level is a different
      // layout class.
      return new ItemSliderBinding((ConstraintLayout) rootView, sliderImageview, sliderText);
    }
    // If both children are absent, slider_imageview is checked first, so its name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
