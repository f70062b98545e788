/*
 * Binds the candidate popup layout, a LinearLayout root with three CardViews, a close image, a
 * bold constituency title, and regular text views for state and for names and parties in three
 * numbered slots. Both inflate methods read layout_popup_dialog_candidate and delegate to bind.
 * bind resolves all twelve children by id in one fixed order and throws on the first one it cannot
 * find. Callers write into the slot fields and attach the view returned by getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

/**
 * Every public field is final and assigned once in the constructor, so a binding always points at
 * the same views for its whole life.
 */
public final class LayoutPopupDialogCandidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCount1;

  @NonNull
  public final CardView cvCount2;

  @NonNull
  public final CardView cvCount3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RobotoBoldTextView tvConstituencyName;

  @NonNull
  public final RobotoRegularTextView tvLeadingOneName;

  @NonNull
  public final RobotoRegularTextView tvLeadingOneParty;

  @NonNull
  public final RobotoRegularTextView tvLeadingThreeName;

  @NonNull
  public final RobotoRegularTextView tvLeadingThreeParty;

  @NonNull
  public final RobotoRegularTextView tvLeadingTwoName;

  @NonNull
  public final RobotoRegularTextView tvLeadingTwoParty;

  @NonNull
  public final RobotoRegularTextView tvStateName;

  /**
   * Takes the twelve children in the order bind looks them up. The constructor stores them as
   * given without checks, so a direct caller must supply non-null views itself.
   */
  public LayoutPopupDialogCandidateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCount1, @NonNull CardView cvCount2, @NonNull CardView cvCount3,
      @NonNull ImageView ivClose, @NonNull RobotoBoldTextView tvConstituencyName,
      @NonNull RobotoRegularTextView tvLeadingOneName,
      @NonNull RobotoRegularTextView tvLeadingOneParty,
      @NonNull RobotoRegularTextView tvLeadingThreeName,
      @NonNull RobotoRegularTextView tvLeadingThreeParty,
      @NonNull RobotoRegularTextView tvLeadingTwoName,
      @NonNull RobotoRegularTextView tvLeadingTwoParty,
      @NonNull RobotoRegularTextView tvStateName) {
    this.rootView = rootView;
    this.cvCount1 = cvCount1;
    this.cvCount2 = cvCount2;
    this.cvCount3 = cvCount3;
    this.ivClose = ivClose;
    this.tvConstituencyName = tvConstituencyName;
    this.tvLeadingOneName = tvLeadingOneName;
    this.tvLeadingOneParty = tvLeadingOneParty;
    this.tvLeadingThreeName = tvLeadingThreeName;
    this.tvLeadingThreeParty = tvLeadingThreeParty;
    this.tvLeadingTwoName = tvLeadingTwoName;
    this.tvLeadingTwoParty = tvLeadingTwoParty;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout unchanged, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutPopupDialogCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDialogCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens only through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_dialog_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDialogCandidateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. With twelve lookups, a
    // layout that lacks both cv_count_3 and tv_state_name reports only cv_count_3, because
    // cv_count_3 is checked fourth-to-last's predecessor in order and the block stops at the first
    // null.
    missingId: {
      id = R.id.cv_count_1;
      CardView cvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (cvCount1 == null) {
        break missingId;
      }

      id = R.id.cv_count_2;
      CardView cvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (cvCount2 == null) {
        break missingId;
      }

      id = R.id.cv_count_3;
      CardView cvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (cvCount3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_constituency_name;
      // findChildViewById is generic, so its result is cast at this assignment. A view with this
      // id that is not a RobotoBoldTextView throws ClassCastException here rather than breaking
      // out.
      RobotoBoldTextView tvConstituencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvConstituencyName == null) {
        break missingId;
      }

      id = R.id.tv_leading_one_name;
      // The leading-slot views are checked in the order one, three, two, matching the
      // constructor's parameter order; the order decides which missing id is reported first.
      RobotoRegularTextView tvLeadingOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingOneName == null) {
        break missingId;
      }

      id = R.id.tv_leading_one_party;
      RobotoRegularTextView tvLeadingOneParty = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingOneParty == null) {
        break missingId;
      }

      id = R.id.tv_leading_three_name;
      RobotoRegularTextView tvLeadingThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingThreeName == null) {
        break missingId;
      }

      id = R.id.tv_leading_three_party;
      RobotoRegularTextView tvLeadingThreeParty = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingThreeParty == null) {
        break missingId;
      }

      id = R.id.tv_leading_two_name;
      RobotoRegularTextView tvLeadingTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingTwoName == null) {
        break missingId;
      }

      id = R.id.tv_leading_two_party;
      RobotoRegularTextView tvLeadingTwoParty = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadingTwoParty == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      RobotoRegularTextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new LayoutPopupDialogCandidateBinding((LinearLayout) rootView, cvCount1, cvCount2,
          cvCount3, ivClose, tvConstituencyName, tvLeadingOneName, tvLeadingOneParty,
          tvLeadingThreeName, tvLeadingThreeParty, tvLeadingTwoName, tvLeadingTwoParty, tvStateName);
    }
    // The missing id's resource name, in package:type/entry form, is appended to the message,
    // giving text such as Missing required view with ID: followed by a name ending in
    // id/cv_count_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
