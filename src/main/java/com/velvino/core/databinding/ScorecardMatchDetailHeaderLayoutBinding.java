/*
 * Wraps one inflated scorecard_match_detail_header_layout tree and gives callers direct, final
 * references to its text and network-image views for both teams and for the match status lines. A
 * binding is built either by inflate, which creates the tree and passes it to bind, or by calling
 * bind on a tree that already exists. bind resolves every child by id once, so later reads need no
 * lookups. linearScorecard is not looked up by id; it is the root itself, so it and getRoot return
 * the same LinearLayout.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;

public final class ScorecardMatchDetailHeaderLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the LinearLayout that the whole header
   * hangs from.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this with the root view itself rather than a child, so writing to it changes the
   * root.
   */
  @NonNull
  public final LinearLayout linearScorecard;

  @NonNull
  public final TextView matchEquationMessageTv;

  @NonNull
  public final TextView matchInnigBreakTv;

  @NonNull
  public final TextView matchPlayInProgressStatus;

  @NonNull
  public final TextView runrateTv;

  /**
   * A Volley NetworkImageView, so the flag image can be loaded from a URL through an ImageLoader
   * rather than from a local drawable.
   */
  @NonNull
  public final NetworkImageView teamAFlagIv;

  @NonNull
  public final TextView teamAOversTv;

  @NonNull
  public final TextView teamAPrevInnTv;

  @NonNull
  public final TextView teamAScoreTv;

  @NonNull
  public final TextView teamAShortnameTv;

  @NonNull
  public final NetworkImageView teamBFlagIv;

  @NonNull
  public final TextView teamBOversTv;

  @NonNull
  public final TextView teamBPrevInnTv;

  @NonNull
  public final TextView teamBScoreTv;

  @NonNull
  public final TextView teamBShortnameTv;

  /**
   * Stores the views as given and does no lookups or null checks, so views from different trees
   * passed here go unnoticed; bind is the path that checks them.
   */
  public ScorecardMatchDetailHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearScorecard, @NonNull TextView matchEquationMessageTv,
      @NonNull TextView matchInnigBreakTv, @NonNull TextView matchPlayInProgressStatus,
      @NonNull TextView runrateTv, @NonNull NetworkImageView teamAFlagIv,
      @NonNull TextView teamAOversTv, @NonNull TextView teamAPrevInnTv,
      @NonNull TextView teamAScoreTv, @NonNull TextView teamAShortnameTv,
      @NonNull NetworkImageView teamBFlagIv, @NonNull TextView teamBOversTv,
      @NonNull TextView teamBPrevInnTv, @NonNull TextView teamBScoreTv,
      @NonNull TextView teamBShortnameTv) {
    this.rootView = rootView;
    this.linearScorecard = linearScorecard;
    this.matchEquationMessageTv = matchEquationMessageTv;
    this.matchInnigBreakTv = matchInnigBreakTv;
    this.matchPlayInProgressStatus = matchPlayInProgressStatus;
    this.runrateTv = runrateTv;
    this.teamAFlagIv = teamAFlagIv;
    this.teamAOversTv = teamAOversTv;
    this.teamAPrevInnTv = teamAPrevInnTv;
    this.teamAScoreTv = teamAScoreTv;
    this.teamAShortnameTv = teamAShortnameTv;
    this.teamBFlagIv = teamBFlagIv;
    this.teamBOversTv = teamBOversTv;
    this.teamBPrevInnTv = teamBPrevInnTv;
    this.teamBScoreTv = teamBScoreTv;
    this.teamBShortnameTv = teamBShortnameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ScorecardMatchDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardMatchDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // adding the view happens below, and only when asked.
    View root = inflater.inflate(R.layout.scorecard_match_detail_header_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves fourteen children by id in a fixed order and returns a binding only when all are
   * found; the first one missing ends the search.
   */
  @NonNull
  public static ScorecardMatchDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block the error
    // below names the view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with a missing-view message.
      LinearLayout linearScorecard = (LinearLayout) rootView;

      id = R.id.match_equation_message_tv;
      // findChildViewById searches the views under rootView; null means the inflated tree has no
      // view with this id, and a view of another class fails the typed assignment with
      // ClassCastException.
      TextView matchEquationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (matchEquationMessageTv == null) {
        break missingId;
      }

      id = R.id.match_innig_break_tv;
      TextView matchInnigBreakTv = ViewBindings.findChildViewById(rootView, id);
      if (matchInnigBreakTv == null) {
        break missingId;
      }

      id = R.id.match_play_in_progress_status;
      TextView matchPlayInProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayInProgressStatus == null) {
        break missingId;
      }

      id = R.id.runrate_tv;
      TextView runrateTv = ViewBindings.findChildViewById(rootView, id);
      if (runrateTv == null) {
        break missingId;
      }

      id = R.id.team_a_flag_iv;
      NetworkImageView teamAFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (teamAFlagIv == null) {
        break missingId;
      }

      id = R.id.team_a_overs_tv;
      TextView teamAOversTv = ViewBindings.findChildViewById(rootView, id);
      if (teamAOversTv == null) {
        break missingId;
      }

      id = R.id.team_a_prev_inn_tv;
      TextView teamAPrevInnTv = ViewBindings.findChildViewById(rootView, id);
      if (teamAPrevInnTv == null) {
        break missingId;
      }

      id = R.id.team_a_score_tv;
      TextView teamAScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (teamAScoreTv == null) {
        break missingId;
      }

      id = R.id.team_a_shortname_tv;
      TextView teamAShortnameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamAShortnameTv == null) {
        break missingId;
      }

      id = R.id.team_b_flag_iv;
      NetworkImageView teamBFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (teamBFlagIv == null) {
        break missingId;
      }

      id = R.id.team_b_overs_tv;
      TextView teamBOversTv = ViewBindings.findChildViewById(rootView, id);
      if (teamBOversTv == null) {
        break missingId;
      }

      id = R.id.team_b_prev_inn_tv;
      TextView teamBPrevInnTv = ViewBindings.findChildViewById(rootView, id);
      if (teamBPrevInnTv == null) {
        break missingId;
      }

      id = R.id.team_b_score_tv;
      TextView teamBScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (teamBScoreTv == null) {
        break missingId;
      }

      id = R.id.team_b_shortname_tv;
      TextView teamBShortnameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamBShortnameTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the second cast of rootView yields
      // the same object already held in linearScorecard.
      return new ScorecardMatchDetailHeaderLayoutBinding((LinearLayout) rootView, linearScorecard,
          matchEquationMessageTv, matchInnigBreakTv, matchPlayInProgressStatus, runrateTv,
          teamAFlagIv, teamAOversTv, teamAPrevInnTv, teamAScoreTv, teamAShortnameTv, teamBFlagIv,
          teamBOversTv, teamBPrevInnTv, teamBScoreTv, teamBShortnameTv);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so a missing
    // runrate_tv is reported as a name ending in id/runrate_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout whose view tree does not match this binding: the id exists in resources but
    // no view under the root carries it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
