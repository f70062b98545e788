/*
 * Binds the login popup item layout, whose root is a CardView, to typed references for its icon, a
 * LinearLayout and a title TextView. The inflate overloads create the tree and hand it to bind.
 * bind checks the three ids in order and returns a binding only when all three are found, and
 * otherwise throws for the first absent one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class LoginPopUpItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout loginPopUp;

  @NonNull
  public final TextView popUpItemTitle;

  public LoginPopUpItemBinding(@NonNull CardView rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout loginPopUp, @NonNull TextView popUpItemTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.loginPopUp = loginPopUp;
    this.popUpItemTitle = popUpItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the CardView itself. The parent, when given,
    // supplies layout params.
    View root = inflater.inflate(R.layout.login_pop_up_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopUpItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // If a child with this id exists but is not an ImageView, the typed assignment throws
      // ClassCastException instead of reaching the null check.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.login_pop_up;
      LinearLayout loginPopUp = ViewBindings.findChildViewById(rootView, id);
      if (loginPopUp == null) {
        break missingId;
      }

      id = R.id.pop_up_item_title;
      TextView popUpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (popUpItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound view is a CardView.
      return new LoginPopUpItemBinding((CardView) rootView, appIcon, loginPopUp, popUpItemTitle);
    }
    // For example, if app_icon and login_pop_up are found but pop_up_item_title is not, id still
    // holds pop_up_item_title and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
