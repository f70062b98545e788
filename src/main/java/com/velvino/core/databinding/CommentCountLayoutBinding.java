/*
 * Binds a RelativeLayout-rooted layout that pairs a count TextView with a ProgressBar. bind looks
 * up comment_count_value and then progresBarComment beneath the given root and builds the binding.
 * If a lookup fails, it throws a NullPointerException naming the first id it could not find.
 * inflate creates the tree from R.layout.comment_count_layout and hands it to bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class CommentCountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentCountValue;

  @NonNull
  public final ProgressBar progresBarComment;

  public CommentCountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentCountValue, @NonNull ProgressBar progresBarComment) {
    this.rootView = rootView;
    this.commentCountValue = commentCountValue;
    this.progresBarComment = progresBarComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching the view. Attachment happens below only
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.comment_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentCountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment_count_value;
      TextView commentCountValue = ViewBindings.findChildViewById(rootView, id);
      if (commentCountValue == null) {
        break missingId;
      }

      // This is reached only after comment_count_value was found, so a layout lacking both views
      // reports comment_count_value.
      id = R.id.progresBarComment;
      ProgressBar progresBarComment = ViewBindings.findChildViewById(rootView, id);
      if (progresBarComment == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, so a different root type throws a
      // ClassCastException here, after both lookups succeed.
      return new CommentCountLayoutBinding((RelativeLayout) rootView, commentCountValue,
          progresBarComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
