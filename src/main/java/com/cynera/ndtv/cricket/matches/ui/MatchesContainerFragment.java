/*
 * Shows the detail screen for the match currently selected in MatchesManager as tabs in a
 * ViewPager with a sliding tab strip. onActivityCreated sets up the toolbar and disclaimer, shows
 * the progress bar and calls downloadMatchDetails, which refreshes the selected match, downloads
 * its scorecard and starts eight innings pop-up requests. The first scorecard download that has
 * innings builds the pager adapter; later ones only notify it, and both then fetch news, photo and
 * video data that decides which tabs stay. For live matches a Handler re-posts mRunnable to repeat
 * the download, and the progress flags below keep two refreshes from overlapping.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.dto.SectionTabDTO;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.DetailActivity;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.custom.PagerSlidingTabStrip;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;
import com.cynera.ndtv.cricket.matches.ui.adapter.MatchesPagerAdapter;

import java.util.List;

/**
 * matches details fragment, shown to the user when a match is clicked in the
 * list of matches
 */
public class MatchesContainerFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
		Constants.MatchConstants, Constants.BundleKeys, Constants.AppConstants {

	private ViewPager mMatchesPager;

	private PagerSlidingTabStrip mMatchesTabs;

	private MatchesPagerAdapter mMatchesAdapter;

	/**
	 * Read from the "is_live" argument; only when true does doTheAutoRefresh schedule ticks and
	 * the detail-page preference get set.
	 */
	private boolean mIsLive;

	/**
	 * The navigation, section and clicked-list positions come from the arguments and select the
	 * DataManager section whose tabs the adapter shows.
	 */
	private int mNavigationPosition;

	private int mSectionPosition;
	
	private int mListItemClkPos;

	private ToolbarListener mToolbarListener;

	private TextView mTopDisclaimerTV;

	/**
	 * Holds the single pending auto-refresh tick; every scheduling path removes mRunnable before
	 * posting it again.
	 */
	private final Handler handler = new Handler();

	/**
	 * Set by mRunnable before a refresh and cleared when the scorecard download completes or
	 * fails; while true, ticks do no work.
	 */
	private boolean mIsRefreshInProgress = false;

	/**
	 * One flag per innings for the batsmen pop-up data, set by mRunnable and cleared by the
	 * callbacks passed to getBatsmenPopUpDetails.
	 */
	private boolean mIsBatPopUpInn1Progress = false;
	private boolean mIsBatPopUpInn2Progress = false;
	private boolean mIsBatPopUpInn3Progress = false;
	private boolean mIsBatPopUpInn4Progress = false;

	/**
	 * Same per-innings scheme for the bowler pop-up requests.
	 */
	private boolean mIsBowlerPopUpInn1Progress = false;
	private boolean mIsBowlerPopUpInn2Progress = false;
	private boolean mIsBowlerPopUpInn3Progress = false;
	private boolean mIsBowlerPopUpInn4Progress = false;

	/**
	 * Set by the first auto-refresh tick; from then on every scorecard completion with innings
	 * also notifies the adapter.
	 */
	private boolean isRefresh = false;

	/**
	 * Index of the shown tab, updated in onPageSelected and advanced to the commentary tab on the
	 * first detail launch.
	 */
	private int mSelectedPageIndex = 0;

	/**
	 * When true, ticks only reschedule themselves and skip the download; handleRefreshForSections
	 * sets it from the selected tab's type.
	 */
	private boolean mDoCancelAutoRefresh = false;

	private ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.matches_container_layout, container, false);
		initViews(v);
		extractArguments();

		// Must follow extractArguments, since mIsLive is still false until the arguments are read.
		if (mIsLive) {
			PreferenceHelper.getInstance(getActivity()).setDetailPageLaunched(true);
		}

		return v;
	}

	private void extractArguments() {
		// Missing keys fall back to false and position 0.
		if (getArguments() != null) {
			mIsLive = getArguments().getBoolean("is_live", false);
			mNavigationPosition = getArguments().getInt("navigation_position", 0);
			mSectionPosition = getArguments().getInt("section_position", 0);
			mListItemClkPos = getArguments().getInt("list_item_position", 0);
		}
	}

	private void initViews(View v) {
		mMatchesTabs = (PagerSlidingTabStrip) v.findViewById(R.id.matches_tab_layout);
		progressBar = (ProgressBar) v.findViewById(R.id.progress);
		mTopDisclaimerTV = (TextView)v.findViewById(R.id.disclaimer_top_tv);
		mMatchesTabs.setIndicatorHeight(Utility.convertPixToDp(5, getActivity()));
		mMatchesTabs.setIndicatorColor(getResources().getColor(R.color.white));
		mMatchesTabs.setBackgroundColor(getResources().getColor(R.color.header_layout_color));
		mMatchesTabs.setTextColor(getResources().getColor(R.color.white));

		mMatchesPager = (ViewPager) v.findViewById(R.id.matches_view_pager);
		mMatchesTabs.setOnPageChangeListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadBanner();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() == null) {
			return;
		}

		// set current fragment listener on the container activity to handle
		// spinner visibility
		mToolbarListener = (ToolbarListener) getActivity();
		// The cast requires the activity to implement ToolbarListener; any other activity throws
		// ClassCastException here.
		if (mToolbarListener != null) {
			mToolbarListener.setToolbarTitleTextVisibility(View.GONE);
			mToolbarListener.setToolbarSpinnerLayoutVisibility(View.VISIBLE);
			Log.e("MatchesContainerFragment", "before**********=" + mListItemClkPos);
			mToolbarListener.onMatchesDetailPageLaunched(mIsLive, mListItemClkPos);

			if (getActivity() instanceof DetailActivity) {
				((BaseActivity) getActivity()).updateSpinner(mListItemClkPos);
			}

		}
		checkAndLoadTopDisclaimer();
		hideShowProgress(true);
		downloadMatchDetails();

		if (MatchesManager.getInstance().getSelectedMatchItem() != null
				&& DataManager.INSTANCE.getNavigation(mNavigationPosition) != null
				&& DataManager.INSTANCE.getNavigation(mNavigationPosition).section != null
				&& !DataManager.INSTANCE.getNavigation(mNavigationPosition).section.isEmpty()
				&& DataManager.INSTANCE.getNavigation(mNavigationPosition).section.get(mSectionPosition).tab != null) {
			DataManager.INSTANCE.getNavigation(mNavigationPosition).section.get(mSectionPosition).tab.isEmpty();
		}
	}

	private void checkAndLoadTopDisclaimer() {
		// With no selected match the disclaimer keeps whatever visibility the layout gives it.
		if (MatchesManager.getInstance().getSelectedMatchItem() != null) {
			String disclaimerText = ContentConfigManager
					.getInstance().getTopDisclaimerText(MatchesManager.getInstance().getSelectedMatchItem().series_id);
			if (!TextUtils.isEmpty(disclaimerText)) {
				mTopDisclaimerTV.setText(disclaimerText);
				mTopDisclaimerTV.setVisibility(View.VISIBLE);
			} else {
				mTopDisclaimerTV.setVisibility(View.GONE);
			}
		}
	}

	private void hideShowProgress(boolean isShow) {
		if (progressBar != null) {
			progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}

	private void downloadMatchDetails() {
		Log.e("MatchesContainerFragment", "downloadMatchDetails");
		final MatchItem selectedMatchItem = MatchesManager.getInstance().getSelectedMatchItem();
		// With no selected match there is nothing to load, so the spinner is hidden and no
		// scorecard or pop-up request is made.
		if (selectedMatchItem == null) {
			hideShowProgress(false);
			return;
		}
		// Fetches the match list from custom API 173 and, on success, replaces the selected match
		// with the entry whose game_id matches ignoring case, so later steps see fresh match data.
		String strMatchesUrl = DataManager.INSTANCE.getCustomAPIURL(173);

		if (!TextUtils.isEmpty(strMatchesUrl) && selectedMatchItem != null) {
			MatchesManager.getInstance().getMatches(getActivity(), strMatchesUrl, new MatchesDownloadListener() {

				@Override
				public void onMatchesDownloadSuccess(MatchesDTO matchesModal) {
					if (matchesModal != null && matchesModal.matches != null && !matchesModal.matches.isEmpty()) {
						for (MatchItem matchItem : matchesModal.matches) {
							if (matchItem.game_id.equalsIgnoreCase(selectedMatchItem.game_id)) {
								MatchesManager.getInstance().setSelectedMatch(matchItem);
							}
						}
					}
				}

				@Override
				public void onMatchesDownloadFailed() {

				}
			});
		}

		// The scorecard and all eight pop-up requests need a game_id; without one the method stops
		// here.
		if (TextUtils.isEmpty(selectedMatchItem.game_id)) {
			return;
		}
		// The second argument is whether event_state equals "L" ignoring case.
		MatchesManager.getInstance().getCricketScoreCard(getActivity(),
				selectedMatchItem.event_state.equalsIgnoreCase("L"), selectedMatchItem.game_id,
				new BaseManager.CricketScoreCardDownloadListener() {
					@Override
					public void onDownloadCompleted(MatchesScoreCard matchesScoreCard) {
						Log.e("MatchesContainerFragment", "onDownloadCompleted");
						if (getActivity() == null) {
							return;
						}
						try {
							if (MatchesManager.getInstance().getMatchDetails() != null
									&& MatchesManager.getInstance().getMatchDetails().Innings != null) {
								hideShowProgress(false);
								// The first successful download builds the adapter, which also
								// requests the news, photo and video data; later downloads only
								// notify it and request that data again.
								if (mMatchesAdapter == null) {
									setMatchesPagerAdapter();
								} else {
									mIsRefreshInProgress = false;
									mMatchesAdapter.notifyDataSetChanged();
									requestMatchNewsPhotoVideos();
								}
								if (isRefresh) {
									mIsRefreshInProgress = false;
									mMatchesAdapter.notifyDataSetChanged();
								}
							} else {
								// no innings data yet, so no auto refresh is scheduled
								hideShowProgress(false);
								return;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Reached only when innings data exists, so the next tick is queued for
						// live matches.
						doTheAutoRefresh();
					}

					@Override
					public void onDownloadFailed() {
						Log.e("MatchesContainerFragment", "Failed");
						if (getActivity() == null) {
							return;
						}
						// On failure the adapter is still built so the tabs appear, the refresh
						// guard is cleared and polling continues.
						setMatchesPagerAdapter();
						mIsRefreshInProgress = false;
						doTheAutoRefresh();
						hideShowProgress(false);
					}
				});

		// Request Batsmen Pop up details
		MatchesManager.getInstance().getBatsmenPopUpDetails(getActivity(), 1, () -> mIsBatPopUpInn1Progress = false);

		MatchesManager.getInstance().getBatsmenPopUpDetails(getActivity(), 2, () -> mIsBatPopUpInn2Progress = false);

		MatchesManager.getInstance().getBatsmenPopUpDetails(getActivity(), 3, () -> mIsBatPopUpInn3Progress = false);

		MatchesManager.getInstance().getBatsmenPopUpDetails(getActivity(), 4, () -> mIsBatPopUpInn4Progress = false);

		// Bowler requests mirror the batsmen ones; mRunnable starts no new refresh until all eight
		// callbacks have cleared their flags and mIsRefreshInProgress is false.
		MatchesManager.getInstance().getBowlerPopUpDetails(getActivity(), 1, () -> mIsBowlerPopUpInn1Progress = false);

		MatchesManager.getInstance().getBowlerPopUpDetails(getActivity(), 2, () -> mIsBowlerPopUpInn2Progress = false);

		MatchesManager.getInstance().getBowlerPopUpDetails(getActivity(), 3, () -> mIsBowlerPopUpInn3Progress = false);

		MatchesManager.getInstance().getBowlerPopUpDetails(getActivity(), 4, () -> mIsBowlerPopUpInn4Progress = false);
	}

	private void setMatchesPagerAdapter() {
		Log.i("MatchesConatiner","setMatchesPagerAdapter");
		// getChildFragmentManager needs the fragment to be attached, so a detached fragment builds
		// no adapter.
		if (!isAdded()) {
			return;
		}
		DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPosition, mSectionPosition,
				new DataManager.DataManagerGetSectionListener() {

					@Override
					public void onSectionReceived(List<Section> section) {
						mMatchesAdapter = new MatchesPagerAdapter(getChildFragmentManager(), mNavigationPosition, mSectionPosition,
								mListItemClkPos, mIsLive);
						mMatchesPager.setAdapter(mMatchesAdapter);
						mMatchesTabs.setViewPager(mMatchesPager);
						requestMatchNewsPhotoVideos();
					}
				});

		// The static flag makes this commentary-tab selection and first page tracking happen once
		// per process.
		if (!CricketApplication.sIsDefaultDetailPageLaunched) {
			CricketApplication.sIsDefaultDetailPageLaunched = true;
			// The tab title is the second "/"-separated part of custom API 103; for example
			// "a/Commentary" splits into ["a", "Commentary"] and yields "Commentary".
			String commentaryMetaApi[] = DataManager.INSTANCE.getCustomAPIURL(103).split("/");
			String commentaryFirstTabTitle = commentaryMetaApi.length > 1 ? commentaryMetaApi[1] : "";
			if (!TextUtils.isEmpty(commentaryFirstTabTitle)) {
				DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPosition, mSectionPosition,
						new DataManager.DataManagerGetSectionListener() {
							@Override
							public void onSectionReceived(List<Section> section) {
								if (section == null || section.isEmpty() || section.get(0) == null
										|| section.get(0).tab == null) {
									return;
								}
								// Counts tabs until a title matches; for tabs [Info, Scorecard,
								// Commentary] the index goes 0, then 1, and stops at 2.
								for (SectionTabDTO sectionTabDTO : section.get(0).tab) {
									if (section.get(0).tab.get(mSelectedPageIndex).title
											.equalsIgnoreCase(commentaryFirstTabTitle)) {
										break;
									} else {
										mSelectedPageIndex++;
									}
								}

								MatchItem selectedItem = MatchesManager.getInstance().getSelectedMatchItem();

								// Tracking here names the first tab, not the selected one.
								if (!(castToTrackListner() != null && section.get(0).tab.get(0) != null)) {
									return;
								}
								castToTrackListner().onPageVisted(
										"MatchDetail - " + selectedItem.game_id + " - " + section.get(0).tab.get(0).title);
								pushNonArticleScreenValue("MatchDetail - " + selectedItem.game_id + " - " + section.get(0).tab.get(0).title);
							}
						});
			}
		}

		// Opens the pager on mSelectedPageIndex, which is 0 unless the commentary lookup advanced
		// it.
		mMatchesPager.setCurrentItem(mSelectedPageIndex);

	}

	private void requestMatchNewsPhotoVideos() {
		final MatchItem selectedMatchItem = MatchesManager.getInstance().getSelectedMatchItem();
		// Needs both a game_id and an existing adapter and tab strip, because the result edits the
		// tabs.
		if (selectedMatchItem == null || TextUtils.isEmpty(selectedMatchItem.game_id) || mMatchesAdapter == null
				|| mMatchesTabs == null) {
			return;
		}
		String strMatchesNewsPhotoVideo = DataManager.INSTANCE.getCustomAPIURL(174);

		if (TextUtils.isEmpty(strMatchesNewsPhotoVideo)) {
			return;
		}

		// Puts the match id into the URL template from custom API 174; with game_id "123",
		// ".../@matchid/x" becomes ".../123/x".
		if (strMatchesNewsPhotoVideo.contains("@matchid")) {
			strMatchesNewsPhotoVideo = strMatchesNewsPhotoVideo.replace("@matchid",
					selectedMatchItem.game_id);
		}

		MatchesManager.getInstance().requestMatchNewsPhotoVideos(strMatchesNewsPhotoVideo,
				(isFailed, entityDataClass) -> {
					String newsEntityId = "";
					String photoEntityId = "";
					String videoEntityId = "";

					// On failure, empty data or no adapter, all three ids stay empty; the news id
					// is taken only when the news item count is nonzero.
					if (!isFailed && entityDataClass != null && mMatchesAdapter != null) {
						if (entityDataClass.getNewsItemCount() != 0) {
							newsEntityId = entityDataClass.getEntityId();
						}
						if (!TextUtils.isEmpty(entityDataClass.getPhotoTag())) {
							photoEntityId = entityDataClass.getPhotoTag();
						}
						if (!TextUtils.isEmpty(entityDataClass.getVideoTag())) {
							videoEntityId = entityDataClass.getVideoTag();
						}
					}

					// The adapter may drop tabs based on these ids, so the strip is redrawn right
					// after.
					mMatchesAdapter.removeTabsIfNeeded(newsEntityId, photoEntityId, videoEntityId);
					mMatchesTabs.notifyDataSetChanged();
				});

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {
		// Records the index first so handleRefreshForSections reads the tab just selected.
		mSelectedPageIndex = position;
		handleRefreshForSections();
		if (getActivity() != null) {
			DataManager.INSTANCE.getSectionByNavAndSecPos(mNavigationPosition, mSectionPosition,
					new DataManager.DataManagerGetSectionListener() {
						@Override
						public void onSectionReceived(List<Section> section) {
							if (section == null || section.isEmpty() || section.get(0) == null || section.get(0).tab == null
									|| section.get(0).tab.isEmpty()) {
								return;
							}
							if (!(castToTrackListner() != null
									&& MatchesManager.getInstance().getSelectedMatchItem() != null
									&& mMatchesAdapter != null)) {
								return;
							}

							MatchItem selectedItem = MatchesManager.getInstance().getSelectedMatchItem();
							// Tracks the page as "MatchDetail - " plus teams and tab title, for
							// example "MatchDetail - IND vsAUS - Scorecard"; participants must
							// hold at least two teams.
							if (!TextUtils.isEmpty(mMatchesAdapter.getPageTitle(position))) {
								PlayingTeamsDTO homeTeam = selectedItem.participants.get(0);
								PlayingTeamsDTO awayTeam = selectedItem.participants.get(1);
								String teamsVersus = homeTeam.short_name + " vs" + awayTeam.short_name + " - ";
								castToTrackListner().onPageVisted("MatchDetail - " + teamsVersus + mMatchesAdapter.getPageTitle(position));
								pushNonArticleScreenValue("MatchDetail - " + teamsVersus + mMatchesAdapter.getPageTitle(position));
							}
						}
					});
		}

		// Reloads the banner on every tab change as well as when the view is created.
		loadBanner();
	}

	protected void loadBanner() {

		if (!(getActivity() instanceof BaseActivity)) {
			return;
		}

		if (getArguments() == null || -1 == mNavigationPosition) {
			return;
		}

		// The ad id is the navigation's dfp_ad_site_id, or custom API 106 when that is empty; the
		// slot name is "Detailbottom".
		Navigation navigation = DataManager.INSTANCE.getNavigation(getArguments().getInt("navigation_position"));
		if (navigation == null) {
			return;
		}
		String adId = "";
		if (!TextUtils.isEmpty(navigation.dfp_ad_site_id)) {
			adId = navigation.dfp_ad_site_id;
		} else {
			adId = DataManager.INSTANCE.getCustomAPIURL(106);
		}

		((BaseActivity) getActivity()).loadBannerAd(adId, "Detailbottom");
	}

	private void handleRefreshForSections() {
		// Needs mMatchesAdapter, since it reads the tab type at the selected index; type 0 leaves
		// the cancel flag unchanged.
		int sectionType = mMatchesAdapter.getTabTypeToHandleRefresh(mSelectedPageIndex);
		if (sectionType != 0) {
			// Tab types 26, 27, 28 and 30 pause downloads; any other nonzero type resumes them.
			mDoCancelAutoRefresh = (26 == sectionType) || (27 == sectionType)
					|| (28 == sectionType) || (30 == sectionType);
		}
	}

	Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// While the activity is gone or any download or pop-up request is still running, the
			// tick does nothing.
			if (getActivity() == null || mIsRefreshInProgress || mIsBatPopUpInn1Progress || mIsBatPopUpInn2Progress
					|| mIsBatPopUpInn3Progress || mIsBatPopUpInn4Progress || mIsBowlerPopUpInn1Progress
					|| mIsBowlerPopUpInn2Progress || mIsBowlerPopUpInn3Progress || mIsBowlerPopUpInn4Progress) {
			} else {
				if (mDoCancelAutoRefresh) {
					doTheAutoRefresh();
					return;
				}
				// Marks all nine requests busy before downloading, so a later tick cannot start
				// another refresh until every callback has cleared its flag.
				mIsBatPopUpInn1Progress = true;
				mIsBatPopUpInn2Progress = true;
				mIsBatPopUpInn3Progress = true;
				mIsBatPopUpInn4Progress = true;

				mIsBowlerPopUpInn1Progress = true;
				mIsBowlerPopUpInn2Progress = true;
				mIsBowlerPopUpInn3Progress = true;
				mIsBowlerPopUpInn4Progress = true;
				mIsRefreshInProgress = true;
				isRefresh = true;
				downloadMatchDetails();
			}
		}
	};

	private void doTheAutoRefresh() {
		if (getActivity() != null && mIsLive) {
			// Removing first keeps at most one tick pending; the delay is custom API 108 in
			// milliseconds, or 20000 ms (20 s) when that is empty.
			handler.removeCallbacks(mRunnable);
			String refreshRate = DataManager.INSTANCE.getCustomAPIURL(108);
			handler.postDelayed(mRunnable,
					!TextUtils.isEmpty(refreshRate) ? Long.parseLong(refreshRate) : 20000L);
		} else {
			// For a non-live match or a missing activity, any pending tick is dropped and nothing
			// is scheduled.
			if (handler != null) {
				handler.removeCallbacks(mRunnable);
			}
		}
	}

	/**
	 * Downloads at once and drops the pending tick; the next one is queued when the scorecard
	 * download completes with innings or fails.
	 */
	public void doRefresh() {
		downloadMatchDetails();
		handler.removeCallbacks(mRunnable);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Resets shared MatchesManager state so the next detail screen starts with filter 0 and no
		// expanded sections, and gives the toolbar back its title.
		MatchesManager.getInstance().setCommentaryFilterType(0);
		MatchesManager.getInstance().resetExpandedSections();

		if (mToolbarListener != null) {
			mToolbarListener.setToolbarTitleTextVisibility(View.VISIBLE);
			mToolbarListener.setToolbarSpinnerLayoutVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the manager's match data when the fragment is destroyed.
		MatchesManager.getInstance().cleanUp();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops ticks while paused and clears the detail-page preference; onResume sets it again
		// for live matches and reschedules.
		PreferenceHelper.getInstance(getActivity()).setDetailPageLaunched(false);
		if (handler != null && mRunnable != null) {
			handler.removeCallbacks(mRunnable);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mIsLive) {
			PreferenceHelper.getInstance(getActivity()).setDetailPageLaunched(true);
		}
		if (handler != null && mRunnable != null) {
			handler.removeCallbacks(mRunnable);
			doTheAutoRefresh();
		}
	}

	/**
	 * Returns the adapter's fragment at the pager's current index, or null before the adapter
	 * exists.
	 */
	public Fragment getCurrentCurrentFragment() {
		if (mMatchesPager != null && mMatchesAdapter != null) {
			int pos = mMatchesPager.getCurrentItem();
			return mMatchesAdapter.getItem(pos);
		}
		return null;
	}

	public Fragment getHomeFragmentFromPager() {
		Fragment homeFrag = null;
		if (mMatchesAdapter != null) {
			homeFrag = mMatchesAdapter.getHomeFragment();
		}
		return homeFrag;
	}

	/**
	 * Does nothing until the first adapter exists.
	 */
	public void refreshDataNow() {
		if (mMatchesAdapter != null) {
			downloadMatchDetails();
		}
	}
}
