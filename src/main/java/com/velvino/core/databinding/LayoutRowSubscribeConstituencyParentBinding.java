/*
 * Binds the constituency subscription header row: one image and four styled title text views found
 * by ID under a LinearLayout root, and that root is also exposed as llOtherConstiFilter. inflate()
 * creates the tree and passes it to bind(), and bind() can also be called on a view that is
 * already inflated. Lookups run in a fixed order and stop at the first missing ID, which is
 * reported in a NullPointerException.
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

public final class LayoutRowSubscribeConstituencyParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartyImg;

  /**
   * This is the same object as the root view; bind() fills it by casting rootView rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llOtherConstiFilter;

  @NonNull
  public final StyledTextView tvTitleOtherConstiArea;

  @NonNull
  public final StyledTextView tvTitleOtherConstiCandidate;

  @NonNull
  public final StyledTextView tvTitleOtherConstiNo;

  @NonNull
  public final StyledTextView tvTitleOtherConstiParty;

  public LayoutRowSubscribeConstituencyParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPartyImg, @NonNull LinearLayout llOtherConstiFilter,
      @NonNull StyledTextView tvTitleOtherConstiArea,
      @NonNull StyledTextView tvTitleOtherConstiCandidate,
      @NonNull StyledTextView tvTitleOtherConstiNo,
      @NonNull StyledTextView tvTitleOtherConstiParty) {
    this.rootView = rootView;
    this.ivPartyImg = ivPartyImg;
    this.llOtherConstiFilter = llOtherConstiFilter;
    this.tvTitleOtherConstiArea = tvTitleOtherConstiArea;
    this.tvTitleOtherConstiCandidate = tvTitleOtherConstiCandidate;
    this.tvTitleOtherConstiNo = tvTitleOtherConstiNo;
    this.tvTitleOtherConstiParty = tvTitleOtherConstiParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowSubscribeConstituencyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowSubscribeConstituencyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only provides layout params. The manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_row_subscribe_constituency_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowSubscribeConstituencyParentBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, id still holds the ID just searched, so the exception names exactly
    // that view. For example, a missing tv_title_other_consti_no reports that ID even though the
    // area and candidate views were found.
    missingId: {
      id = R.id.iv_party_img;
      ImageView ivPartyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyImg == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so no ID is recorded and this step
      // cannot break out of the block. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llOtherConstiFilter = (LinearLayout) rootView;

      id = R.id.tv_title_other_consti_area;
      StyledTextView tvTitleOtherConstiArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOtherConstiArea == null) {
        break missingId;
      }

      id = R.id.tv_title_other_consti_candidate;
      StyledTextView tvTitleOtherConstiCandidate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOtherConstiCandidate == null) {
        break missingId;
      }

      id = R.id.tv_title_other_consti_no;
      StyledTextView tvTitleOtherConstiNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOtherConstiNo == null) {
        break missingId;
      }

      id = R.id.tv_title_other_consti_party;
      StyledTextView tvTitleOtherConstiParty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOtherConstiParty == null) {
        break missingId;
      }

      return new LayoutRowSubscribeConstituencyParentBinding((LinearLayout) rootView, ivPartyImg,
          llOtherConstiFilter, tvTitleOtherConstiArea, tvTitleOtherConstiCandidate,
          tvTitleOtherConstiNo, tvTitleOtherConstiParty);
    }
    // Reached only through break; the resource name is in the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
