/*
 * Binds a comment header row rooted in a LinearLayout. It holds a nested LinearLayout under
 * R.id.more, name and time TextViews, and an AppCompatImageView under R.id.round_image. inflate
 * builds the tree from R.layout.comment_name_item, and bind resolves the four children in order.
 * bind returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class CommentNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child LinearLayout found by id and is a separate view from rootView, even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView roundImage;

  @NonNull
  public final TextView time;

  public CommentNameItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout more,
      @NonNull TextView name, @NonNull AppCompatImageView roundImage, @NonNull TextView time) {
    this.rootView = rootView;
    this.more = more;
    this.name = name;
    this.roundImage = roundImage;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The view is attached below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.comment_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentNameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.round_image;
      // findChildViewById returns its generic type, so the view under round_image must be an
      // AppCompatImageView or a subclass, or this assignment throws a ClassCastException.
      AppCompatImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after the four lookups, so a wrong root type
      // fails here only once every child is present.
      return new CommentNameItemBinding((LinearLayout) rootView, more, name, roundImage, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
