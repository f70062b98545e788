/*
 * Binds an inflated substitution-row layout, rooted at a FrameLayout, to typed references for its
 * nineteen child views, so callers read fields instead of searching the tree themselves. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up every required child
 * by resource id and calls the constructor only after all are found, and the constructor just
 * stores references. If any child is absent, bind throws before a binding exists, so a binding
 * returned by bind holds a non-null view in every public field.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.football.ui.matchdetails.timeline.TimelineView;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemFootballSubstituePlayerLayoutBinding implements ViewBinding {
  /**
   * The root of the layout is private, so getRoot is its only accessor; every public field below
   * is a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconInA;

  @NonNull
  public final AppCompatImageView iconInB;

  @NonNull
  public final AppCompatImageView iconOutA;

  @NonNull
  public final AppCompatImageView iconOutB;

  @NonNull
  public final LinearLayout llStartEndLayout;

  @NonNull
  public final RelativeLayout llSubstituterA;

  @NonNull
  public final RelativeLayout llSubstituterB;

  @NonNull
  public final LinearLayout llTimelineView;

  @NonNull
  public final RelativeLayout rlSubstituteA;

  @NonNull
  public final RelativeLayout rlSubstituteB;

  @NonNull
  public final LinearLayout teamA;

  @NonNull
  public final LinearLayout teamB;

  @NonNull
  public final TimelineView timeMarker;

  @NonNull
  public final RobotoRegularTextView timeValue;

  @NonNull
  public final RobotoRegularTextView tvPlayerInA;

  @NonNull
  public final RobotoRegularTextView tvPlayerInB;

  @NonNull
  public final RobotoRegularTextView tvPlayerOutA;

  @NonNull
  public final RobotoRegularTextView tvPlayerOutB;

  @NonNull
  public final RobotoBoldTextView tvStartEndMatch;

  public ItemFootballSubstituePlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconInA, @NonNull AppCompatImageView iconInB,
      @NonNull AppCompatImageView iconOutA, @NonNull AppCompatImageView iconOutB,
      @NonNull LinearLayout llStartEndLayout, @NonNull RelativeLayout llSubstituterA,
      @NonNull RelativeLayout llSubstituterB, @NonNull LinearLayout llTimelineView,
      @NonNull RelativeLayout rlSubstituteA, @NonNull RelativeLayout rlSubstituteB,
      @NonNull LinearLayout teamA, @NonNull LinearLayout teamB, @NonNull TimelineView timeMarker,
      @NonNull RobotoRegularTextView timeValue, @NonNull RobotoRegularTextView tvPlayerInA,
      @NonNull RobotoRegularTextView tvPlayerInB, @NonNull RobotoRegularTextView tvPlayerOutA,
      @NonNull RobotoRegularTextView tvPlayerOutB, @NonNull RobotoBoldTextView tvStartEndMatch) {
    this.rootView = rootView;
    this.iconInA = iconInA;
    this.iconInB = iconInB;
    this.iconOutA = iconOutA;
    this.iconOutB = iconOutB;
    this.llStartEndLayout = llStartEndLayout;
    this.llSubstituterA = llSubstituterA;
    this.llSubstituterB = llSubstituterB;
    this.llTimelineView = llTimelineView;
    this.rlSubstituteA = rlSubstituteA;
    this.rlSubstituteB = rlSubstituteB;
    this.teamA = teamA;
    this.teamB = teamB;
    this.timeMarker = timeMarker;
    this.timeValue = timeValue;
    this.tvPlayerInA = tvPlayerInA;
    this.tvPlayerInB = tvPlayerInB;
    this.tvPlayerOutA = tvPlayerOutA;
    this.tvPlayerOutB = tvPlayerOutB;
    this.tvStartEndMatch = tvStartEndMatch;
  }

  /**
   * Returns the exact view that bind received, so adding it to a hierarchy or changing its layout
   * params acts on the inflated layout itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's XML layout attributes into
   * layout params, so a caller that attaches the view later must supply params itself.
   */
  @NonNull
  public static ItemFootballSubstituePlayerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootballSubstituePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from its XML attributes, while returning the layout root rather than the parent; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_football_substitue_player_layout, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootballSubstituePlayerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search so that, when a search
    // fails and breaks out, it names the view that was missing.
    int id;
    // The labeled block is an early exit: a failed lookup jumps past the return to the error path
    // below, and because the lookups run in field order only the first missing id is reported,
    // even when several are absent.
    missingId: {
      id = R.id.icon_in_a;
      // findChildViewById searches the views under rootView, and the result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      AppCompatImageView iconInA = ViewBindings.findChildViewById(rootView, id);
      if (iconInA == null) {
        break missingId;
      }

      id = R.id.icon_in_b;
      AppCompatImageView iconInB = ViewBindings.findChildViewById(rootView, id);
      if (iconInB == null) {
        break missingId;
      }

      id = R.id.icon_out_a;
      AppCompatImageView iconOutA = ViewBindings.findChildViewById(rootView, id);
      if (iconOutA == null) {
        break missingId;
      }

      id = R.id.icon_out_b;
      AppCompatImageView iconOutB = ViewBindings.findChildViewById(rootView, id);
      if (iconOutB == null) {
        break missingId;
      }

      id = R.id.ll_start_end_layout;
      LinearLayout llStartEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartEndLayout == null) {
        break missingId;
      }

      id = R.id.ll_substituter_a;
      RelativeLayout llSubstituterA = ViewBindings.findChildViewById(rootView, id);
      if (llSubstituterA == null) {
        break missingId;
      }

      id = R.id.ll_substituter_b;
      RelativeLayout llSubstituterB = ViewBindings.findChildViewById(rootView, id);
      if (llSubstituterB == null) {
        break missingId;
      }

      id = R.id.ll_timeline_view;
      LinearLayout llTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (llTimelineView == null) {
        break missingId;
      }

      id = R.id.rl_substitute_a;
      RelativeLayout rlSubstituteA = ViewBindings.findChildViewById(rootView, id);
      if (rlSubstituteA == null) {
        break missingId;
      }

      id = R.id.rl_substitute_b;
      RelativeLayout rlSubstituteB = ViewBindings.findChildViewById(rootView, id);
      if (rlSubstituteB == null) {
        break missingId;
      }

      id = R.id.team_a;
      LinearLayout teamA = ViewBindings.findChildViewById(rootView, id);
      if (teamA == null) {
        break missingId;
      }

      id = R.id.team_b;
      LinearLayout teamB = ViewBindings.findChildViewById(rootView, id);
      if (teamB == null) {
        break missingId;
      }

      id = R.id.time_marker;
      TimelineView timeMarker = ViewBindings.findChildViewById(rootView, id);
      if (timeMarker == null) {
        break missingId;
      }

      id = R.id.time_value;
      RobotoRegularTextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tv_player_in_a;
      RobotoRegularTextView tvPlayerInA = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerInA == null) {
        break missingId;
      }

      id = R.id.tv_player_in_b;
      RobotoRegularTextView tvPlayerInB = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerInB == null) {
        break missingId;
      }

      id = R.id.tv_player_out_a;
      RobotoRegularTextView tvPlayerOutA = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOutA == null) {
        break missingId;
      }

      id = R.id.tv_player_out_b;
      RobotoRegularTextView tvPlayerOutB = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOutB == null) {
        break missingId;
      }

      id = R.id.tv_start_end_match;
      RobotoBoldTextView tvStartEndMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndMatch == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups succeed, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ItemFootballSubstituePlayerLayoutBinding((FrameLayout) rootView, iconInA, iconInB,
          iconOutA, iconOutB, llStartEndLayout, llSubstituterA, llSubstituterB, llTimelineView,
          rlSubstituteA, rlSubstituteB, teamA, teamB, timeMarker, timeValue, tvPlayerInA,
          tvPlayerInB, tvPlayerOutA, tvPlayerOutB, tvStartEndMatch);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing team_b, for
    // example, yields a message ending in ":id/team_b".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as an inflation error, so that is the
    // exception type to catch or look for in a crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
