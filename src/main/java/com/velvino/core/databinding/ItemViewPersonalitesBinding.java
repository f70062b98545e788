/*
 * Binds the personalities item layout, rooted at a RelativeLayout, to typed fields: two image
 * views, two linear layouts, three styled text views, a status-colour view, and the root again as
 * llContainer. inflate creates the tree and forwards the root to bind. bind resolves each child id
 * in order and builds the holder only after all eight lookups succeed. Any missing child aborts
 * with a NullPointerException naming it, so callers get either a full binding or none.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class ItemViewPersonalitesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPartyImg;

  @NonNull
  public final LinearLayout llCandidateData;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llWinLoss;

  @NonNull
  public final StyledTextView tvCandName;

  @NonNull
  public final StyledTextView tvConstiName;

  @NonNull
  public final StyledTextView tvWinLossStatus;

  @NonNull
  public final View viewTightStatusColor;

  public ItemViewPersonalitesBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imageView, @NonNull final ImageView ivPartyImg,
      @NonNull final LinearLayout llCandidateData, @NonNull final RelativeLayout llContainer,
      @NonNull final LinearLayout llWinLoss, @NonNull final StyledTextView tvCandName,
      @NonNull final StyledTextView tvConstiName, @NonNull final StyledTextView tvWinLossStatus,
      @NonNull final View viewTightStatusColor) {
    // Fields are assigned exactly as passed; llContainer and rootView refer to the same object
    // when the instance comes from bind.
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivPartyImg = ivPartyImg;
    this.llCandidateData = llCandidateData;
    this.llContainer = llContainer;
    this.llWinLoss = llWinLoss;
    this.tvCandName = tvCandName;
    this.tvConstiName = tvConstiName;
    this.tvWinLossStatus = tvWinLossStatus;
    this.viewTightStatusColor = viewTightStatusColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPersonalitesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPersonalitesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout resource is inflated against parent for its layout parameters without attaching,
    // so a caller that adds views itself can pass attachToParent false.
    final View root = inflater.inflate(R.layout.item_view_personalites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPersonalitesBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the throw below report the right view. With
      // image_view found but iv_party_img missing, id holds iv_party_img at the break.
      id = R.id.image_view;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_party_img;
      final ImageView ivPartyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyImg == null) {
        break missingId;
      }

      id = R.id.ll_candidate_data;
      final LinearLayout llCandidateData = ViewBindings.findChildViewById(rootView, id);
      if (llCandidateData == null) {
        break missingId;
      }

      // llContainer is the root cast rather than a found child. Although it sits between lookups,
      // it cannot fail as a lookup, only as a ClassCastException if the root is not a
      // RelativeLayout.
      final RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_win_loss;
      final LinearLayout llWinLoss = ViewBindings.findChildViewById(rootView, id);
      if (llWinLoss == null) {
        break missingId;
      }

      id = R.id.tv_cand_name;
      final StyledTextView tvCandName = ViewBindings.findChildViewById(rootView, id);
      if (tvCandName == null) {
        break missingId;
      }

      id = R.id.tv_consti_name;
      final StyledTextView tvConstiName = ViewBindings.findChildViewById(rootView, id);
      if (tvConstiName == null) {
        break missingId;
      }

      id = R.id.tv_win_loss_status;
      final StyledTextView tvWinLossStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLossStatus == null) {
        break missingId;
      }

      id = R.id.view_tight_status_color;
      final View viewTightStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (viewTightStatusColor == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, giving the same reference as
      // llContainer.
      return new ItemViewPersonalitesBinding((RelativeLayout) rootView, imageView, ivPartyImg,
          llCandidateData, llContainer, llWinLoss, tvCandName, tvConstiName, tvWinLossStatus,
          viewTightStatusColor);
    }
    // The resource name is looked up through the root's own Resources, so it reflects the context
    // the view was inflated with.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
