/*
 * Hosts a card listing election personalities and drives it through a presenter that is created
 * and attached in the constructor. setRelatedData sizes the card and copies the item's list,
 * title, status code, id and link into mData. It then asks the presenter for personalities of
 * those regions, capped at five. updatePersonalitesData sets the title, builds a
 * PersonalitesAdapter from the "candidate_icons" and "party_details" API config and turns on
 * auto-update. A tap on the container reports the card's adapter position to the trending
 * listener, and to the item listener along with mData's id and link.
 */
package com.velvino.core.electionNative.personality;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.candidate.CandidateDetailData;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;

public class PersonalitesWidgetVIewHolder extends RecyclerView.ViewHolder implements PersonalitesContract.PersonalitesView {
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private NewsItems mData;
    private LinearLayout container;
    private View rootView;
    private PersonalitesContract.PersonalitesPresenter mPresenter;
    /**
     * When set, a non-empty state name from the results replaces the title.
     */
    private boolean mShouldHideTitle;
    private BaseFragment.OnTrendingItemClickListner mClickTrendingListener;
    private RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private RobotoBoldTextView tvTitle;
    private String mPersonalitiesTitle;
    private RobotoBoldTextView tvTitleBottom;
    private static final int TOTAL_NO_RESULT_DATA = 5;

    public PersonalitesWidgetVIewHolder(View itemView, BaseFragment.OnTrendingItemClickListner clickTrendingListener, RecyclerViewFragment.ListItemClickListner itemClickListner) {
        super(itemView);
        rootView = itemView;
        mClickTrendingListener = clickTrendingListener;
        this.mItemClickListner = itemClickListner;
        initViews();
        mPresenter = new PersonalitiesPresenter();
        mPresenter.attachView(this);
    }

