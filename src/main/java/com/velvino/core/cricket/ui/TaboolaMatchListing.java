/*
 * Fragment that inflates the match list tab layout and binds its list, pull-to-refresh container,
 * progress spinner, offline message and Taboola unit to fields that subclasses can use.
 * onCreateView inflates the layout and then calls initViews, which must run after rootView is set
 * because every lookup goes through it. The Taboola unit is stored in the taboolaView field
 * inherited from the parent class.
 */
package com.velvino.core.cricket.ui;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taboola.android.TBLClassicUnit;

/**
 * This extends the TaboolaBaseFragment in com.velvino.core.utils, not the one in this package.
 */
public class TaboolaMatchListing extends com.velvino.core.utils.TaboolaBaseFragment {

    protected ViewGroup rootView;
    protected ProgressBar progressView;
    protected TextView tvNoInternet;
    protected RecyclerView matchListRecycler;
    protected SwipeRefreshLayout swipeRefreshLayout;

    public void initViews(){
        matchListRecycler = rootView.findViewById(com.velvino.core.R.id.match_list_recycler);
        swipeRefreshLayout = rootView.findViewById(com.velvino.core.R.id.swipe_match_list_container);
        progressView = rootView.findViewById(com.velvino.core.R.id.progress_bar);
        // Tints the spinner's indeterminate drawable with the accent color; getActivity() must be
        // non-null here, so initViews works only while the fragment is attached.
        progressView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(),com.velvino.core.R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        tvNoInternet = (TextView) rootView.findViewById(com.velvino.core.R.id.no_network_view);
        taboolaView = (TBLClassicUnit) rootView.findViewById(com.velvino.core.R.id.taboola_view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // The layout is inflated with no parent and attachToRoot false, so the view is returned
        // unattached for the fragment framework to add. Without a parent, the layout params on the
        // root element are not applied.
        rootView = (ViewGroup) inflater.inflate(com.velvino.core.R.layout.matchlist_tab_fragment,null,false);
        initViews();
        return rootView;
    }

}
