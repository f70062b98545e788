package com.velvino.core.football.ui.genericadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of items, each with the row kind registered for its class: the view type is the
 * index of that kind, and its view holder is created through its (View) constructor.
 */
public class GenericRecyclerAdapter extends RecyclerView.Adapter<GenericViewHolder> {

    private final List<GenericAdapterModel> mModels;
    private final List<Object> mItems = new ArrayList<>();

    public GenericRecyclerAdapter(List<GenericAdapterModel> models) {
        mModels = models;
    }

    /** Replaces the rows with a copy of the list; a null list clears them. */
    public void setList(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItems.get(position);
        for (int i = 0; i < mModels.size(); i++) {
            if (mModels.get(i).getItemType().isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No row kind for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GenericAdapterModel model = mModels.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(model.getLayout(), parent, false);
        try {
            return (GenericViewHolder) model.getViewHolder().getConstructor(View.class).newInstance(view);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        holder.bindData(position, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
