/*
 * Holds typed references to the views of the item_timeline_right_view layout: its FrameLayout root
 * plus eleven children. These are two image views, four layout containers, a TimelineView and four
 * text views. Both inflate overloads build the tree and pass its root to bind, which resolves the
 * children by id in declaration order. bind then either returns a complete binding or throws with
 * the resource name of the first one missing. References are final and never reassigned, so a
 * binding describes exactly one inflated tree.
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

public final class ItemTimelineRightViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    /**
     * Typed as RelativeLayout, as is llSecondPlayer, so callers get the RelativeLayout API here;
     * only llStartEndLayout and llTimelineView are LinearLayouts.
     */
    @NonNull
    public final RelativeLayout llFirstPlayer;

    @NonNull
    public final RelativeLayout llSecondPlayer;

    @NonNull
    public final LinearLayout llStartEndLayout;

    @NonNull
    public final LinearLayout llTimelineView;

    /**
     * The result of findChildViewById is cast to TimelineView on assignment, so an id present in
     * the layout with a different class throws ClassCastException instead of taking the
     * missing-view path.
     */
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

    public ItemTimelineRightViewBinding(@NonNull FrameLayout rootView,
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
    public static ItemTimelineRightViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no LayoutParams are generated for the root, and the returned
        // view is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimelineRightViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own FrameLayout
        // root, which bind needs, while a non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.item_timeline_right_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent;
            // otherwise this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimelineRightViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order and stop at the first null. For example, if only tv_player_b
        // is missing, the first nine views resolve, id is left at R.id.tv_player_b, and the error
        // below names that view.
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

            // The root must itself be a FrameLayout; the cast throws ClassCastException otherwise,
            // even though every child was found.
            return new ItemTimelineRightViewBinding((FrameLayout) rootView, iconFirst, iconSecond,
                    llFirstPlayer, llSecondPlayer, llStartEndLayout, llTimelineView, timeMarker,
                    timeValue, tvPlayerA, tvPlayerB, tvStartEndMatch);
        }
        // getResourceName yields the package:type/entry form of the id, which makes the exception
        // identify the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
