/*
 * Holds typed references to the views of the item_standings_holder layout: its RelativeLayout root
 * plus twelve children, one of them a RecyclerView. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks each child up by id in a fixed order, then either returns a
 * fully populated binding or throws naming the first id it could not find. Every reference is
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemStandingsHolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView reclyclerView;

    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RobotoRegularTextView tvAll;

    @NonNull
    public final RobotoRegularTextView tvDrawValue;

    @NonNull
    public final RobotoRegularTextView tvGaValue;

    @NonNull
    public final RobotoRegularTextView tvGfValue;

    @NonNull
    public final RobotoRegularTextView tvLValue;

    @NonNull
    public final RobotoBoldTextView tvMatchStatus;

    @NonNull
    public final RobotoRegularTextView tvPlayedValue;

    @NonNull
    public final RobotoRegularTextView tvPtsValue;

    @NonNull
    public final RobotoRegularTextView tvSeriesName;

    @NonNull
    public final RobotoRegularTextView tvWinValue;

    /**
     * Stores the given views as they are; bind is the path that ensures each one is non-null and
     * taken from the same tree.
     */
    public ItemStandingsHolderBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView reclyclerView, @NonNull RelativeLayout rlParent,
            @NonNull RobotoRegularTextView tvAll, @NonNull RobotoRegularTextView tvDrawValue,
            @NonNull RobotoRegularTextView tvGaValue, @NonNull RobotoRegularTextView tvGfValue,
            @NonNull RobotoRegularTextView tvLValue, @NonNull RobotoBoldTextView tvMatchStatus,
            @NonNull RobotoRegularTextView tvPlayedValue,
            @NonNull RobotoRegularTextView tvPtsValue,
            @NonNull RobotoRegularTextView tvSeriesName,
            @NonNull RobotoRegularTextView tvWinValue) {
        this.rootView = rootView;
        this.reclyclerView = reclyclerView;
        this.rlParent = rlParent;
        this.tvAll = tvAll;
        this.tvDrawValue = tvDrawValue;
        this.tvGaValue = tvGaValue;
        this.tvGfValue = tvGfValue;
        this.tvLValue = tvLValue;
        this.tvMatchStatus = tvMatchStatus;
        this.tvPlayedValue = tvPlayedValue;
        this.tvPtsValue = tvPtsValue;
        this.tvSeriesName = tvSeriesName;
        this.tvWinValue = tvWinValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root's own layout_ attributes produce no
     * LayoutParams, and the view stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static ItemStandingsHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStandingsHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for it from the layout
        // root's attributes. Attaching is left off so the call returns the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_standings_holder, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStandingsHolderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A null from any lookup skips every later one. For example, if tv_draw_value is absent,
        // reclycler_view, rl_parent and tv_all are found, id becomes R.id.tv_draw_value, the check
        // breaks, and control lands on the error path below with that id.
        missingId: {
            id = R.id.reclycler_view;
            RecyclerView reclyclerView = ViewBindings.findChildViewById(rootView, id);
            if (reclyclerView == null) {
                break missingId;
            }

            id = R.id.rl_parent;
            RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
            if (rlParent == null) {
                break missingId;
            }

            id = R.id.tv_all;
            RobotoRegularTextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_draw_value;
            RobotoRegularTextView tvDrawValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawValue == null) {
                break missingId;
            }

            id = R.id.tv_ga_value;
            RobotoRegularTextView tvGaValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGaValue == null) {
                break missingId;
            }

            id = R.id.tv_gf_value;
            RobotoRegularTextView tvGfValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGfValue == null) {
                break missingId;
            }

            id = R.id.tv_l_value;
            RobotoRegularTextView tvLValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLValue == null) {
                break missingId;
            }

            id = R.id.tv_match_status;
            RobotoBoldTextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchStatus == null) {
                break missingId;
            }

            id = R.id.tv_played_value;
            RobotoRegularTextView tvPlayedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayedValue == null) {
                break missingId;
            }

            id = R.id.tv_pts_value;
            RobotoRegularTextView tvPtsValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPtsValue == null) {
                break missingId;
            }

            id = R.id.tv_series_name;
            RobotoRegularTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
            if (tvSeriesName == null) {
                break missingId;
            }

            id = R.id.tv_win_value;
            RobotoRegularTextView tvWinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWinValue == null) {
                break missingId;
            }

            // Requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here, after all twelve children have been found.
            return new ItemStandingsHolderBinding((RelativeLayout) rootView, reclyclerView, rlParent,
                    tvAll, tvDrawValue, tvGaValue, tvGfValue, tvLValue, tvMatchStatus, tvPlayedValue,
                    tvPtsValue, tvSeriesName, tvWinValue);
        }
        // Converts the numeric id into its full resource name, in package:type/entry form, so the
        // message names the view; when several views are missing only the first in lookup order is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
