/*
 * Lists left-menu entries by name in a RecyclerView. One shared click listener is attached to
 * every created row, and each bind stores the row's LeftMenu as the tag of its title view.
 */
package com.cynera.ndtv.cricket.common.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;

import java.util.List;

public class LeftMenuAdapter extends RecyclerView.Adapter<LeftMenuAdapter.ViewHolder> {
    private View.OnClickListener mListener;
    private List<LeftMenu> mMenuList;

    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mName = (TextView) itemView.findViewById(R.id.menu_title_tv);
        }
    }

    /**
     * The list is held by reference, so later changes to it show up in the counts and binds.
     */
    public LeftMenuAdapter(List<LeftMenu> menuList, View.OnClickListener listener) {
        this.mMenuList = menuList;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.mMenuList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is reset on every bind because recycled holders move between positions.
        LeftMenu menu = this.mMenuList.get(position);
        holder.mName.setText(menu.name);
        holder.mName.setTag(menu);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // Set once when the view is created, not on each bind, since the same listener serves
        // every row.
        v.setOnClickListener(this.mListener);
        return vh;
    }
}
