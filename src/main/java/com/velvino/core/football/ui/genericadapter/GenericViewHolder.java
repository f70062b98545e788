package com.velvino.core.football.ui.genericadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.football.ui.base.BaseRecyclerListener;

/**
 * A row of a GenericRecyclerAdapter, built by reflection through its (View) constructor, bound
 * with the item at its position. The click listener may be null.
 */
public abstract class GenericViewHolder<T, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    private L mClickListener;

    public GenericViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(int position, T item);

    public L getClickListener() {
        return mClickListener;
    }

    public void setClickListener(L clickListener) {
        mClickListener = clickListener;
    }
}
