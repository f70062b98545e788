/*
 * A card that shows a state's result. It binds a news item and shows the result the item already
 * holds; when it has none, the item's data list URL goes to the presenter. The presenter calls
 * updateResult, which caches the result on the item and rebuilds the rows, so a later bind of the
 * same item draws at once without a fetch. The holder owns one presenter and attaches itself in
 * the constructor. Click handling reads mData, so a tap before the first bind does nothing.
 */
package com.velvino.core.electionNative.electionresult;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.electionresult.custom.ResultsPieChart;
import com.velvino.core.electionNative.electionresult.model.Dtype;
import com.velvino.core.electionNative.electionresult.model.Party;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;

import java.util.Locale;

/**
 * A news-list card with one state's result (the item's data list feed): seats declared over
 * total, the target, a pie chart and one row per party (seats, and change or last election).
 * A tap on the card opens the item's link.
 */
public class ResultsViewHolder extends RecyclerView.ViewHolder implements ResultsContract.ResultsViewImpl {

    protected final BaseFragment.OnTrendingItemClickListner mTrendingListener;
    protected final RecyclerViewFragment.ListItemClickListner mItemClickListener;
    protected final String mHistoryData;
    protected final Activity mActivity;
    protected final DtypeCustomizationParams mParams;
    /**
     * One presenter per holder; the constructor attaches it, so its fetch callbacks reach this
     * card.
     */
    protected final ResultsPresenter mPresenter = new ResultsPresenter();
    /**
     * The item last bound; updateResult stores each shown result back into it.
     */
    protected NewsItems mData;
    private final TextView tvTitle;
    private final TextView tvResultsOverTotal;
    private final TextView tvHalfway;
    private final ResultsPieChart pieChart;
    private final LinearLayout rowContainer;
    private final View progressBar;

    public ResultsViewHolder(View itemView, BaseFragment.OnTrendingItemClickListner trendingListener,
                             RecyclerViewFragment.ListItemClickListner itemClickListener, String historyData,
                             Activity activity, DtypeCustomizationParams params, int pinVisibility) {
        super(itemView);
        mTrendingListener = trendingListener;
        mItemClickListener = itemClickListener;
        mHistoryData = historyData;
        mActivity = activity;
        mParams = params;
        tvTitle = itemView.findViewById(R.id.news_title_text_top);
        tvResultsOverTotal = itemView.findViewById(R.id.tv_results_over_total);
        tvHalfway = itemView.findViewById(R.id.tv_halfway);
        pieChart = itemView.findViewById(R.id.results_pie_chart);
        rowContainer = itemView.findViewById(R.id.ll_results_row_container);
        progressBar = itemView.findViewById(R.id.progress_bar);
        // The subclass passes VISIBLE here, and the pin container is optional in the layout.
        View pin = itemView.findViewById(R.id.rl_pin_container);
        if (pin != null) {
            pin.setVisibility(pinVisibility);
        }
        itemView.setOnClickListener(v -> onCardClicked());
        // Attach after the views are found, because the presenter may call back into updateResult
        // or shouldShowProgress.
        mPresenter.attachView(this);
    }

    /** Shows the item's title (unless hidden) and its result: the one it holds, or its feed's. */
    public void setRelatedData(NewsItems item, boolean shouldHideTitle, int position) {
        // Stored first, so that a result arriving for this bind is cached on this item and clicks
        // use it.
        mData = item;
        if (tvTitle != null) {
            tvTitle.setVisibility(shouldHideTitle || TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
            tvTitle.setText(item.title);
        }
        // A cached result is shown at once; only an item without one starts a network fetch.
        if (item.dtypeResult != null) {
            updateResult(item.dtypeResult);
        } else if (!TextUtils.isEmpty(item.dataList)) {
            mPresenter.fetchResult(item.dataList);
        }
    }

    protected void onCardClicked() {
        // No item is bound yet, so there is no id or link to report.
        if (mData == null) {
            return;
        }
        if (mTrendingListener != null) {
            // Both listeners may be set, and each is told; the trending one gets only the
            // position.
            mTrendingListener.onTrendingItemClciked(getAdapterPosition(), null);
        }
        if (mItemClickListener != null) {
            mItemClickListener.onItemClicked(getAdapterPosition(), mData.id, itemView, mData.link);
        }
    }

    /** "declared / total", where leads and results both count as declared. */
    public static String seatsOverTotal(Dtype dtype) {
        // The lead and result counts must be integer strings: leads "12" and results "30" with
        // total "70" give "42 / 70".
        int declared = Integer.parseInt(dtype.getTotalLeads()) + Integer.parseInt(dtype.getTotalResults());
        return String.format(Locale.getDefault(), "%d / %s", declared, dtype.getTotal());
    }

    /** "Target n": the feed's halfway mark, or else a strict majority of the seats. */
    public static String target(Dtype dtype) {
        if (!TextUtils.isEmpty(dtype.getHalfway())) {
            // A halfway of "0" shows only "Target " with no number.
            return "Target " + ("0".equals(dtype.getHalfway()) ? "" : dtype.getHalfway());
        }
        // With no halfway, the total must be an integer string: "243" gives 243 / 2 + 1 = 122.
        return "Target " + (Integer.parseInt(dtype.getTotal()) / 2 + 1);
    }

    @Override
    public void updateResult(Dtype dtype) {
        if (dtype == null || dtype.getP() == null) {
            return;
        }
        // Caching the result lets a rebind after scrolling draw without fetching again.
        if (mData != null) {
            mData.dtypeResult = dtype;
        }
        tvResultsOverTotal.setText(seatsOverTotal(dtype));
        // When the params flag is "1", only the bare label "Target" is shown, with no number.
        tvHalfway.setText(mParams != null && "1".equals(mParams.getNeedToShowTargetValue()) ? "Target" : target(dtype));
        if (pieChart != null) {
            pieChart.setData(dtype);
        }
        // Clear the old rows first, so that repeated updates replace the rows and do not stack
        // them.
        rowContainer.removeAllViews();
        for (Party party : dtype.getP()) {
            View row = LayoutInflater.from(rowContainer.getContext()).inflate(R.layout.layout_row_election_results, rowContainer, false);
            ImageView colour = row.findViewById(R.id.iv_party_color);
            try {
                // The feed gives the colour without '#', for example "FF9933" becomes "#FF9933";
                // an empty or malformed value falls back to grey.
                colour.setBackgroundColor(Color.parseColor("#" + party.getCol()));
            } catch (RuntimeException e) {
                colour.setBackgroundColor(Color.GRAY);
            }
            ((TextView) row.findViewById(R.id.tv_party_name)).setText(party.getNm());
            ((TextView) row.findViewById(R.id.tv_results)).setText(party.getLeadPlusResults());
            ((TextView) row.findViewById(R.id.tv_assembly_stat)).setText(TextUtils.isEmpty(mHistoryData)
                    ? party.getLeadPlusResultsChange() : party.getHistoryleads());
            ((TextView) row.findViewById(R.id.tv_national_stat)).setText(TextUtils.isEmpty(mHistoryData)
                    ? party.getLeadPlusResultsChangeLS() : party.getLeadPlusResultsChange());
            rowContainer.addView(row);
        }
        // This is reached only after a result has been drawn, so a result without parties never
        // turns on auto update.
        mPresenter.enableAutoUpdate();
    }

    @Override
    public void shouldShowProgress(boolean shouldShow) {
        if (progressBar != null) {
            progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // An error only hides the spinner, and the last rows drawn stay on screen.
        shouldShowProgress(false);
    }
}
