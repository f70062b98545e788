/*
 * Binds the vote count status row, giving callers a candidate image, a party image and three
 * styled text views found by ID. The LinearLayout root is also exposed as llOtherConstiFilter.
 * Both inflate() overloads end in bind(), which checks the children in declaration order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class LayoutRowVoteCountStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCandImg;

  @NonNull
  public final ImageView ivPartyImg;

  /**
   * Always the same object as the root; bind() assigns it by a cast, not by ID lookup.
   */
  @NonNull
  public final LinearLayout llOtherConstiFilter;

  @NonNull
  public final StyledTextView tvCandidateName;

  @NonNull
  public final StyledTextView tvTitleOtherConstiParty;

  @NonNull
  public final StyledTextView tvVoteCountStatus;

  public LayoutRowVoteCountStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCandImg, @NonNull ImageView ivPartyImg,
      @NonNull LinearLayout llOtherConstiFilter, @NonNull StyledTextView tvCandidateName,
      @NonNull StyledTextView tvTitleOtherConstiParty,
      @NonNull StyledTextView tvVoteCountStatus) {
    this.rootView = rootView;
    this.ivCandImg = ivCandImg;
    this.ivPartyImg = ivPartyImg;
    this.llOtherConstiFilter = llOtherConstiFilter;
    this.tvCandidateName = tvCandidateName;
    this.tvTitleOtherConstiParty = tvTitleOtherConstiParty;
    this.tvVoteCountStatus = tvVoteCountStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowVoteCountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowVoteCountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that layout params come from the parent. The explicit
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_row_vote_count_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowVoteCountStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a lookup returns null the break leaves id naming that
    // view. For example, a row lacking iv_party_img fails with that ID after iv_cand_img has
    // already been found.
    missingId: {
      id = R.id.iv_cand_img;
      ImageView ivCandImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCandImg == null) {
        break missingId;
      }

      id = R.id.iv_party_img;
      ImageView ivPartyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyImg == null) {
        break missingId;
      }

      // The root cast sits between lookups but does not change id, so a later failure still
      // reports its own ID.
      LinearLayout llOtherConstiFilter = (LinearLayout) rootView;

      id = R.id.tv_candidate_name;
      StyledTextView tvCandidateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateName == null) {
        break missingId;
      }

      id = R.id.tv_title_other_consti_party;
      StyledTextView tvTitleOtherConstiParty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOtherConstiParty == null) {
        break missingId;
      }

      id = R.id.tv_vote_count_status;
      StyledTextView tvVoteCountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCountStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; this cast repeats the one above.
      return new LayoutRowVoteCountStatusBinding((LinearLayout) rootView, ivCandImg, ivPartyImg,
          llOtherConstiFilter, tvCandidateName, tvTitleOtherConstiParty, tvVoteCountStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
