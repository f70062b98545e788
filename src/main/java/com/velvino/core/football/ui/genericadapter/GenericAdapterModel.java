/*
 * Mutable holder that pairs a layout resource id with a view holder class and the item class it
 * displays. The classes are stored raw, so nothing here checks that the holder class suits the
 * item type.
 */
package com.velvino.core.football.ui.genericadapter;

public class GenericAdapterModel {
    private int mLayout;
    private Class mViewHolder, itemType;

    /**
     * Stores its arguments as given; null classes are accepted.
     */
    public GenericAdapterModel(int layout, Class viewHolder, Class itemType) {
        this.mLayout = layout;
        this.mViewHolder = viewHolder;
        this.itemType = itemType;
    }

    public Class getItemType() {
        return itemType;
    }

    public int getLayout() {
        return mLayout;
    }

    public Class getViewHolder() {
        return mViewHolder;
    }

    public void setItemType(Class itemType) {
        this.itemType = itemType;
    }

    public void setLayout(int layout) {
        mLayout = layout;
    }

    public void setViewHolder(Class viewHolder) {
        mViewHolder = viewHolder;
    }

}
