/*
 * Base RecyclerView holder whose subclasses bind one item of type T in onBind, where the listener
 * may be null.
 */
package com.velvino.core.football.ui.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewsHolder<T, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    public BaseViewsHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(T t, @Nullable L listener);

}
