/*
 * Holds typed references to the item_upcomming_football_standing_layout views: a LinearLayout root
 * plus fourteen children. These include two Volley NetworkImageViews, four containers and eight
 * text views of three classes. Both inflate overloads build the tree and hand its root to bind,
 * which resolves each id in declaration order. bind returns a fully populated binding or throws
 * naming the first missing id. Fields are final and set only by the constructor, so a binding is
 * fixed to the one tree it came from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoMediumTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ItemUpcommingFootballStandingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetworkImageView ivPlayerOne;

    @NonNull
    public final NetworkImageView ivPlayerTwo;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final RelativeLayout rlPinContainer;

    @NonNull
    public final RelativeLayout rlPlayer1;

    /**
     * Declared as LinearLayout despite the rl prefix; the declared type, not the name, decides
     * which cast bind performs.
     */
    @NonNull
    public final LinearLayout rlTeam;

    @NonNull
    public final TextView tvPin;

    @NonNull
    public final RobotoRegularTextView tvPlayerOne;

    @NonNull
    public final RobotoRegularTextView tvPlayerTwo;

    /**
     * Plain TextView, while tvScoreTwo is a RobotoRegularTextView. bind casts each to its own
     * declared type, so changing either class in the layout throws ClassCastException there.
     */
    @NonNull
    public final TextView tvScoreOne;

    @NonNull
    public final RobotoRegularTextView tvScoreTwo;

    @NonNull
    public final RobotoRegularTextView tvSeriesName;

    @NonNull
    public final RobotoMediumTextView tvStartDate;

    @NonNull
    public final RobotoMediumTextView tvStartTime;

    /**
     * Stores the views as given without checks; bind is the route that guarantees all fifteen
     * references are non-null and come from one tree.
     */
    public ItemUpcommingFootballStandingLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull NetworkImageView ivPlayerOne, @NonNull NetworkImageView ivPlayerTwo,
            @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlPinContainer,
            @NonNull RelativeLayout rlPlayer1, @NonNull LinearLayout rlTeam, @NonNull TextView tvPin,
            @NonNull RobotoRegularTextView tvPlayerOne, @NonNull RobotoRegularTextView tvPlayerTwo,
            @NonNull TextView tvScoreOne, @NonNull RobotoRegularTextView tvScoreTwo,
            @NonNull RobotoRegularTextView tvSeriesName, @NonNull RobotoMediumTextView tvStartDate,
            @NonNull RobotoMediumTextView tvStartTime) {
        this.rootView = rootView;
        this.ivPlayerOne = ivPlayerOne;
        this.ivPlayerTwo = ivPlayerTwo;
        this.llHeader = llHeader;
        this.rlPinContainer = rlPinContainer;
        this.rlPlayer1 = rlPlayer1;
        this.rlTeam = rlTeam;
        this.tvPin = tvPin;
        this.tvPlayerOne = tvPlayerOne;
        this.tvPlayerTwo = tvPlayerTwo;
        this.tvScoreOne = tvScoreOne;
        this.tvScoreTwo = tvScoreTwo;
        this.tvSeriesName = tvSeriesName;
        this.tvStartDate = tvStartDate;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpcommingFootballStandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no LayoutParams and stays detached until the caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpcommingFootballStandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams; attachToRoot stays false so bind is given
        // the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_upcomming_football_standing_layout, parent, false);
        // A true attachToParent with a null parent throws NullPointerException on the addView
        // call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpcommingFootballStandingLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups stop at the first null, leaving id at that view. For example, if tv_score_one is
        // missing, the nine views before it resolve, id holds R.id.tv_score_one, and tv_score_two
        // onward are never searched.
        missingId: {
            id = R.id.iv_player_one;
            NetworkImageView ivPlayerOne = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerOne == null) {
                break missingId;
            }

            id = R.id.iv_player_two;
            NetworkImageView ivPlayerTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerTwo == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.rl_pin_container;
            RelativeLayout rlPinContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlPinContainer == null) {
                break missingId;
            }

            id = R.id.rl_player1;
            RelativeLayout rlPlayer1 = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayer1 == null) {
                break missingId;
            }

            id = R.id.rl_team;
            LinearLayout rlTeam = ViewBindings.findChildViewById(rootView, id);
            if (rlTeam == null) {
                break missingId;
            }

            id = R.id.tv_pin;
            TextView tvPin = ViewBindings.findChildViewById(rootView, id);
            if (tvPin == null) {
                break missingId;
            }

            id = R.id.tv_player_one;
            RobotoRegularTextView tvPlayerOne = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerOne == null) {
                break missingId;
            }

            id = R.id.tv_player_two;
            RobotoRegularTextView tvPlayerTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTwo == null) {
                break missingId;
            }

            id = R.id.tv_score_one;
            TextView tvScoreOne = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreOne == null) {
                break missingId;
            }

            id = R.id.tv_score_two;
            RobotoRegularTextView tvScoreTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTwo == null) {
                break missingId;
            }

            id = R.id.tv_series_name;
            RobotoRegularTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
            if (tvSeriesName == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            RobotoMediumTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            RobotoMediumTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException here even when all fourteen children resolved.
            return new ItemUpcommingFootballStandingLayoutBinding((LinearLayout) rootView,
                    ivPlayerOne, ivPlayerTwo, llHeader, rlPinContainer, rlPlayer1, rlTeam, tvPin,
                    tvPlayerOne, tvPlayerTwo, tvScoreOne, tvScoreTwo, tvSeriesName, tvStartDate,
                    tvStartTime);
        }
        // Uses the package:type/entry resource name so the message identifies the view; with
        // several views missing, only the first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
