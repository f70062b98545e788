/*
 * A result card that draws like the base card and also writes "declared / total" into its own
 * count view, and tilts its raised panel by the device's pitch and roll. The list binds it through
 * bindData, which goes to the base setRelatedData with the title shown. Tilt comes through the two
 * rotate methods, which may be called at any time, and results come through updateResult, so the
 * two never depend on each other. Both views are optional in the layout, and every use checks for
 * null.
 */
package com.velvino.core.electionNative.dtypels;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.electionNative.electionresult.ResultsViewHolder;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;

/**
 * The result card drawn as a raised panel (R.layout.item_view_svg_dtype_shadows) that tilts with
 * the phone: the news list hands it the device's pitch and roll.
 */
public class DTypeSVGResultsViewHolderShadows extends ResultsViewHolder {

    /** Degrees of tilt for one radian of pitch or roll. */
    private static final float DEGREES_PER_RADIAN = 20f;

    /**
     * The view the tilt is applied to; it rotates about its own pivot, so the rest of the card
     * stays where it is.
     */
    protected final View mPanel;
    private final TextView tvResultsCount;

    public DTypeSVGResultsViewHolderShadows(View itemView, BaseFragment.OnTrendingItemClickListner trendingListener,
                                            RecyclerViewFragment.ListItemClickListner itemClickListener, String historyData,
                                            Activity activity, DtypeCustomizationParams params) {
        super(itemView, trendingListener, itemClickListener, historyData, activity, params, View.VISIBLE);
        mPanel = itemView.findViewById(R.id.fr_container);
        tvResultsCount = itemView.findViewById(R.id.tv_results_count);
    }

    public void bindData(NewsItems item) {
        setRelatedData(item, false, getAdapterPosition());
    }

    @Override
    public void updateResult(Dtype dtype) {
        super.updateResult(dtype);
        if (dtype != null && tvResultsCount != null) {
            // This runs even when the base returned early for a missing party list, as long as
            // dtype itself is non-null.
            tvResultsCount.setText(seatsOverTotal(dtype));
        }
    }

    public void rotateAlongXAxixNew(float pitch) {
        if (mPanel != null) {
            // Pitch is in radians: for example, 0.5 rad × 20 gives a 10° tilt about the X axis.
            mPanel.setRotationX(pitch * DEGREES_PER_RADIAN);
        }
    }

    public void rotateAlongYAxixNew(float roll) {
        if (mPanel != null) {
            mPanel.setRotationY(roll * DEGREES_PER_RADIAN);
        }
    }
}
