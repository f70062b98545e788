/*
 * Wraps one constituency list row whose root is a CardView and exposes twenty-nine typed child
 * views: eighteen text views, one TableLayout and ten LinearLayout rows. The two inflate methods
 * create the card detached, optionally add it to a parent, and pass it to bind. bind resolves the
 * children in a fixed order, stops at the first absent one and throws with its resource name, so a
 * constructed binding always has every field filled. Fields typed RobotoRegularTextView require
 * the layout to use that class, or a subclass, for those ids.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class RowConstituencyListBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it as a CardView, so callers can set card properties without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first in bind, so if it is absent the error names id_tl_candidate_detail no matter
   * what else is missing.
   */
  @NonNull
  public final TableLayout idTlCandidateDetail;

  @NonNull
  public final TextView idTvMargin;

  /**
   * Typed as RobotoRegularTextView, while idTvParty and several others are plain TextView; if a
   * view's class changes in the layout, the type declared here must still fit it.
   */
  @NonNull
  public final RobotoRegularTextView idTvName;

  @NonNull
  public final TextView idTvParty;

  @NonNull
  public final TextView idTvPartySecond;

  /**
   * The numbered cells bound here are r2c1, r3c1 to r3c3, r4c2, r4c3 and r5c1 to r5c3; any other
   * cell in the layout has no field.
   */
  @NonNull
  public final TextView idTvR2c1;

  @NonNull
  public final TextView idTvR3c1;

  @NonNull
  public final RobotoRegularTextView idTvR3c2;

  @NonNull
  public final RobotoRegularTextView idTvR3c3;

  @NonNull
  public final RobotoRegularTextView idTvR4c2;

  @NonNull
  public final RobotoRegularTextView idTvR4c3;

  @NonNull
  public final TextView idTvR5c1;

  @NonNull
  public final RobotoRegularTextView idTvR5c2;

  @NonNull
  public final RobotoRegularTextView idTvR5c3;

  @NonNull
  public final TextView idTvStatus;

  @NonNull
  public final RobotoRegularTextView idTvStatusDetail;

  @NonNull
  public final TextView idTvVotes;

  @NonNull
  public final TextView idTvVotesSecond;

  @NonNull
  public final TextView idTvWinner;

  /**
   * The ten row fields are typed LinearLayout; android.widget.TableRow extends LinearLayout, so
   * either class in the layout satisfies the typed assignment in bind.
   */
  @NonNull
  public final LinearLayout tableRow1;

  @NonNull
  public final LinearLayout tableRow2;

  @NonNull
  public final LinearLayout tableRow2ndPlaceLabel;

  @NonNull
  public final LinearLayout tableRow2ndPlacePartyDetail;

  @NonNull
  public final LinearLayout tableRow3;

  @NonNull
  public final LinearLayout tableRow4;

  @NonNull
  public final LinearLayout tableRow5;

  @NonNull
  public final LinearLayout tableRowPrevsYearLabel;

  @NonNull
  public final LinearLayout tableRowWinPartyDetail;

  @NonNull
  public final LinearLayout tableRowWinPartyLabel;

  /**
   * Stores each argument as given, with no checks; bind is the path that ensures none is null, so
   * direct callers must supply real views themselves.
   */
  public RowConstituencyListBinding(@NonNull CardView rootView,
      @NonNull TableLayout idTlCandidateDetail, @NonNull TextView idTvMargin,
      @NonNull RobotoRegularTextView idTvName, @NonNull TextView idTvParty,
      @NonNull TextView idTvPartySecond, @NonNull TextView idTvR2c1, @NonNull TextView idTvR3c1,
      @NonNull RobotoRegularTextView idTvR3c2, @NonNull RobotoRegularTextView idTvR3c3,
      @NonNull RobotoRegularTextView idTvR4c2, @NonNull RobotoRegularTextView idTvR4c3,
      @NonNull TextView idTvR5c1, @NonNull RobotoRegularTextView idTvR5c2,
      @NonNull RobotoRegularTextView idTvR5c3, @NonNull TextView idTvStatus,
      @NonNull RobotoRegularTextView idTvStatusDetail, @NonNull TextView idTvVotes,
      @NonNull TextView idTvVotesSecond, @NonNull TextView idTvWinner,
      @NonNull LinearLayout tableRow1, @NonNull LinearLayout tableRow2,
      @NonNull LinearLayout tableRow2ndPlaceLabel,
      @NonNull LinearLayout tableRow2ndPlacePartyDetail, @NonNull LinearLayout tableRow3,
      @NonNull LinearLayout tableRow4, @NonNull LinearLayout tableRow5,
      @NonNull LinearLayout tableRowPrevsYearLabel, @NonNull LinearLayout tableRowWinPartyDetail,
      @NonNull LinearLayout tableRowWinPartyLabel) {
    this.rootView = rootView;
    this.idTlCandidateDetail = idTlCandidateDetail;
    this.idTvMargin = idTvMargin;
    this.idTvName = idTvName;
    this.idTvParty = idTvParty;
    this.idTvPartySecond = idTvPartySecond;
    this.idTvR2c1 = idTvR2c1;
    this.idTvR3c1 = idTvR3c1;
    this.idTvR3c2 = idTvR3c2;
    this.idTvR3c3 = idTvR3c3;
    this.idTvR4c2 = idTvR4c2;
    this.idTvR4c3 = idTvR4c3;
    this.idTvR5c1 = idTvR5c1;
    this.idTvR5c2 = idTvR5c2;
    this.idTvR5c3 = idTvR5c3;
    this.idTvStatus = idTvStatus;
    this.idTvStatusDetail = idTvStatusDetail;
    this.idTvVotes = idTvVotes;
    this.idTvVotesSecond = idTvVotesSecond;
    this.idTvWinner = idTvWinner;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow2ndPlaceLabel = tableRow2ndPlaceLabel;
    this.tableRow2ndPlacePartyDetail = tableRow2ndPlacePartyDetail;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.tableRowPrevsYearLabel = tableRowPrevsYearLabel;
    this.tableRowWinPartyDetail = tableRowWinPartyDetail;
    this.tableRowWinPartyLabel = tableRowWinPartyLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConstituencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the card gets no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConstituencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the false flag keeps the card detached, so the
    // branch below decides whether it is added.
    View root = inflater.inflate(R.layout.row_constituency_list, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConstituencyListBinding bind(@NonNull View rootView) {
    int id;
    // Each step below sets id, looks the view up under rootView and breaks out if nothing is
    // found, so exactly one id is reported even when several views are missing.
    missingId: {
      id = R.id.id_tl_candidate_detail;
      TableLayout idTlCandidateDetail = ViewBindings.findChildViewById(rootView, id);
      if (idTlCandidateDetail == null) {
        break missingId;
      }

      id = R.id.id_tv_margin;
      TextView idTvMargin = ViewBindings.findChildViewById(rootView, id);
      if (idTvMargin == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      // The generic lookup is assigned to RobotoRegularTextView, so a view of another class with
      // this id throws ClassCastException here instead of returning null.
      RobotoRegularTextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_party;
      TextView idTvParty = ViewBindings.findChildViewById(rootView, id);
      if (idTvParty == null) {
        break missingId;
      }

      id = R.id.id_tv_party_second;
      TextView idTvPartySecond = ViewBindings.findChildViewById(rootView, id);
      if (idTvPartySecond == null) {
        break missingId;
      }

      id = R.id.id_tv_r2c1;
      TextView idTvR2c1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR2c1 == null) {
        break missingId;
      }

      id = R.id.id_tv_r3c1;
      TextView idTvR3c1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR3c1 == null) {
        break missingId;
      }

      id = R.id.id_tv_r3c2;
      RobotoRegularTextView idTvR3c2 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR3c2 == null) {
        break missingId;
      }

      id = R.id.id_tv_r3c3;
      RobotoRegularTextView idTvR3c3 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR3c3 == null) {
        break missingId;
      }

      id = R.id.id_tv_r4c2;
      RobotoRegularTextView idTvR4c2 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR4c2 == null) {
        break missingId;
      }

      id = R.id.id_tv_r4c3;
      RobotoRegularTextView idTvR4c3 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR4c3 == null) {
        break missingId;
      }

      id = R.id.id_tv_r5c1;
      TextView idTvR5c1 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR5c1 == null) {
        break missingId;
      }

      id = R.id.id_tv_r5c2;
      RobotoRegularTextView idTvR5c2 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR5c2 == null) {
        break missingId;
      }

      id = R.id.id_tv_r5c3;
      RobotoRegularTextView idTvR5c3 = ViewBindings.findChildViewById(rootView, id);
      if (idTvR5c3 == null) {
        break missingId;
      }

      id = R.id.id_tv_status;
      TextView idTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (idTvStatus == null) {
        break missingId;
      }

      // This id keeps a mixed-case spelling, unlike the others; the R.id constant used here must
      // match the layout's spelling exactly.
      id = R.id.id_tv_statusDetail;
      RobotoRegularTextView idTvStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (idTvStatusDetail == null) {
        break missingId;
      }

      id = R.id.id_tv_votes;
      TextView idTvVotes = ViewBindings.findChildViewById(rootView, id);
      if (idTvVotes == null) {
        break missingId;
      }

      id = R.id.id_tv_votes_second;
      TextView idTvVotesSecond = ViewBindings.findChildViewById(rootView, id);
      if (idTvVotesSecond == null) {
        break missingId;
      }

      id = R.id.id_tv_winner;
      TextView idTvWinner = ViewBindings.findChildViewById(rootView, id);
      if (idTvWinner == null) {
        break missingId;
      }

      // The ten row containers are checked from here on, after all the text views; a layout
      // missing both id_tv_winner and tableRow1 reports id_tv_winner.
      id = R.id.tableRow1;
      LinearLayout tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      LinearLayout tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      // Row ids mix plain numbered names such as tableRow1 with underscore names such as
      // tableRow_2ndPlaceLabel; the field drops the underscore, but the constant keeps it.
      id = R.id.tableRow_2ndPlaceLabel;
      LinearLayout tableRow2ndPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2ndPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tableRow_2ndPlacePartyDetail;
      LinearLayout tableRow2ndPlacePartyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2ndPlacePartyDetail == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      LinearLayout tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      LinearLayout tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      LinearLayout tableRow5 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.tableRow_PrevsYearLabel;
      LinearLayout tableRowPrevsYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (tableRowPrevsYearLabel == null) {
        break missingId;
      }

      id = R.id.tableRow_WinPartyDetail;
      LinearLayout tableRowWinPartyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tableRowWinPartyDetail == null) {
        break missingId;
      }

      id = R.id.tableRow_WinPartyLabel;
      LinearLayout tableRowWinPartyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tableRowWinPartyLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be the card itself; binding to an inner view or any other
      // root type throws ClassCastException after all lookups succeed.
      return new RowConstituencyListBinding((CardView) rootView, idTlCandidateDetail, idTvMargin,
          idTvName, idTvParty, idTvPartySecond, idTvR2c1, idTvR3c1, idTvR3c2, idTvR3c3, idTvR4c2,
          idTvR4c3, idTvR5c1, idTvR5c2, idTvR5c3, idTvStatus, idTvStatusDetail, idTvVotes,
          idTvVotesSecond, idTvWinner, tableRow1, tableRow2, tableRow2ndPlaceLabel,
          tableRow2ndPlacePartyDetail, tableRow3, tableRow4, tableRow5, tableRowPrevsYearLabel,
          tableRowWinPartyDetail, tableRowWinPartyLabel);
    }
    // Reached only through a break, with id naming the missing view; for example, when the
    // id_tv_margin TextView is absent, the NullPointerException carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