    public final void initViews() {
        progressBar = rootView.findViewById(R.id.progress_bar);
        container = rootView.findViewById(R.id.container);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitleBottom = rootView.findViewById(R.id.tv_title_bottom);
        // Trending layout only: the card fills its parent with 8 px left and bottom margins, since
        // setMargins takes pixels, not dp.
        if (mClickTrendingListener != null) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayoutParams.setMargins(8, 0, 0, 8);
            RelativeLayout containerCardView = (RelativeLayout) rootView.findViewById(R.id.container_card_view);
            containerCardView.setLayoutParams(linearLayoutParams);
        }


        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(progressBar.getContext()));
        // Disabled so the inner list does not scroll by itself inside the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        container.setOnClickListener(view -> handleContainerClick(this));
    }

    public static void handleContainerClick(PersonalitesWidgetVIewHolder container) {
        container.notifyItemClick();
    }

    /**
     * When an item listener is present, setRelatedData must have run first, because mData's id and
     * link are read here.
     */
    public final void notifyItemClick() {
        if (mClickTrendingListener != null) {
            mClickTrendingListener.onTrendingItemClciked(getAdapterPosition(), null);
        }
        if (mItemClickListner != null) {
            mItemClickListner.onItemClicked(getAdapterPosition(), mData.id, progressBar, mData.link);
        }
    }

    /**
     * height is a decimal dp string; a null view, an empty value or "-" skip resizing, and
     * non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public final void setTrendingHeight(final View view, String height) {
        if (view == null || view.getViewTreeObserver() == null || TextUtils.isEmpty(height) || height.equals("-")) {
            return;
        }
        int trendingHeight = Integer.parseInt(height);
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        // Converts dp to pixels and keeps the larger value, e.g. "200" at 480 dpi gives 600 px,
        // while at 120 dpi the 150 px result loses to 200.
        int dpi = (int) (Integer.parseInt(height) * (metrics.densityDpi / 160.0F));
        trendingHeight = trendingHeight < dpi ? dpi : trendingHeight;
        LogUtils.LOGD("Trending Height", "Trending Cell Height :" + trendingHeight);
        int finalTrendingHeight = trendingHeight;
        // Applied just before the next draw; the listener then removes itself so later frames do
        // not reapply the height.
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = finalTrendingHeight;
                        view.setLayoutParams(layoutParams);
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });

    }

    public final void setTrendingWidth(final View view) {
        int screenWidth = ApplicationUtils.getScreenWidth(view.getContext());
        // Six sevenths of the screen width using integer division, e.g. 1080 - 1080/7 = 1080 - 154
        // = 926 px, applied once before the next draw.
        int prevWidth = screenWidth - ApplicationUtils.getScreenWidth(view.getContext()) / 7;
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        int finalWidth = prevWidth;
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = finalWidth;
                        LogUtils.LOGD("Trending", "Screen Width:" + finalWidth);
                        view.setLayoutParams(layoutParams);
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
    }

    /**
     * relatedData must be non-null; the height applies to every card but the width only in the
     * trending layout.
     */
    public void setRelatedData(NewsItems relatedData, boolean shouldHideTitle, String personalitiesTitle, int position) {
        mShouldHideTitle = shouldHideTitle;
        mPersonalitiesTitle = personalitiesTitle;
        if (mItemClickListner != null) {
            rootView.setBackgroundColor(itemView.getResources().getColor(R.color.trending_bg));
        }
        setTrendingHeight(rootView, relatedData.height);
        if (mClickTrendingListener != null) {
            setTrendingWidth(rootView);
        }

        // A fresh NewsItems holds only the copied fields, and clicks and the adapter read this
        // copy rather than relatedData.
        mData = new NewsItems();
        mData.dataList = relatedData.dataList;
        mData.title = relatedData.title;
        mData.statusCode = relatedData.statusCode;
        mData.id = relatedData.id;
        mData.link = relatedData.link;
        // With no data list, no request is made and the list keeps whatever adapter it already
        // had.
        if (mData.dataList != null) {
            mPresenter.getPersonalitiesByRegion(mData.dataList);
            mPresenter.setTotalRequiredResult(TOTAL_NO_RESULT_DATA);
        }
        // "top" centres the upper title and "left" left-aligns it; any other or missing position
        // shows the lower title instead. Visibility follows UiUtil.isViewCanBeVisible.
        if (tvTitle != null && !TextUtils.isEmpty(relatedData.title_position) && (relatedData.title_position.equalsIgnoreCase("top") || relatedData.title_position.equalsIgnoreCase("left"))) {
            tvTitle.setGravity(relatedData.title_position.equalsIgnoreCase("top") ? Gravity.CENTER : Gravity.LEFT);
            tvTitle.setText(relatedData.title);
            tvTitle.setVisibility(UiUtil.isViewCanBeVisible(relatedData.title) ? View.VISIBLE : View.GONE);
            tvTitleBottom.setVisibility(View.GONE);
        } else {
            tvTitleBottom.setText(relatedData.title);
            tvTitleBottom.setVisibility(UiUtil.isViewCanBeVisible(relatedData.title) ? View.VISIBLE : View.GONE);
            tvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilterByStausParametersAvailable(ArrayList<String> parameters) {

    }

    @Override
    public void onFilterByPartyParametersAvailable(ArrayList<String> parties) {
    }

    @Override
    public void showError(String message) {
        LogUtils.LOGD("RESULTS", message);
    }

    @Override
    public void showProgress(boolean shouldShowProgress) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
        if (progressBar != null) {
            progressBar.setVisibility(shouldShowProgress ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void updatePersonalitesData(ArrayList<CandidateDetailData> personalities, String state) {
        // The state name wins when titles are hidden and it is non-empty. Otherwise the
        // personalities title is used, with visibility left as setRelatedData set it, and with
        // neither the title is hidden.
        if (mShouldHideTitle && !TextUtils.isEmpty(state)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(state);
        } else if (!TextUtils.isEmpty(mPersonalitiesTitle)) {
            tvTitle.setText(mPersonalitiesTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        Api api = ConfigManager.getInstance().getCustomApiObj("candidate_icons");
        Api api2 = ConfigManager.getInstance().getCustomApiObj("party_details");
        // If either config entry is missing, no adapter is set and the old list stays, but
        // auto-update is enabled either way. The adapter gets this card's own position and both
        // listeners.
        if (api != null && api2 != null) {
            recyclerView.setAdapter(new PersonalitesAdapter(personalities, api.getDefault_pic(), api.getPic(), mData.statusCode, api2.getParty_icon(), true));
            ((PersonalitesAdapter) recyclerView.getAdapter()).setItemClickListeners(getAdapterPosition(),mItemClickListner,mClickTrendingListener);
        }
        mPresenter.enableAutoUpdate();
    }
}
