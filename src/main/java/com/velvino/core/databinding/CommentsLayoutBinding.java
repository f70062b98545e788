/*
 * Wraps the view tree of comments_layout, rooted at a RelativeLayout, and resolves seven required
 * children: an edit text, two text views, an expandable list view, a relative layout, an image
 * view and a progress bar. inflate builds the tree detached, optionally adds it to a parent, and
 * passes it to bind. bind finds each child by ID in a fixed order and returns a binding of the
 * references, or throws naming the first ID it could not find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.NdtvExpandableListView;

public final class CommentsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final TextView commentsHeader;

  /**
   * Declared with the project's own expandable list class, so the view under comments_list_view
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NdtvExpandableListView commentsListView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RelativeLayout mainCommentHeader;

  @NonNull
  public final ImageView menuEditComment;

  @NonNull
  public final ProgressBar progressBar;

  public CommentsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText commentText,
      @NonNull TextView commentsHeader, @NonNull NdtvExpandableListView commentsListView,
      @NonNull TextView emptyView, @NonNull RelativeLayout mainCommentHeader,
      @NonNull ImageView menuEditComment, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentsHeader = commentsHeader;
    this.commentsListView = commentsListView;
    this.emptyView = emptyView;
    this.mainCommentHeader = mainCommentHeader;
    this.menuEditComment = menuEditComment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; a given parent only
    // contributes layout params at this step.
    View root = inflater.inflate(R.layout.comments_layout, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Each step stores its ID in id before searching, so on a break id names the first missing
    // child and the remaining lookups are skipped.
    missingId: {
      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comments_header;
      TextView commentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentsHeader == null) {
        break missingId;
      }

      id = R.id.comments_list_view;
      NdtvExpandableListView commentsListView = ViewBindings.findChildViewById(rootView, id);
      if (commentsListView == null) {
        break missingId;
      }

      // The same empty_view and progress_bar IDs appear in other layouts, but each lookup is
      // confined to the views below this rootView, so only this tree's views are bound.
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.main_comment_header;
      RelativeLayout mainCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainCommentHeader == null) {
        break missingId;
      }

      id = R.id.menu_edit_comment;
      ImageView menuEditComment = ViewBindings.findChildViewById(rootView, id);
      if (menuEditComment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CommentsLayoutBinding((RelativeLayout) rootView, commentText, commentsHeader,
          commentsListView, emptyView, mainCommentHeader, menuEditComment, progressBar);
    }
    // Turns the missing numeric ID into its package:type/entry name, for example one ending in
    // id/comment_text, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
