/*
 * Binds a reply row rooted in a LinearLayout. The row combines comment text, like and dislike
 * ImageViews with their counts, and a name, time and image header. inflate builds the tree from
 * R.layout.comment_reply_item, and bind resolves eight children by id in a fixed order. bind
 * returns a binding with every child field set, or throws a NullPointerException naming the first
 * absent id. Its ids are the same ones CommentListItemBinding and CommentNameItemBinding look up.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class CommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView dislikeBtn;

  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView name;

  /**
   * This is declared as ImageView, wider than the AppCompatImageView that CommentNameItemBinding
   * uses for the same round_image id, so any ImageView subclass is accepted here.
   */
  @NonNull
  public final ImageView roundImage;

  @NonNull
  public final TextView time;

  public CommentReplyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ImageView dislikeBtn, @NonNull TextView dislikeCount, @NonNull ImageView likeBtn,
      @NonNull TextView likeCount, @NonNull TextView name, @NonNull ImageView roundImage,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.dislikeBtn = dislikeBtn;
    this.dislikeCount = dislikeCount;
    this.likeBtn = likeBtn;
    this.likeCount = likeCount;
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
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params apply and the caller adds the
    // root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build matching layout params while attach stays
    // false. The explicit addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dislike_btn;
      ImageView dislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dislikeBtn == null) {
        break missingId;
      }

      id = R.id.dislike_count;
      TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.like_btn;
      ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      // The name, round_image and time ids are checked last. A layout missing both the header
      // views and the comment text therefore reports comment, the first lookup.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.round_image;
      ImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only once all eight children are found, so a non-LinearLayout root throws
      // a ClassCastException here and not during the lookups.
      return new CommentReplyItemBinding((LinearLayout) rootView, comment, dislikeBtn, dislikeCount,
          likeBtn, likeCount, name, roundImage, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
