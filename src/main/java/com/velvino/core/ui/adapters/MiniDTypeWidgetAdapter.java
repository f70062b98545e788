/*
 * Adapts a list of NewsItems into rows that each inflate layout_mini_dtype_container and hand
 * rendering to MiniDTypeContainerViewHolder. The two party icon URLs and the click listener are
 * fixed at construction and given to each holder as it is created. onBindViewHolder passes only
 * the item at the position to the holder's bind.
 */
package com.velvino.core.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.minidtype.MiniDTypeContainerViewHolder;
import com.velvino.core.electionNative.minidtype.OnClickListener;

import java.util.List;

public class MiniDTypeWidgetAdapter extends RecyclerView.Adapter<MiniDTypeContainerViewHolder> {
    /**
     * Held by reference; getItemCount treats null as empty, and onBindViewHolder skips null
     * entries.
     */
    private List<NewsItems> sublist;
    private String partyIconUrl;
    private String defaultPartyIconUrl;
    private OnClickListener clickListener;

    public MiniDTypeWidgetAdapter(List<NewsItems> sublist,
                                  String defaultPartyIconUrl,
                                  String partyIconUrl,
                                  OnClickListener clickListener) {
        this.sublist = sublist;
        this.defaultPartyIconUrl = defaultPartyIconUrl;
        this.partyIconUrl = partyIconUrl;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return sublist == null ? 0 : sublist.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MiniDTypeContainerViewHolder viewHolder, int i) {
        if (sublist != null) {
            NewsItems itemData = sublist.get(i);
            // A null entry skips bind, leaving the holder's views as an earlier binding left them.
            if (itemData != null)
                viewHolder.bind(itemData);
        }
    }

    @NonNull
    @Override
    public MiniDTypeContainerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mini_dtype_container, viewGroup, false);
        // The URLs go to the holder in the constructor's order, default first.
        return new MiniDTypeContainerViewHolder(view, defaultPartyIconUrl, partyIconUrl, clickListener);
    }
}
