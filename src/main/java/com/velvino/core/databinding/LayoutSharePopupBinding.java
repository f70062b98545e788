/*
 * Binds the share popup layout, whose root holds two included sub-layouts and an options list.
 * bind() finds each included layout by ID and wraps it with that layout's own binding class before
 * moving on, so those fields expose nested bindings rather than raw views. Both inflate()
 * overloads end in bind(), and the first missing ID aborts with a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.NdtvListView;

public final class LayoutSharePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentAnonymousloginDialogBinding commentAnonymousEmaillayout;

  @NonNull
  public final LoggedInPopupItemBinding loggedInView;

  @NonNull
  public final NdtvListView optionsList;

  public LayoutSharePopupBinding(@NonNull LinearLayout rootView,
      @NonNull CommentAnonymousloginDialogBinding commentAnonymousEmaillayout,
      @NonNull LoggedInPopupItemBinding loggedInView, @NonNull NdtvListView optionsList) {
    this.rootView = rootView;
    this.commentAnonymousEmaillayout = commentAnonymousEmaillayout;
    this.loggedInView = loggedInView;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_anonymous_emaillayout;
      // Found as a plain View because only its nested binding is kept; a null result breaks out
      // with id still naming this include.
      View commentAnonymousEmaillayout = ViewBindings.findChildViewById(rootView, id);
      if (commentAnonymousEmaillayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws passes through
      // unchanged and the logged_in_view and options_list lookups never run.
      CommentAnonymousloginDialogBinding binding_commentAnonymousEmaillayout = CommentAnonymousloginDialogBinding.bind(commentAnonymousEmaillayout);

      id = R.id.logged_in_view;
      View loggedInView = ViewBindings.findChildViewById(rootView, id);
      if (loggedInView == null) {
        break missingId;
      }
      LoggedInPopupItemBinding binding_loggedInView = LoggedInPopupItemBinding.bind(loggedInView);

      id = R.id.options_list;
      NdtvListView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind() to be a LinearLayout.
      return new LayoutSharePopupBinding((LinearLayout) rootView, binding_commentAnonymousEmaillayout, binding_loggedInView, optionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
