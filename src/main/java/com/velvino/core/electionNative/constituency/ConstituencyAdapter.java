/*
 * Feeds a RecyclerView with one row per ConstituencyData item and, when that list is non-empty,
 * one extra ad row after the last item. getItemViewType marks the slot whose index equals the list
 * size as type 2 and every other slot as type 0. onCreateViewHolder inflates the ad layout for
 * type 2 and the constituency row layout otherwise, and onBindViewHolder casts the holder by the
 * same type before binding.
 */
package com.velvino.core.electionNative.constituency;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNative.common.TaboolaAdViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConstituencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the list passed in; a null or empty list yields zero rows, so no ad row appears
     * either.
     */
    private List<ConstituencyData> mConstituencyList;
    private String category = "";
    /**
     * secPos and navPos are handed unchanged to every row's bindData.
     */
    private final int secPos;
    private final int navPos;

    public ConstituencyAdapter(ArrayList<ConstituencyData> mConstituencyList, int navPos, int secPos, String category) {
        this.mConstituencyList = mConstituencyList;
        this.secPos = secPos;
        this.navPos = navPos;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // One extra row for the ad at the end of a non-empty list
        if (mConstituencyList != null && mConstituencyList.size() > 0) {
            // For example, 5 items give 6 slots: positions 0 to 4 are rows and position 5 is the
            // ad.
            return mConstituencyList.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        if (mConstituencyList != null && position == mConstituencyList.size()) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ConstituencyViewHolder constituencyViewHolder = (ConstituencyViewHolder) holder;
                // The cast holds because onCreateViewHolder builds a ConstituencyViewHolder for
                // every type other than 2, and position is below the list size here.
                constituencyViewHolder.bindData(mConstituencyList.get(position), secPos, navPos);
                break;
            case 2:
                TaboolaAdViewHolder adViewHolder = (TaboolaAdViewHolder) holder;
                adViewHolder.itemView.getContext();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case 2:
                vh = new TaboolaAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_taboola, parent, false));
                break;
            default:
                View constituencyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_constituency_list, parent, false);
                vh = new ConstituencyViewHolder(constituencyView);
                break;
        }
        return vh;
    }
}
