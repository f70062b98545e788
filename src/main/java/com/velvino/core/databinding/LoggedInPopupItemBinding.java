/*
 * Binds the logged-in popup item layout: a LinearLayout root holding an ImageView, a TextView and
 * three LinearLayout children. The inflate overloads create the tree and delegate to bind, which
 * finds each child by id in the listed order. bind returns a binding only when all five children
 * exist and throws on the first one that is missing. The references are final, so a binding always
 * points at the tree it was built from.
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

public final class LoggedInPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout continueLoggedInUser;

  @NonNull
  public final LinearLayout postAnonymous;

  @NonNull
  public final LinearLayout signOut;

  @NonNull
  public final TextView username;

  public LoggedInPopupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout continueLoggedInUser, @NonNull LinearLayout postAnonymous,
      @NonNull LinearLayout signOut, @NonNull TextView username) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.continueLoggedInUser = continueLoggedInUser;
    this.postAnonymous = postAnonymous;
    this.signOut = signOut;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggedInPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedInPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.logged_in_popup_item, parent, false);
    // If the flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggedInPopupItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup. A bare view passed to bind therefore fails here, with app_icon named in the
      // message.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.continue_logged_in_user;
      LinearLayout continueLoggedInUser = ViewBindings.findChildViewById(rootView, id);
      if (continueLoggedInUser == null) {
        break missingId;
      }

      id = R.id.post_anonymous;
      LinearLayout postAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (postAnonymous == null) {
        break missingId;
      }

      id = R.id.sign_out;
      LinearLayout signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other view type throws ClassCastException.
      return new LoggedInPopupItemBinding((LinearLayout) rootView, appIcon, continueLoggedInUser,
          postAnonymous, signOut, username);
    }
    // At this point id holds the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
