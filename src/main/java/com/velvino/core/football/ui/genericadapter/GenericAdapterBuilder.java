package com.velvino.core.football.ui.genericadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the row kinds of a GenericRecyclerAdapter: each pairs an item class with the layout
 * and view holder class that show it.
 */
public class GenericAdapterBuilder {

    private final List<GenericAdapterModel> mModels = new ArrayList<>();

    public GenericAdapterBuilder addModel(int layout, Class viewHolder, Class itemType) {
        mModels.add(new GenericAdapterModel(layout, viewHolder, itemType));
        return this;
    }

    public GenericRecyclerAdapter execute() {
        return new GenericRecyclerAdapter(mModels);
    }
}
