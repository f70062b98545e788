/*
 * Gives typed access to the header text, image and title views of the prime_show_list_item layout,
 * whose root is a RelativeLayout. The inflate overloads create the layout and pass its root to
 * bind. bind looks up the three children by id and builds the holder, or throws naming the first
 * id that is not found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class PrimeShowListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView showsImage;

  @NonNull
  public final TextView showsTitle;

  public PrimeShowListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView showsImage, @NonNull TextView showsTitle) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.showsImage = showsImage;
    this.showsTitle = showsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeShowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeShowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the layout params match the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.prime_show_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeShowListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order header_text, shows_image, shows_title, and id always holds the one
    // being tried. The exception therefore reports the first absent view.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.shows_image;
      ImageView showsImage = ViewBindings.findChildViewById(rootView, id);
      if (showsImage == null) {
        break missingId;
      }

      id = R.id.shows_title;
      TextView showsTitle = ViewBindings.findChildViewById(rootView, id);
      if (showsTitle == null) {
        break missingId;
      }

      return new PrimeShowListItemBinding((RelativeLayout) rootView, headerText, showsImage,
          showsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
