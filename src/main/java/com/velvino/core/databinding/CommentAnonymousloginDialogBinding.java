/*
 * Binds a dialog layout rooted in a LinearLayout that holds two MaterialButtons and an EditText.
 * inflate creates the tree from R.layout.comment_anonymouslogin_dialog and passes it to bind. bind
 * resolves the two buttons and then the text field by id. A binding is returned only when all
 * three are found; otherwise bind throws and names the first one missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvino.core.R;

public final class CommentAnonymousloginDialogBinding implements ViewBinding {
  /**
   * This is the LinearLayout root returned by getRoot. Unlike in the notification bindings, no
   * public field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton emailCancel;

  @NonNull
  public final MaterialButton emailOk;

  @NonNull
  public final EditText usermailid;

  public CommentAnonymousloginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton emailCancel, @NonNull MaterialButton emailOk,
      @NonNull EditText usermailid) {
    this.rootView = rootView;
    this.emailCancel = emailCancel;
    this.emailOk = emailOk;
    this.usermailid = usermailid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentAnonymousloginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentAnonymousloginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added further down, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.comment_anonymouslogin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentAnonymousloginDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the order email_cancel, email_ok, usermailid. If only usermailid is
    // missing, id ends on that value and the message names it.
    missingId: {
      id = R.id.email_cancel;
      MaterialButton emailCancel = ViewBindings.findChildViewById(rootView, id);
      if (emailCancel == null) {
        break missingId;
      }

      id = R.id.email_ok;
      MaterialButton emailOk = ViewBindings.findChildViewById(rootView, id);
      if (emailOk == null) {
        break missingId;
      }

      id = R.id.usermailid;
      EditText usermailid = ViewBindings.findChildViewById(rootView, id);
      if (usermailid == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type shows up as a
      // ClassCastException only once all three lookups have succeeded.
      return new CommentAnonymousloginDialogBinding((LinearLayout) rootView, emailCancel, emailOk,
          usermailid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
