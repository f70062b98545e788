/*
 * Holds direct references to the views of the row_layout_candidate_contesting_from layout, so
 * callers can reach the card, the container, the separator and the three styled text views without
 * looking them up again. Both inflate methods end in bind, and a caller that already has an
 * inflated view can call bind directly. bind resolves each child by id and builds the holder only
 * when every lookup succeeds; otherwise it throws a NullPointerException carrying the resource
 * name of the failing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class RowLayoutCandidateContestingFromBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind passes the same object here and as ccContestingFrom.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView ccContestingFrom;

  @NonNull
  public final LinearLayout llConstiAndVote;

  @NonNull
  public final View seperatorCand;

  @NonNull
  public final StyledTextView tvConstiName;

  @NonNull
  public final StyledTextView tvHoldGainStatus;

  @NonNull
  public final StyledTextView tvVoteCount;

  public RowLayoutCandidateContestingFromBinding(@NonNull CardView rootView,
      @NonNull CardView ccContestingFrom, @NonNull LinearLayout llConstiAndVote,
      @NonNull View seperatorCand, @NonNull StyledTextView tvConstiName,
      @NonNull StyledTextView tvHoldGainStatus, @NonNull StyledTextView tvVoteCount) {
    this.rootView = rootView;
    this.ccContestingFrom = ccContestingFrom;
    this.llConstiAndVote = llConstiAndVote;
    this.seperatorCand = seperatorCand;
    this.tvConstiName = tvConstiName;
    this.tvHoldGainStatus = tvHoldGainStatus;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLayoutCandidateContestingFromBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root is inflated without layout params taken from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLayoutCandidateContestingFromBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false to the inflater, and the view is added below instead, so
    // the parent only supplies layout params. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.row_layout_candidate_contesting_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLayoutCandidateContestingFromBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // The lookups run in the order written, so if tv_consti_name and tv_vote_count are both
    // absent, only tv_consti_name is reported.
    missingId: {
      // The root itself is used as ccContestingFrom rather than being looked up. Because this cast
      // comes first, a root of another type throws ClassCastException before any child is
      // searched.
      CardView ccContestingFrom = (CardView) rootView;

      id = R.id.ll_consti_and_vote;
      LinearLayout llConstiAndVote = ViewBindings.findChildViewById(rootView, id);
      if (llConstiAndVote == null) {
        break missingId;
      }

      id = R.id.seperator_cand;
      View seperatorCand = ViewBindings.findChildViewById(rootView, id);
      if (seperatorCand == null) {
        break missingId;
      }

      id = R.id.tv_consti_name;
      StyledTextView tvConstiName = ViewBindings.findChildViewById(rootView, id);
      if (tvConstiName == null) {
        break missingId;
      }

      id = R.id.tv_hold_gain_status;
      StyledTextView tvHoldGainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldGainStatus == null) {
        break missingId;
      }

      id = R.id.tv_vote_count;
      StyledTextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      return new RowLayoutCandidateContestingFromBinding((CardView) rootView, ccContestingFrom,
          llConstiAndVote, seperatorCand, tvConstiName, tvHoldGainStatus, tvVoteCount);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
