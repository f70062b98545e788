/*
 * Shows one card per region in a RecyclerView, each with a name and one inner row for each entry
 * of the region's getRS() list. swapData replaces the backing list and redraws every card.
 * onBindViewHolder rebuilds the inner rows from scratch on each bind, because a recycled holder's
 * container can still hold rows from the region it showed before.
 */
package com.velvino.core.electionNative.region;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNative.region.pojo.Region;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.ArrayList;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionHolder> {

    /**
     * Null until swapData is first called; until then the list shows no cards.
     */
    private ArrayList<Region> data;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void swapData(ArrayList<Region> regions) {
        this.data = regions;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RegionHolder holder, int position) {
        Region element = data.get(position);
        holder.regionName.setText(TextUtils.isEmpty(element.getName()) ? "" : element.getName());
        // A recycled holder still carries the rows of its previous region, so they are removed
        // before new ones are added.
        if (holder.container.getChildCount() > 0) {
            holder.container.removeAllViews();
        }
        for (int index = 0; index < element.getRS().size(); index++) {
            // Inflated without a parent, so the row's root layout attributes are not applied; it
            // gets the container's default layout params when added.
            View itemView = LayoutInflater.from(holder.container.getContext()).inflate(R.layout.item_region_row, null);
            ((RobotoRegularTextView) itemView.findViewById(R.id.tv_party_name)).setText(element.getRS().get(index).getPartyName());
            ((RobotoRegularTextView) itemView.findViewById(R.id.tv_lead)).setText(element.getRS().get(index).getLeads());
            ((RobotoRegularTextView) itemView.findViewById(R.id.tv_lead_change)).setText(element.getRS().get(index).getLeadsChange());
            holder.container.addView(itemView);
        }

    }

    @Override
    public RegionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_region, parent, false));
    }

    /**
     * Caches the name view and the container that receives the inner rows, so bind does not look
     * them up each time.
     */
    public class RegionHolder extends RecyclerView.ViewHolder {

        public RobotoBoldTextView regionName;
        public LinearLayout container;

        public RegionHolder(View itemView) {
            super(itemView);
            regionName = (RobotoBoldTextView) itemView.findViewById(R.id.tv_region_name);
            container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
