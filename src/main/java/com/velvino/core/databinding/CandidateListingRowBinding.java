/*
 * Binds the candidate_listing_row layout: a RelativeLayout root holding a row container and three
 * Roboto text views for name, party and vote. Inflation hands the root to bind, which resolves the
 * four children by id in that order. It returns the binding only when every child is present;
 * otherwise it throws a NullPointerException with the resource name of the first absent id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class CandidateListingRowBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the cast in bind throws ClassCastException if the layout's root is
   * another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idLlRow;

  @NonNull
  public final RobotoRegularTextView idTvName;

  @NonNull
  public final RobotoRegularTextView idTvParty;

  @NonNull
  public final RobotoRegularTextView idTvVote;

  public CandidateListingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idLlRow, @NonNull RobotoRegularTextView idTvName,
      @NonNull RobotoRegularTextView idTvParty, @NonNull RobotoRegularTextView idTvVote) {
    this.rootView = rootView;
    this.idLlRow = idLlRow;
    this.idTvName = idTvName;
    this.idTvParty = idTvParty;
    this.idTvVote = idTvVote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CandidateListingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CandidateListingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the parent serves only for layout parameters
    // here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.candidate_listing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CandidateListingRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. With id_tv_party
    // absent, the message names id_tv_party even if id_tv_vote is absent too, since the lookups
    // stop at the first failure.
    missingId: {
      id = R.id.id_ll_row;
      LinearLayout idLlRow = ViewBindings.findChildViewById(rootView, id);
      if (idLlRow == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      RobotoRegularTextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_party;
      RobotoRegularTextView idTvParty = ViewBindings.findChildViewById(rootView, id);
      if (idTvParty == null) {
        break missingId;
      }

      id = R.id.id_tv_vote;
      RobotoRegularTextView idTvVote = ViewBindings.findChildViewById(rootView, id);
      if (idTvVote == null) {
        break missingId;
      }

      return new CandidateListingRowBinding((RelativeLayout) rootView, idLlRow, idTvName, idTvParty,
          idTvVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
