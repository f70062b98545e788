/*
 * Binds a list item laid out in a LinearLayout with comment text, like and dislike ImageViews,
 * their count TextViews and a replies TextView. inflate builds the tree from
 * R.layout.comment_list_item and calls bind. bind resolves the six children in a fixed order and
 * throws on the first one absent, so a returned binding has every child field set. The fields are
 * final and public, so callers read the views straight from them.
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

public final class CommentListItemBinding implements ViewBinding {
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
  public final TextView replies;

  public CommentListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ImageView dislikeBtn, @NonNull TextView dislikeCount, @NonNull ImageView likeBtn,
      @NonNull TextView likeCount, @NonNull TextView replies) {
    this.rootView = rootView;
    this.comment = comment;
    this.dislikeBtn = dislikeBtn;
    this.dislikeCount = dislikeCount;
    this.likeBtn = likeBtn;
    this.likeCount = likeCount;
    this.replies = replies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root keeps the
    // params its own layout declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the parent's layout params while leaving attachment to the
    // check below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is comment, dislike_btn, dislike_count, like_btn, like_count, replies. On
      // a break, id holds the first absent id in this order; for example, if dislike_count and
      // replies are both absent, the message names dislike_count.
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

      id = R.id.replies;
      TextView replies = ViewBindings.findChildViewById(rootView, id);
      if (replies == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-LinearLayout root throws a
      // ClassCastException here and not earlier.
      return new CommentListItemBinding((LinearLayout) rootView, comment, dislikeBtn, dislikeCount,
          likeBtn, likeCount, replies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
