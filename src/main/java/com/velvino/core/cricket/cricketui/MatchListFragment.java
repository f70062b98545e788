/*
 * Lists cricket matches in a swipe-to-refresh list driven by a MatchesPresenter. onCreate restores
 * the positions from the arguments and resolves the section and page title. onViewCreated creates
 * the presenter, attaches this fragment as its view and builds the adapter around it. onResume
 * asks the presenter for matches and delay data, and the MatchesView methods then fill the list,
 * toggle progress and show messages. The Taboola feed is loaded after the first data following a
 * resume and after each pull-to-refresh. Tapping a match opens MatchDetailactivity with the extras
 * that activity reads. rootView, tvNoInternet, progressView, swipeRefreshLayout and
 * matchListRecycler are inherited from TaboolaMatchListing.
 */
package com.velvino.core.cricket.cricketui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.config.model.TabItem;
import com.velvino.core.cricket.MatchesContract;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.adapter.MatchesAdapter;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.utils.DividerItemDecoration;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment extends TaboolaMatchListing implements MatchesContract.MatchesView {
    private static final String TAG = MatchListFragment.class.getName();
    private static final String AD_CONTENT_URL = "https://sports.news.example/cricket";
    public int mSectionPosiiton;
    public int mNavigationPosition;
    public String title;
    public List<TabItem> tabList;
    /**
     * Reset to true by every onResume. updateMatchDataUI uses it to load the Taboola feed on the
     * first update after a resume. After that, the feed loads again only during a pull-to-refresh.
     */
    public boolean isFirstLoad = true;
    private MatchesAdapter mAdapter;
    private MatchesPresenter mPresenter;
    /**
     * Tracks visibility from setUserVisibleHint, onResume and onPause. isVisibleToUser combines it
     * with the superclass hint.
     */
    private boolean bIsViewVisible;
    /**
     * Resolved in onCreate and may be null. sendToAnalytics then uses an empty section title, and
     * loadTaboolaFeed passes it to AdUtils as is.
     */
    private Section section;

    /**
     * This and the static helpers below forward to instance members. The anonymous refresh
     * listener and the delayed Runnable call them with MatchListFragment.this.
     */
    public static void sendAnalyticsFor(MatchListFragment matchListFragment, String s) {
        matchListFragment.sendToAnalytics(s);
    }

    /**
     * onCreate reads these arguments back and falls back to the field values set here when a key
     * is missing.
     */
    public static MatchListFragment newInstance(List<TabItem> tabs, int position, String title, int navPosition) {
        MatchListFragment matchListFragment = new MatchListFragment();
        matchListFragment.mSectionPosiiton = position;
        matchListFragment.title = title;
        matchListFragment.tabList = tabs;
        matchListFragment.mNavigationPosition = navPosition;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("section", title);
        args.putInt("navigation_position", navPosition);
        matchListFragment.setArguments(args);
        return matchListFragment;
    }

    public static MatchesPresenter getPresenter(MatchListFragment matchListFragment) {
        return matchListFragment.mPresenter;
    }

    public static void hideBannerAd(MatchListFragment home) {
        home.hideBannerIf();
    }

    public static void loadBannerAdWith(MatchListFragment matchListFragment, int navigationPos, int sectionPos, String contentUrl, boolean isSticky, int fragPos, boolean isScrollableAds, boolean forceRefresh, boolean loadAds) {
        matchListFragment.loadBannerAd(navigationPos, sectionPos, contentUrl, isSticky, fragPos, isScrollableAds, forceRefresh, loadAds);
    }

    public static MatchesAdapter getAdapter(MatchListFragment matchListFragment) {
        return matchListFragment.mAdapter;
    }

    public static void loadTaboolaBottomWith(MatchListFragment matchListFragment, String publisher, String mode, String placement, String pageUrl, String pageType, String sectionName) {
        matchListFragment.loadTaboolaBottom(publisher, mode, placement, pageUrl, pageType, sectionName);
    }

    /**
     * The adapter starts with an empty list and gets the presenter, so mPresenter must already
     * exist. A pull-to-refresh sends analytics with a suffix, asks for the latest matches, then
     * hides and reloads the banner. updateMatchDataUI stops the spinner.
     */
    public void initMatchList() {
        mAdapter = new MatchesAdapter(new ArrayList<MatchItemModel>(), mPresenter);
        matchListRecycler.setAdapter(mAdapter);
        matchListRecycler.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(matchListRecycler.getContext(), R.drawable.divider)));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MatchListFragment.sendAnalyticsFor(MatchListFragment.this, " - Pull to Refresh");
                getPresenter(MatchListFragment.this).downloadLatestMatches(mNavigationPosition, mSectionPosiiton);
                hideBannerAd(MatchListFragment.this);
                loadBannerAdWith(MatchListFragment.this, mNavigationPosition, mSectionPosiiton, AD_CONTENT_URL, false, -1, false, false, false);
            }
        });
    }

    @Override
    public void navigateToMatchDetails(MatchItemModel match) {
        // With no connection, the tap is dropped without any message.
        if (!NetworkUtil.isInternetOn(getActivity())) {
            return;
        }
        Intent matchDetailIntent = new Intent(getActivity(), MatchDetailactivity.class);
        matchDetailIntent.putExtra("selected_match_data", match);
        matchDetailIntent.putExtra("navigation_position", mNavigationPosition);
        matchDetailIntent.putExtra("section_position", mSectionPosiiton);
        // The host activity starts the screen with request code 111, so the result goes to that
        // activity rather than to this fragment. The host must be a BaseActivity.
        matchDetailIntent.putExtra("selected_bottom_nav_pos", ((BaseActivity) getActivity()).getActiveBottomTabPos());
        getActivity().startActivityForResult(matchDetailIntent,111);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no connection at creation, the content is hidden and tvNoInternet is shown with
        // whatever text it already has. showNoMatchMsg, by contrast, sets its own text.
        if (!NetworkUtil.isInternetOn(getActivity())) {
            rootView.findViewById(R.id.ll_content_layout).setVisibility(View.GONE);
            tvNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initMatchList hands it to the adapter.
        mPresenter = new MatchesPresenter();
        mPresenter.attachView(this);
        initMatchList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The positions come from the arguments set in newInstance. section may be null;
        // sendToAnalytics and loadTaboolaFeed read it later.
        if (getArguments() != null) {
            mSectionPosiiton = getArguments().getInt("position", mSectionPosiiton);
            mNavigationPosition = getArguments().getInt("navigation_position", mNavigationPosition);
            title = getArguments().getString("section", title);
        }
        // Uses the restored navigation position. The host activity must be a BaseActivity for the
        // title call.
        String pageTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPosition);
        section = ConfigManager.getInstance().getSection(mSectionPosiiton, mNavigationPosition);
        ((BaseActivity) getActivity()).setTitle(pageTitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs while the view is still attached; the view is detached afterwards.
        mPresenter.cleanUp();
        mPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMatchDelayDataAvailable(boolean isDelayed, String delayMsg, boolean isDisclaimer, String disclaimerMsg) {
        // The delay message and the disclaimer are shown or hidden independently. Their text is
        // set even when they stay hidden.
        TextView tvDelayedMessage = (TextView) rootView.findViewById(R.id.delayed_message_text);
        tvDelayedMessage.setVisibility(isDelayed ? View.VISIBLE : View.GONE);
        tvDelayedMessage.setText(delayMsg);
        TextView tvDelayedDisclaimer = (TextView) rootView.findViewById(R.id.delayed_disclaimer_text);
        tvDelayedDisclaimer.setVisibility(isDisclaimer ? View.VISIBLE : View.GONE);
        tvDelayedDisclaimer.setText(disclaimerMsg);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-refresh stops while paused. onResume requests matches again.
        mPresenter.pauseAutoRefresh();
        bIsViewVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is loaded only when the fragment is visible. Matches and delay data are
        // requested on every resume regardless.
        if (getUiVisibleHint()) {
            bIsViewVisible = true;
            loadBannerAd(mNavigationPosition, mSectionPosiiton, AD_CONTENT_URL, false, -1, false, false, false);
        }
        mPresenter.downloadMatches(mNavigationPosition, mSectionPosiiton);
        // Makes the next updateMatchDataUI call load the Taboola feed.
        isFirstLoad = true;
        mPresenter.checkForMatchDelayData();
    }

    /**
     * Sends nothing unless the fragment is visible and the navigation resolves. For example,
     * navigation "Cricket" with no section and suffix " - Pull to Refresh" gives the screen name
     * "Cricket -  - Pull to Refresh".
     */
    public final void sendToAnalytics(String suffix) {
        Navigation navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition, getActivity());
        if (navigation != null && isVisibleToUser()) {
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navigation.getTitle() + " - " + (section != null ? section.getTitle() : "") + suffix, "");
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), navigation.getTitle(), section != null ? section.getTitle() : "", "", "", "", "");

        }
    }

    @Override
    public void setClanderAlarm(Intent reminderIntent) {
        // If no installed app can handle the reminder intent, the failure is only logged and the
        // user sees nothing.
        try {
            startActivity(reminderIntent);
        } catch (ActivityNotFoundException e) {
            LogUtils.LOGD("UTILS", "setAlarm calender Alarm...");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.LOGD("MATCH LIST", "setUserVisibleHint:" + isVisibleToUser + " " + this);
        // Keeps bIsViewVisible in step with the hint the pager passes in.
        if (isVisibleToUser) {
            bIsViewVisible = true;
        } else {
            bIsViewVisible = false;
        }
    }

    @Override
    public void showError(String error) {
        // Skips the toast when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNoMatchMsg() {
        // The no-internet text view is reused for the "no live match" message, with its text
        // replaced.
        rootView.findViewById(R.id.ll_content_layout).setVisibility(View.GONE);
        tvNoInternet.setVisibility(View.VISIBLE);
        tvNoInternet.setText(getString(R.string.no_live_match));
    }

    @Override
    public void showProgress(boolean isProgress) {
        // INVISIBLE keeps the progress bar's layout space while it is hidden.
        if (progressView != null) {
            progressView.setVisibility(isProgress ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * True if either this fragment's own flag or the superclass hint says it is visible.
     */
    public final boolean isVisibleToUser() {
        return bIsViewVisible || getUiVisibleHint();
    }

    public final void loadTaboolaFeed() {

        // Nothing loads when the section gives no feed id or the configured Api is not enabled for
        // a Taboola feed. Otherwise the bottom feed is requested 200 ms later.
        final String feedId = AdUtils.getTaboolaFeedId(section);
        if (!TextUtils.isEmpty(feedId)) {
            final Api api = ConfigManager.getInstance().getCustomAdsObj(feedId);
            if (AdUtils.isTaboolaFeedEnabled(api)) {
                LogUtils.LOGD(TAG, "Taboola Feed type : " + api.getType());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked after the delay: the list must have items and the fragment
                        // must still be attached, since either can change in those 200 ms.
                        if (getAdapter(MatchListFragment.this) != null && getAdapter(MatchListFragment.this).getItemCount() != 0 && getActivity() != null) {
                            loadTaboolaBottomWith(MatchListFragment.this, getActivity().getString(R.string.publisher), api.getMode(), api.getTaboolaplacement(), api.getPageurl(), api.getPagetype(), "TaboolaBottomCricket");

                        }
                    }
                }, 200);

            }
        }
    }

    @Override
    public void updateMatchDataUI(ArrayList<MatchItemModel> matchdata) {

        // Trace: onResume sets isFirstLoad to true, so the first update takes the else branch,
        // loads the feed and clears the flag. A later auto-refresh update with no swipe in
        // progress loads nothing. An update during a pull-to-refresh loads the feed again.
        if (mAdapter != null){
            mAdapter.updateList(matchdata);
            if(!isFirstLoad){
                if(swipeRefreshLayout!=null && swipeRefreshLayout.isRefreshing()){
                    isFirstLoad = false;
                    loadTaboolaFeed();
                }
            }else{
                isFirstLoad = false;
                loadTaboolaFeed();
            }
        }
        // The spinner is stopped only after the check above, because that check relies on
        // isRefreshing still being true.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

    }
}
