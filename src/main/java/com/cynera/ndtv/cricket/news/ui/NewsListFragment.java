/*
 * Shows one section's news as a paged list. The section is looked up from the navigation and
 * section positions in the arguments, the first page is downloaded once the activity exists, and
 * each further page is requested when the list is scrolled to its last row. Results go into
 * mResults, which backs the adapter, and into a NewsDTO cached in NewsManager under the section
 * URL followed by the two positions. A click reads that cached DTO to mark the selected item
 * before handing the click on. mIsLoading and mIsLastPage gate pagination, and pageNumber counts
 * the page requested.
 */
package com.cynera.ndtv.cricket.news.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.taboola.OnTaboolaAdAvaible;
import com.cynera.ndtv.cricket.common.taboola.TaboolaNativeFeedManager;
import com.cynera.ndtv.cricket.common.taboola.TaboolaNativeFeedModel;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.ListFragmentWithoutNested;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.home.dto.BaseDataClass;
import com.cynera.ndtv.cricket.news.NewsManager;
import com.cynera.ndtv.cricket.news.dto.NewsDTO;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;
import com.cynera.ndtv.cricket.news.ui.adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends ListFragmentWithoutNested implements AdapterView.OnItemClickListener,
        Constants.MatchConstants, Constants.BundleKeys, OnTaboolaAdAvaible {

    /**
     * Read from the arguments by extracBundle; together with the section URL they form the cache
     * key, e.g. URL "u", navigation 2 and section 3 give "u23".
     */
    private int mSectionPos;
    private int mNavigationPosition;
    /**
     * True once a scroll has requested a later page, so that downloads merge into the list instead
     * of replacing it; reset to false whenever the list is cleared.
     */
    private boolean ispaginated = false;
    private int pageNumber = 1;
    /**
     * Set while a request is in flight so that repeated scroll callbacks at the bottom don't start
     * a second page request; cleared in both the success and the failure callback.
     */
    private boolean mIsLoading = false;
    /**
     * Set only when a paginated request returns null or no results; this stops further page
     * requests until onViewCreated resets it.
     */
    private boolean mIsLastPage = false;

    private NewsListAdapter mNewsListAdapter;
    private NewsDTO mTempnewsDTO;
    private Section mSection;
    /**
     * Handed to the adapter; createNewsList changes only this list and then notifies the adapter,
     * so it must stay the same instance.
     */
    private ArrayList<NewsResultDTO> mResults = new ArrayList<NewsResultDTO>();

    /**
     * Lets a subclass skip the first download in onActivityCreated.
     */
    protected boolean mIgnoreParentMethodCall = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() == null) {
            return;
        }

        // The positions must be read before the section lookup and cache key below use them.
        extracBundle();

        mListView.setOnItemClickListener(this);

	    mListView.setDivider(null);
		mListView.setDividerHeight(0);

        mListItemClkListner = castToListClkListner();

        mNewsListAdapter = new NewsListAdapter(getActivity(), 0, mResults);

        mListView.setAdapter(mNewsListAdapter);
        // A newly created view always restarts from page one with pagination enabled again.
        pageNumber = 1;
        mIsLastPage = false;

        showProgressBar();
        //Coming from the schedule tab: drop the cached results and reset the list
        if(NewsManager.getInstance().isFromScheduleFragment) {
            if (getArguments() != null) {
                mSection = DataManager.INSTANCE.getSection(mSectionPos, mNavigationPosition);
            }
            // The cached DTO's list is cleared in place, so the shared cache entry is emptied too,
            // not just this fragment's rows.
            if (mSection != null && NewsManager.getInstance().getResponseFromHashMap(mSection.url + mNavigationPosition + mSectionPos) != null) {
                mTempnewsDTO = NewsManager.getInstance().getResponseFromHashMap(mSection.url + mNavigationPosition + mSectionPos);
                mTempnewsDTO.results.clear();
            }
            mResults.clear();
            mNewsListAdapter.clear();
            ispaginated = false;
            mNewsListAdapter.notifyDataSetChanged();
        }else{
            // When the view is recreated for the same fragment instance, rows kept from before are
            // dropped so that the first-page download fills the list from empty.
            if (mResults.size() > 0) {
                mResults.clear();
                mNewsListAdapter.clear();
                ispaginated = false;
                mNewsListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSection = DataManager.INSTANCE.getSection(mSectionPos, mNavigationPosition);
        // Runs after onViewCreated has read the positions; ispaginated is false here, so the first
        // page replaces the list.
        if (!mIgnoreParentMethodCall && mSection != null) {
            downloadNews(mSection.url, ispaginated);
        }
        DataManager.INSTANCE.getCustomAPIObject(179);


    }

    private void extracBundle() {
        if (getArguments() != null) {
            mNavigationPosition = getArguments().getInt("navigation_position", 0);
            mSectionPos = getArguments().getInt("section_position", 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        launchNewsDetailFragment(mNavigationPosition, mSectionPos, position);

    }

    /**
     * Stores the selected news item and passes the click on to the list click listener.
     *
     */

    private void launchNewsDetailFragment(int navigation, int section,
                                          int item) {
        if (mListItemClkListner != null) {
            if(null != mTempnewsDTO && mTempnewsDTO.results.size() > 0) {
                if (null != mTempnewsDTO.results) {
                    if (mTempnewsDTO.results.size() > item) {
                        NewsManager.getInstance().setSelectedNewsItem(mTempnewsDTO.results.get(item).device);
                    }
                }
            }
            mListItemClkListner.onNewsListItemClicked(navigation, section, item);
        }
    }



    /**
     * Requests page pageNumber of url; isListpaginated is captured per request, so each response
     * is merged or replaces the list according to the state at the time it was requested.
     */
    protected void downloadNews(String url, final boolean isListpaginated) {
        if (!TextUtils.isEmpty(mSection.url + mNavigationPosition + mSectionPos)) {
            mIsLoading = true;
            NewsManager.getInstance().getNewContents(getActivity(), url, pageNumber, new BaseFragment.NewsDownloaderListener() {

                @Override
                public void onNewsDownloadSuccess(NewsDTO responsedto) {
                    mIsLoading = false;
                    // Only an empty paginated page ends pagination; an empty first page just shows
                    // the empty view.
                    if (isListpaginated && (responsedto == null || responsedto.results == null || responsedto.results.isEmpty())) {
                        mIsLastPage = true;
                    }
                    // The loading flags are updated before this check, so they stay correct even
                    // after the fragment has been detached.
                    if (getActivity() == null) {
                        return;
                    }
                    if (responsedto != null) {
                        if (responsedto != null && responsedto.results != null && responsedto.results.size() > 0) {
                            createNewsList(responsedto, isListpaginated);
                        }
                    }
                    hideProgressBar();
                    setEmptyView();
                }

                @Override
                public void onNewsDownloadFailed() {
                    mIsLoading = false;
                    if (getActivity() == null) {
                        return;
                    }
                    hideProgressBar();
                    setEmptyView();
                }
            });
        }
    }

    /**
     * Merges or replaces the results in both mResults and the cached DTO, stores the DTO back
     * under the section key, then installs the scroll listener that drives the next page. Any
     * exception is caught and ignored, leaving whatever part of this update had already run.
     */
    private void createNewsList(NewsDTO responsedto, boolean ispaginated) {
        try {
            if (responsedto != null && responsedto.results.size() > 0) {
                if (null != responsedto.results) {
                    if (ispaginated) {
                        addMissing(mResults, responsedto.results);
                    } else {
                        mResults.clear();
                        mResults.addAll(responsedto.results);
                    }
                    // When a cached DTO exists it is updated in place and kept as mTempnewsDTO;
                    // otherwise the response itself becomes the cached object, so that its list is
                    // shared by the cache and by click handling.
                    if (NewsManager.getInstance().getResponseFromHashMap(mSection.url + mNavigationPosition + mSectionPos) != null) {
                        mTempnewsDTO = NewsManager.getInstance().getResponseFromHashMap(mSection.url + mNavigationPosition + mSectionPos);
                        if (ispaginated) {
                            addMissing(mTempnewsDTO.results, responsedto.results);
                        } else {
                            mTempnewsDTO.results.clear();
                            mTempnewsDTO.results.addAll(responsedto.results);
                        }

                    } else {
                        mTempnewsDTO = responsedto;
                    }

                    final String key = mSection.url + mNavigationPosition + mSectionPos;
                    NewsManager.getInstance().setResponseInHashMap(key, mTempnewsDTO);
                    final NewsManager manager = NewsManager.getInstance();
                    manager.setHashMapsize(mResults.size());
                    mNewsListAdapter.notifyDataSetChanged();

                    // A fresh listener replaces the previous one after each successful load.
                    mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem,
                                             int visibleItemCount, int totalItemCount) {
                            // Fires when the adapter's last position is visible and that row's
                            // bottom lies within the list. For example, with 20 rows, last visible
                            // position 19 and a bottom of 800 on an 800-pixel list, page 2 is
                            // requested if pageNumber was 1.
                            if (!mIsLoading && !mIsLastPage &&
                                    mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1 &&
                                    mListView.getChildAt(mListView.getChildCount() - 1).getBottom() <= mListView.getHeight()) {
                                //Last item
                                NewsListFragment.this.ispaginated = true;
                                pageNumber = pageNumber + 1;
                                mSection = DataManager.INSTANCE.getSection(mSectionPos, mNavigationPosition);
                                if (mSection != null) {
                                    downloadNews(mSection.url, NewsListFragment.this.ispaginated);
                                }
                                // After a page request triggered by scrolling, the schedule-tab
                                // branch in onViewCreated no longer runs.
                                NewsManager.getInstance().isFromScheduleFragment = false;
                            }
                        }
                    });
                }
                hideProgressBar();
            }
        } catch (Exception e) {

        }
    }

	// Items are told apart by id: each response is parsed into new objects.
	private static void addMissing(List<NewsResultDTO> target, List<NewsResultDTO> items) {
		// Appends each item whose id matches no id already in target, keeping target's order. An
		// item with a null id never matches, so it is always appended. Because target grows as it
		// goes, a repeated id within items is added only once; e.g. target [a, b] and items [b, c,
		// c] append one c.
		for (NewsResultDTO item : items) {
			boolean listed = false;
			for (NewsResultDTO old : target) {
				listed |= item.id != null && item.id.equals(old.id);
			}
			if (!listed) {
				target.add(item);
			}
		}
	}

	/**
	 * Inserts Taboola ad rows into results in place and returns the same list. The loop visits
	 * indexes 4, 8, … below the original size and inserts an ad when one is returned, the index
	 * isn't the current last one and that row isn't already an ad; e.g. ten rows get ads at 4 and
	 * 8. After the loop one more ad row is inserted at index 4 whether or not an ad was returned.
	 */
	private ArrayList<NewsResultDTO> insertTaboolaAdInNews(ArrayList<NewsResultDTO> results) {
		int counter = 4;
		final int size = results.size();

		for (int i = counter; i < size; i = i + 4) {
			final BaseDataClass dto = TaboolaNativeFeedManager.INSTANCE.getSingleAd();
			if (results.size() > i && dto != null && i != results.size() - 1 && results.get(i).adItem == null) {
				NewsResultDTO adTaboolaDto = new NewsResultDTO();
				adTaboolaDto.adItem = (TaboolaNativeFeedModel) dto;
				results.add(i, adTaboolaDto);
			}
		}

		BaseDataClass dto = TaboolaNativeFeedManager.INSTANCE.getSingleAd();
		NewsResultDTO adTaboolaDto = new NewsResultDTO();
		adTaboolaDto.adItem = (TaboolaNativeFeedModel) dto;
		results.add(4, adTaboolaDto);

		return results;
	}

	@Override
	public void onTaboolaAdAvailable(BaseDataClass dto) {

	}

	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Re-reports the page view and reloads the bottom banner when the fragment returns from the
	 * back stack; e.g. navigation "News" with an empty section title tracks "/News/" but pushes
	 * "/News".
	 */
	public void onResumeFromBackStack() {

		Log.d("", "onResumeFromBackStack: Resuming from backstack...");

		final Navigation navigation = DataManager.INSTANCE.getNavigation(mNavigationPosition);
		final String navigationTitle = navigation.title;

		if (navigation.section != null && mSectionPos < navigation.section.size()) {
			if (castToTrackListner() != null) {
				final String sectionTitle = navigation.section.get(mSectionPos).title;
				castToTrackListner().onPageVisted("/" + navigationTitle + "/" + sectionTitle);
				pushNonArticleScreenValue("/" + navigationTitle + (!TextUtils.isEmpty(sectionTitle) ? "/" + sectionTitle : ""));

				// Ad
				if (getActivity() instanceof BaseActivity && getArguments() != null && -1 != mNavigationPosition && null != navigation) {
					// Uses the navigation's own ad site id, and falls back to the app-wide value
					// from DataManager when that id is empty.
					String adManagerId = !TextUtils.isEmpty(navigation.dfp_ad_site_id) ? navigation.dfp_ad_site_id : DataManager.INSTANCE
							.getCustomAPIURL(106);
					((BaseActivity) getActivity()).loadBannerAd(adManagerId, "newslistingbottom");
				}
			}
		}

	}
}
