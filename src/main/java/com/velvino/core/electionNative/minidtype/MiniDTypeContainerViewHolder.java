/*
 * Hosts the party tile strip inside a larger list: each container holds its own MiniDTypeAdapter
 * in a horizontal RecyclerView and its own ResultsPresenter, attached with itself as the view.
 * bind shows cached results from the NewsItems when present and otherwise asks the presenter to
 * fetch from the item's data URL. The presenter answers through updateResult, which caches the
 * result back on the NewsItems and turns on the presenter's auto-update.
 */
package com.velvino.core.electionNative.minidtype;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.electionresult.ResultsContract;
import com.velvino.core.electionNative.electionresult.ResultsPresenter;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.views.WrapContentLinearLayoutManager;

public class MiniDTypeContainerViewHolder extends RecyclerView.ViewHolder implements ResultsContract.ResultsViewImpl {

    private RecyclerView rvMiniDTypeContainer;
    private MiniDTypeAdapter miniDTypeAdapter;
    private ResultsContract.ResultsPresenterImpl presenter;
    private NewsItems newsItems;
    private String dataUrl;

    public MiniDTypeContainerViewHolder(@NonNull View itemView, String defaultPartyIconUrl, String partyIconUrl, OnClickListener clickListener) {
        super(itemView);
        miniDTypeAdapter = new MiniDTypeAdapter(defaultPartyIconUrl, partyIconUrl, clickListener);
        rvMiniDTypeContainer = (RecyclerView) itemView.findViewById(R.id.rv_mini_dtype);
        rvMiniDTypeContainer.setLayoutManager(new WrapContentLinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMiniDTypeContainer.setAdapter(miniDTypeAdapter);
        presenter = new ResultsPresenter();
        presenter.attachView(this);
    }

    public void bind(NewsItems newsItems) {
        this.newsItems = newsItems;
        dataUrl = newsItems.dataList;
        Dtype dtype = newsItems.dtypeResult;
        // Cleared first so a reused row does not show the previous item's parties while a fetch is
        // pending or when neither source is available.
        miniDTypeAdapter.removeParties();
        // Cached data wins over the URL, so an item fetched once is not fetched again on later
        // binds.
        if (dtype != null) {
            miniDTypeAdapter.setParties(dtype.getP());
        } else if (!TextUtils.isEmpty(dataUrl)) {
            presenter.fetchResult(dataUrl);
        }
    }

    @Override
    public void updateResult(Dtype node) {

        if (node != null && node.getP() != null) {
            // Storing the node on the NewsItems is what lets the next bind skip the network.
            newsItems.dtypeResult = node;
            if (miniDTypeAdapter != null) {
                miniDTypeAdapter.removeParties();
                miniDTypeAdapter.setParties(node.getP());
            }
            // Auto-update is enabled only after a result with a party list arrives; null nodes or
            // lists change nothing.
            presenter.enableAutoUpdate();
        }
    }

    @Override
    public void shouldShowProgress(boolean shouldShow) {

    }

    @Override
    public void showError(String error) {

    }
}
