/*
 * Wraps the item_football_shootout_layout, whose FrameLayout root holds two image icons, two
 * RelativeLayout player containers, two LinearLayouts, a TimelineView, and four Roboto text views.
 * inflate produces the view tree and passes it to bind. bind resolves the eleven children by ID in
 * declaration order, stopping at the first one absent. It either returns a holder with every field
 * set or throws a NullPointerException whose message carries that child's resource name.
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

public final class ItemFootballShootoutLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final RelativeLayout llFirstPlayer;

  @NonNull
  public final RelativeLayout llSecondPlayer;

  @NonNull
  public final LinearLayout llStartEndLayout;

  @NonNull
  public final LinearLayout llTimelineView;

  @NonNull
  public final TimelineView timeMarker;

  @NonNull
  public final RobotoRegularTextView timeValue;

  @NonNull
  public final RobotoRegularTextView tvPlayerA;

  @NonNull
  public final RobotoRegularTextView tvPlayerB;

  @NonNull
  public final RobotoBoldTextView tvStartEndMatch;

  /**
   * Assigns the views as given, without verifying them. Only bind checks that each child exists,
   * so a direct caller is responsible for passing non-null views from a matching hierarchy.
   */
  public ItemFootballShootoutLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull RelativeLayout llFirstPlayer, @NonNull RelativeLayout llSecondPlayer,
      @NonNull LinearLayout llStartEndLayout, @NonNull LinearLayout llTimelineView,
      @NonNull TimelineView timeMarker, @NonNull RobotoRegularTextView timeValue,
      @NonNull RobotoRegularTextView tvPlayerA, @NonNull RobotoRegularTextView tvPlayerB,
      @NonNull RobotoBoldTextView tvStartEndMatch) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.llFirstPlayer = llFirstPlayer;
    this.llSecondPlayer = llSecondPlayer;
    this.llStartEndLayout = llStartEndLayout;
    this.llTimelineView = llTimelineView;
    this.timeMarker = timeMarker;
    this.timeValue = timeValue;
    this.tvPlayerA = tvPlayerA;
    this.tvPlayerB = tvPlayerB;
    this.tvStartEndMatch = tvStartEndMatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootballShootoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootballShootoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets LayoutInflater derive the root's layout
    // params from its layout attributes. The attach step is the separate addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_football_shootout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootballShootoutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Each step sets id and then searches for it, and a null result breaks to the throw after the
    // block. Because id is overwritten only before a search, it ends as the ID of the first failed
    // lookup. For example, if icon_first through ll_second_player are found but
    // ll_start_end_layout is not, id is R.id.ll_start_end_layout and the last six lookups are
    // skipped.
    missingId: {
      id = R.id.icon_first;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.ll_first_player;
      RelativeLayout llFirstPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llFirstPlayer == null) {
        break missingId;
      }

      id = R.id.ll_second_player;
      RelativeLayout llSecondPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llSecondPlayer == null) {
        break missingId;
      }

      id = R.id.ll_start_end_layout;
      LinearLayout llStartEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartEndLayout == null) {
        break missingId;
      }

      id = R.id.ll_timeline_view;
      LinearLayout llTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (llTimelineView == null) {
        break missingId;
      }

      id = R.id.time_marker;
      // The time_marker child must be a TimelineView. If the layout declares another view type
      // under this ID, the assignment throws ClassCastException rather than taking the null path.
      TimelineView timeMarker = ViewBindings.findChildViewById(rootView, id);
      if (timeMarker == null) {
        break missingId;
      }

      id = R.id.time_value;
      RobotoRegularTextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tv_player_a;
      RobotoRegularTextView tvPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerA == null) {
        break missingId;
      }

      id = R.id.tv_player_b;
      RobotoRegularTextView tvPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerB == null) {
        break missingId;
      }

      id = R.id.tv_start_end_match;
      RobotoBoldTextView tvStartEndMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndMatch == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null. The root is cast to
      // FrameLayout, and any other root type raises ClassCastException.
      return new ItemFootballShootoutLayoutBinding((FrameLayout) rootView, iconFirst, iconSecond,
          llFirstPlayer, llSecondPlayer, llStartEndLayout, llTimelineView, timeMarker, timeValue,
          tvPlayerA, tvPlayerB, tvStartEndMatch);
    }
    // Entered only through a break. The numeric id of the failed lookup is resolved to its
    // resource name so the exception text identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
