/*
 * Base fragment for MVP views: once the view is created it hands it to the subclass's initView,
 * then serves loading, refresh and connectivity requests. The loading and refresh helpers do
 * nothing while mProgressBar or mSwipeRefresh is null, so they take effect only after those fields
 * are assigned.
 */
package com.velvino.core.football.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.NetworkUtil;

public abstract class FootballBaseFragment extends BaseFragment implements MvpView {

    public View mView;

    public ProgressBar mProgressBar;
    public SwipeRefreshLayout mSwipeRefresh;
    public View noInernetLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass setup so initView sees a fully created view.
        initView(view);
    }

    @Override
    public void showRefeshing(boolean isRefeshing) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(isRefeshing);
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (mProgressBar != null) {
            // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
            mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtil.isInternetOn(getActivity());
    }

    public abstract void initView(View view);

}
