/*
 * Binds the scorecard layout under a LinearLayout root: three inner LinearLayout containers, five
 * Roboto regular text views, two Volley NetworkImageView flags and two plain team name text views.
 * inflate() builds the tree and hands it to bind(), which finds all twelve children by ID in the
 * order the fields are declared. The object is created only once every lookup succeeds. The first
 * missing ID aborts with a NullPointerException naming it, and later IDs are not checked.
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
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class LayoutScorecardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLlBeforeMatch;

  @NonNull
  public final LinearLayout idMatchLive;

  @NonNull
  public final LinearLayout idStartTimeContainer;

  @NonNull
  public final RobotoRegularTextView idTvStartTime;

  @NonNull
  public final RobotoRegularTextView idTvStartsAt;

  @NonNull
  public final NetworkImageView idTvTeamOneFlag;

  @NonNull
  public final RobotoRegularTextView idTvTeamOneScore;

  @NonNull
  public final NetworkImageView idTvTeamTwoFlag;

  @NonNull
  public final RobotoRegularTextView idTvTeamTwoScore;

  @NonNull
  public final RobotoRegularTextView idTvTime;

  @NonNull
  public final TextView tvTeamOneName;

  @NonNull
  public final TextView tvTeamTwoName;

  public LayoutScorecardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLlBeforeMatch, @NonNull LinearLayout idMatchLive,
      @NonNull LinearLayout idStartTimeContainer, @NonNull RobotoRegularTextView idTvStartTime,
      @NonNull RobotoRegularTextView idTvStartsAt, @NonNull NetworkImageView idTvTeamOneFlag,
      @NonNull RobotoRegularTextView idTvTeamOneScore, @NonNull NetworkImageView idTvTeamTwoFlag,
      @NonNull RobotoRegularTextView idTvTeamTwoScore, @NonNull RobotoRegularTextView idTvTime,
      @NonNull TextView tvTeamOneName, @NonNull TextView tvTeamTwoName) {
    // The constructor only stores references and does no checks, so callers who use it directly
    // must supply the views that bind() would otherwise find.
    this.rootView = rootView;
    this.idLlBeforeMatch = idLlBeforeMatch;
    this.idMatchLive = idMatchLive;
    this.idStartTimeContainer = idStartTimeContainer;
    this.idTvStartTime = idTvStartTime;
    this.idTvStartsAt = idTvStartsAt;
    this.idTvTeamOneFlag = idTvTeamOneFlag;
    this.idTvTeamOneScore = idTvTeamOneScore;
    this.idTvTeamTwoFlag = idTvTeamTwoFlag;
    this.idTvTeamTwoScore = idTvTeamTwoScore;
    this.idTvTime = idTvTime;
    this.tvTeamOneName = tvTeamOneName;
    this.tvTeamTwoName = tvTeamTwoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false stops the inflater from attaching the root, but the parent still shapes
    // the root's layout params. Attaching is done below only when asked for, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScorecardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found. For
    // example, if id_tv_team_two_flag is absent, seven lookups have passed and the exception
    // reports id_tv_team_two_flag.
    missingId: {
      id = R.id.id_ll_before_match;
      LinearLayout idLlBeforeMatch = ViewBindings.findChildViewById(rootView, id);
      if (idLlBeforeMatch == null) {
        break missingId;
      }

      id = R.id.id_match_live;
      LinearLayout idMatchLive = ViewBindings.findChildViewById(rootView, id);
      if (idMatchLive == null) {
        break missingId;
      }

      id = R.id.id_start_time_container;
      LinearLayout idStartTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (idStartTimeContainer == null) {
        break missingId;
      }

      id = R.id.id_tv_start_time;
      RobotoRegularTextView idTvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvStartTime == null) {
        break missingId;
      }

      id = R.id.id_tv_starts_at;
      RobotoRegularTextView idTvStartsAt = ViewBindings.findChildViewById(rootView, id);
      if (idTvStartsAt == null) {
        break missingId;
      }

      id = R.id.id_tv_team_one_flag;
      // findChildViewById returns a generic type, so if the view with this ID is not a
      // NetworkImageView, the assignment throws ClassCastException instead of taking the
      // missing-ID path.
      NetworkImageView idTvTeamOneFlag = ViewBindings.findChildViewById(rootView, id);
      if (idTvTeamOneFlag == null) {
        break missingId;
      }

      id = R.id.id_tv_team_one_score;
      RobotoRegularTextView idTvTeamOneScore = ViewBindings.findChildViewById(rootView, id);
      if (idTvTeamOneScore == null) {
        break missingId;
      }

      id = R.id.id_tv_team_two_flag;
      NetworkImageView idTvTeamTwoFlag = ViewBindings.findChildViewById(rootView, id);
      if (idTvTeamTwoFlag == null) {
        break missingId;
      }

      id = R.id.id_tv_team_two_score;
      RobotoRegularTextView idTvTeamTwoScore = ViewBindings.findChildViewById(rootView, id);
      if (idTvTeamTwoScore == null) {
        break missingId;
      }

      id = R.id.id_tv_time;
      RobotoRegularTextView idTvTime = ViewBindings.findChildViewById(rootView, id);
      if (idTvTime == null) {
        break missingId;
      }

      // The two name fields are plain TextView, unlike the Roboto score and time fields, so any
      // TextView subclass under these IDs is accepted.
      id = R.id.tv_team_one_name;
      TextView tvTeamOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOneName == null) {
        break missingId;
      }

      id = R.id.tv_team_two_name;
      TextView tvTeamTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTwoName == null) {
        break missingId;
      }

      // All twelve children were found; the root cast requires the view passed to bind() to be a
      // LinearLayout.
      return new LayoutScorecardBinding((LinearLayout) rootView, idLlBeforeMatch, idMatchLive,
          idStartTimeContainer, idTvStartTime, idTvStartsAt, idTvTeamOneFlag, idTvTeamOneScore,
          idTvTeamTwoFlag, idTvTeamTwoScore, idTvTime, tvTeamOneName, tvTeamTwoName);
    }
    // Reached only through break; getResourceName turns the integer ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
