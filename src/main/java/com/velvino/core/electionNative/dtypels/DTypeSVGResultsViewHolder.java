/*
 * A result card that puts its superclass's tilt behind a switch. The switch starts from the saved
 * preference. Turning it off snaps both axes back to 0 and tells the listener. While it is off,
 * the rotate overrides pass through only zero angles, so other tilt updates leave the card flat.
 */
package com.velvino.core.electionNative.dtypels;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.PreferencesManager;

/**
 * The tilting result card (R.layout.item_view_svg_dtype) with a switch that turns the tilt on
 * or off; the choice is kept and reported to the listener.
 */
public class DTypeSVGResultsViewHolder extends DTypeSVGResultsViewHolderShadows {

    private final CompoundButton mTiltSwitch;

    public DTypeSVGResultsViewHolder(View itemView, BaseFragment.OnTrendingItemClickListner trendingListener,
                                     RecyclerViewFragment.ListItemClickListner itemClickListener, String historyData,
                                     Activity activity, DtypeCustomizationParams params,
                                     OnAnimationStateChangeListener animationStateChangeListener) {
        super(itemView, trendingListener, itemClickListener, historyData, activity, params);
        // The switch is optional in the layout. Without it, the card always tilts.
        mTiltSwitch = itemView.findViewById(R.id.d_switch);
        if (mTiltSwitch != null) {
            // The saved state is set before the listener is attached, so restoring it does not
            // fire a change.
            mTiltSwitch.setChecked(PreferencesManager.getInstance(itemView.getContext()).isDType3DOn());
            mTiltSwitch.setOnCheckedChangeListener((button, isOn) -> {
                // The reset calls pass 0, which the overrides allow even though the switch is
                // already off.
                if (!isOn) {
                    rotateAlongXAxixNew(0);
                    rotateAlongYAxixNew(0);
                }
                if (animationStateChangeListener != null) {
                    animationStateChangeListener.onAnimSwitchChange(isOn);
                }
            });
        }
    }

    public void bindData(NewsItems item, boolean shouldHideTitle) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no current
        // adapter position.
        setRelatedData(item, shouldHideTitle, getAdapterPosition());
    }

    @Override
    public void rotateAlongXAxixNew(float pitch) {
        // With the switch off, a pitch of 12 is dropped, but a pitch of 0 always reaches the
        // superclass so the card can be flattened.
        if (mTiltSwitch == null || mTiltSwitch.isChecked() || pitch == 0) {
            super.rotateAlongXAxixNew(pitch);
        }
    }

    @Override
    public void rotateAlongYAxixNew(float roll) {
        // The Y axis uses the same gate as the X axis, applied to roll.
        if (mTiltSwitch == null || mTiltSwitch.isChecked() || roll == 0) {
            super.rotateAlongYAxixNew(roll);
        }
    }
}
