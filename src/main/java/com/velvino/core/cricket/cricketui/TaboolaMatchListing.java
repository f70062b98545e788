/*
 * Match-list tab screen that also carries a Taboola widget. It inflates matchlist_tab_fragment,
 * then binds the recycler, swipe container, accent-tinted progress bar and no-network text to
 * public fields. The widget goes into taboolaView, which TaboolaBaseFragment declares. Nothing
 * here loads data, so the bound fields are left for other code to fill and drive.
 */
package com.velvino.core.cricket.cricketui;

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

import com.velvino.core.R;
import com.velvino.core.football.ui.TaboolaBaseFragment;
import com.taboola.android.TaboolaWidget;

public class TaboolaMatchListing extends TaboolaBaseFragment{
    public ViewGroup rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressView;
    public RecyclerView matchListRecycler;
    public TextView tvNoInternet;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container's layout params don't apply to
        // the root.
        rootView = (ViewGroup) inflater.inflate(R.layout.matchlist_tab_fragment, null, false);
        initViews();
        return rootView;
    }

    /**
     * Must run after rootView is inflated, since every lookup goes through it.
     */
    public void initViews() {
        matchListRecycler = rootView.findViewById(R.id.match_list_recycler);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_match_list_container);
        progressView = rootView.findViewById(R.id.progress_bar);
        progressView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        tvNoInternet = rootView.findViewById(R.id.no_network_view);
        // taboolaView is declared in TaboolaBaseFragment, which receives the widget found in this
        // layout.
        taboolaView = (TaboolaWidget) rootView.findViewById(R.id.taboola_view);
    }
}
