/*
 * Wraps ratings_layout, a LinearLayout root with two StyledTextView children, dismissRating and
 * rate. The inflate overloads create the layout and hand its root to bind. bind finds both
 * children by id and builds the holder, or throws naming whichever required id it could not find
 * first.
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
import com.velvino.core.views.StyledTextView;

public final class RatingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView dismissRating;

  @NonNull
  public final StyledTextView rate;

  public RatingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView dismissRating, @NonNull StyledTextView rate) {
    this.rootView = rootView;
    this.dismissRating = dismissRating;
    this.rate = rate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so the layout params match. If attachToParent
    // is true, the root is then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.ratings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // dismiss_rating is checked before rate, so when both are missing the message names
    // dismiss_rating. The final cast throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.dismiss_rating;
      StyledTextView dismissRating = ViewBindings.findChildViewById(rootView, id);
      if (dismissRating == null) {
        break missingId;
      }

      id = R.id.rate;
      StyledTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      return new RatingsLayoutBinding((LinearLayout) rootView, dismissRating, rate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
