/*
 * RecyclerView holder for Result items, built on BaseViewsHolder, with a click listener typed to
 * Result.
 */
package com.velvino.core.football.ui.home.pojo;

import android.view.View;

import androidx.annotation.Nullable;

import com.velvino.core.football.ui.base.BaseViewsHolder;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;

public class SampleViewHolder extends BaseViewsHolder<Result, OnRecyclerObjectClickListener<Result>> {

    public SampleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Result product, @Nullable OnRecyclerObjectClickListener<Result> listener) {

    }
}
