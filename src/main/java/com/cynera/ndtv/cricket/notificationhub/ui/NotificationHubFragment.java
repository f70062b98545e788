/*
 * Shows a paged list of notifications fetched from a URL, with pull to refresh and more pages
 * loaded on scroll, and opens a matching screen when a row carrying an app link is tapped. The tap
 * stores category, subcategory and id from the link in fields, asks the presenter for a sharing
 * link, and that reply (onSharingLinkDownloaded) runs onHandleDeepLink. onHandleDeepLink picks a
 * navigation and section position and opens a news, photo, video or match detail screen, a listing
 * pager or the home screen. Those launchers read the shared fields rather than parameters, so the
 * click must run before the reply arrives. onAttach must see an activity implementing the three
 * listener types, onCreate attaches the presenter that onDestroy detaches, and onActivityCreated
 * needs a "url" argument to start the first download.
 */
package com.cynera.ndtv.cricket.notificationhub.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.CricketConfigManager;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.BasePagerFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.home.ui.CricketHomeFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard;
import com.cynera.ndtv.cricket.matches.ui.MatchesContainerFragment;
import com.cynera.ndtv.cricket.notificationhub.contract.NotificationHubContract;
import com.cynera.ndtv.cricket.notificationhub.dto.NotificationHubDTO;
import com.cynera.ndtv.cricket.notificationhub.io.NotificationHubManager;
import com.cynera.ndtv.cricket.notificationhub.presenter.NotificationHubPresenter;
import com.cynera.ndtv.cricket.notificationhub.ui.adapter.NotificationHubAdapter;
import com.cynera.ndtv.cricket.notificationhub.ui.adapter.SimpleDividerItemDecoration;
import com.cynera.ndtv.cricket.schedule.ScheduleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps are handled by clickListener, which is given to the adapter. The onItemClick override below
 * is empty.
 */
public class NotificationHubFragment extends RecyclerViewWithSwipeRefreshFragment implements Constants.CustomAPIConstants, BaseFragment.OnItemClickListener, NotificationHubContract.NotificationHubView {

    public ToolbarListener mToolbarTitleListener;
    private BaseFragment.ListItemClkListener mListItemListener;
    private BaseFragment.DisclaimerBottomListener mDisclaimerBottomListener;
    private NotificationHubPresenter mHubPresenter;
    /**
     * The adapter is built around this same list instance, so every clear or addAll here followed
     * by notifyDataSetChanged is what the rows show.
     */
    private List<NotificationHubDTO.Results> mNotificationList = new ArrayList<>();
    /**
     * Total count reported by the last successful reply. canLoadMore compares it with the list
     * size to decide whether another page exists.
     */
    private int mTotalItemCount;
    /**
     * Last page number requested. It is raised before each request and lowered again on error, so
     * after a failure the next request asks for the same page.
     */
    private int mPageNumber;
    private String mUrl;
    /**
     * mCategory, mSubCategory and mId are filled by parseUrl on each tap and are null when the
     * link lacks that query key.
     */
    private String mCategory;
    private String mSubCategory;
    private String mId;
    /**
     * Start from the "navigation_position" and "section_position" arguments. Deep link handling
     * overwrites them only when a title matches, so an unmatched link keeps the argument values.
     */
    private int mNavigationPosition = 0;
    private int mSectionPosition = 0;
    /**
     * Index of the last tapped row; launchNewsDetailFragment reads the title from this row.
     */
    private int mPosition;
    private String mAppLink;
    private String mSelectedItemURL;
    /**
     * Set by onSharingLinkDownloaded just before onHandleDeepLink, and copied into the bundles of
     * the news, photo and video detail screens.
     */
    private String mStorySharingLink;
    /**
     * Placeholders swapped for real values in the custom API URLs built for the detail screens.
     */
    private final String CATEGORY_REPLACE_STRING = "@category";
    private final String ID_REPLACE_STRING = "@id";
    private final String ALBUM_ID_REPLACE_STRING = "@albumid";
    private final String VIDEO_ID = "@video_id";
    private final String MATCHID_REPLACE_STRING = "@matchid";
    /**
     * Category names compared with the link's category. The switch in onHandleDeepLink matches
     * case labels exactly, so it lowercases mCategory first; these values are all lower case.
     */
    private final String NEWS = "news";
    /**
     * Accepted in addition to NEWS wherever a category is tested for news.
     */
    private final String NEWS_HINDI = "\u0916\u093c\u092c\u0930\u0947\u0902";
    private final String PHOTOS = "photos";
    private final String PHOTO = "photo";
    private final String VIDEOS = "videos";
    private final String VIDEO = "video";
    private final String MATCHES = "matches";
    private final String KNOCKOUTS = "knockout";
    private final String SCHEDULE = "schedule";
    private final String POINTS_TABLE = "points table";
    private final String INDVSAUS = "ind vs aus";
    private final String RESULTS = "results";
    private final String HOME = "home";
    private final String STATS = "stats";
    private final String TEAMS = "teams";
    private final String GROUNDS = "grounds";
    private final String ICCRANKING = "icc ranking";
    private final String SETTINGS = "settings";
    /**
     * Written by downloadMatchDetails and passed as "is_live" to the pager and match screens.
     */
    private boolean mIsLive;

    public NotificationHubFragment() {
        // Required empty public constructor
    }
    /**
     * Handles row taps; position indexes mNotificationList.
     */
    OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, String pageLink, String title) {
            // Rows without an app link are not opened; a ShareItem holding only the row's title
            // goes to the share button listener instead.
            if (mNotificationList.get(position).appLink != null) {
                mPosition = position;
                mAppLink = mNotificationList.get(position).appLink;
                // lets the app link's parameters be parsed as a query string
                String newAppLink = mAppLink.replace("//", "//?");
                parseUrl(newAppLink);
                // The tracked page name joins the row's page link and title, e.g. "Notification
                // Hub - a+b".
                castToTrackListner().onPageVisted("Notification Hub - " + pageLink + "+" + title);

                CricketConfigManager.getInstance();
                // Stays empty unless both category and id are present and the category is one of
                // those tested below.
                String url = "";
                if (!TextUtils.isEmpty(mCategory) && !TextUtils.isEmpty(mId)) {
                    // Only the singular "photo" and "video" match here, while onHandleDeepLink
                    // also opens "photos" and "videos"; for those plural forms the sharing link
                    // request gets the empty url.
                    if (mCategory.equalsIgnoreCase(NEWS) || mCategory.equalsIgnoreCase(NEWS_HINDI)) {
                        String API_URL = DataManager.INSTANCE.getCustomAPIURL(124);
                        url = API_URL.replace("@story_id", mId);
                    } else if (mCategory.equalsIgnoreCase(PHOTO)) {
                        String API_URL = DataManager.INSTANCE.getCustomAPIURL(122);
                        url = API_URL.replace("@albumid", mId);
                    } else if (mCategory.equalsIgnoreCase(VIDEO)) {
                        String API_URL = DataManager.INSTANCE.getCustomAPIURL(120);
                        url = API_URL.replace("@video_id", mId);
                    }

                }// hitting api to get sharing link
                // The deep link is opened only after this reply: onSharingLinkDownloaded stores
                // the link and then calls onHandleDeepLink, so the detail screens get
                // mStorySharingLink in their arguments. When the category or id is empty, or the
                // category is not news, photo or video, url stays "" and is still passed on.
                mHubPresenter.getSharingLink(getActivity(), url, mCategory);
            } else {

                // Built with just the title. The share action receives no link or other fields.
                ShareItem shareItem = new ShareItem();
                shareItem.title = mNotificationList.get(position).title;
                mToolbarBtnListener.onShareBtnClicked(shareItem);
            }

        }
    };

    /**
     * The casts throw ClassCastException if the host activity does not implement ToolbarListener,
     * ListItemClkListener and DisclaimerBottomListener. All three are used later without null
     * checks.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        System.out.println("onAttach");
        mToolbarTitleListener = (ToolbarListener) activity;
        mListItemListener = (ListItemClkListener) activity;
        mDisclaimerBottomListener = (DisclaimerBottomListener) activity;
    }

    /**
     * The presenter is attached here so its sharing link and error callbacks reach this fragment
     * until onDestroy detaches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("onCreate=" + mNotificationList.size());
        mHubPresenter = new NotificationHubPresenter();
        mHubPresenter.attachView(this);
    }

    /**
     * Redraws the rows from the shared list, which may have changed while the fragment was not
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mRecyclerView != null && mRecyclerView.getAdapter() != null)
            mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("", "onPause: ");
    }

    /**
     * Needs a "url" argument, since getArguments() is used without a null check. The progress bar
     * shown here is hidden by the first reply or error.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showProgressBar();
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mUrl = this.getArguments().getString("url");
        mNavigationPosition = this.getArguments().getInt("navigation_position");
        mSectionPosition = this.getArguments().getInt("section_position");
        if(NetUtility.isNetworkAvailable(getActivity())) {
            // A list that already holds rows (the same fragment instance getting a new view) is
            // not downloaded again; only an empty list starts page 1.
            if(mNotificationList.isEmpty()) {
                downLoadNotifications(mUrl);
            }
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Every scroll-state change asks canLoadMore with the loaded count and the
                    // server total. Each further page requests mUrl with the next page number, and
                    // its items are appended.
                    if(canLoadMore(mNotificationList.size(), mTotalItemCount)){
                        downLoadNotifications(mUrl);
                    }
                }
            });
        } else  {
            displayAlertDialog(getActivity(), R.string.app_name, R.string.no_internet, android.R.string.ok, new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    });

        }

        // Set whether or not a download started, so the empty list is attached at once and filled
        // in place by later replies.
        mRecyclerView.setAdapter(new NotificationHubAdapter(mNotificationList, clickListener));
        // This listener reloads the banner and requests the list again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
                loadBanner();
                onRefresh();
            });


    }

    /**
     * Each call requests one page and appends its items. A refresh first resets mPageNumber to 0,
     * so the same method then loads page 1 again.
     */
    private void downLoadNotifications(String notificationListUrl) {
        Log.e("NotificationHubFragment", "notificationListUrl="+notificationListUrl);
        // Page numbers start at 1; mLoading stays set until the reply or the error arrives.
        mPageNumber++;
        mLoading = true;
        // UrlUtility.getUrl gets the "@page" key, the new page number and the list URL. The
        // manager delivers the reply to one of the two listeners below.
        NotificationHubManager.getNotificationHubList(this.getActivity(), UrlUtility.getUrl("@page", String.valueOf(mPageNumber), notificationListUrl),
            new Response.Listener<NotificationHubDTO>() {
                @Override
                public void onResponse(NotificationHubDTO results) {
                    // A reply arriving after the fragment has left its activity is dropped before
                    // any view is touched, and mLoading stays true in that case.
                    if(getActivity() == null){
                        return;
                    }
                    mLoading = false;
                    // Only a reply with a non-null results list changes the screen. Otherwise the
                    // progress bar and refresh spinner keep their current state.
                    if (results != null && results.results != null) {
                        if (!results.results.isEmpty()) {
                            Log.e("NotificationHubFragment", "Success="+results.results.get(0).title);
                        }
                        // The spinner state marks a pull to refresh. The clear must come before
                        // setRefreshing(false) below, or the old rows would stay and the fresh
                        // page 1 would be appended after them.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mNotificationList.clear();
                        }

                        mSwipeRefreshLayout.setRefreshing(false);
                        // Taken from every reply, so a changed server total changes when scrolling
                        // stops loading more pages.
                        mTotalItemCount = results.total;

                        mNotificationList.addAll(results.results);

                        // Normally false because onActivityCreated sets the adapter. The branch
                        // covers a view with no adapter attached.
                        if (mRecyclerView.getAdapter() == null) {
                            mRecyclerView.setAdapter(new NotificationHubAdapter(mNotificationList, clickListener));
                        } else {
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        }

                        // The empty view appears only when nothing has been loaded at all, not
                        // when a later page comes back empty.
                        if (mNotificationList.size() == 0) {
                            showEmptyView();
                        }

                        hideProgressBar();
                    }

                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("NotificationHubFragment", "Fail="+error.getMessage());
                    // Rollback example: page 3 fails, mPageNumber goes from 3 to 2, and the next
                    // scroll asks for page 3 again. This runs before the activity check, so the
                    // count is restored even when the fragment is detached.
                    mPageNumber--;
                    if(getActivity() == null){
                        return;
                    }
                    // Existing rows stay on screen after a failed page; the empty view is shown
                    // only if the list is still empty.
                    if(mNotificationList.size() == 0){
                        showEmptyView();
                    }
                    hideProgressBar();
                    mLoading = false;
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
    }

    /**
     * Cancels pending Volley requests filed under the "TAG_NOTIFICATION_HUB" tag.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        VolleyHelper.getInstance(getActivity()).cancelRequest("TAG_NOTIFICATION_HUB");
    }

    /**
     * Uri.getQueryParameter returns null for an absent key, so each tap resets any field whose key
     * the new link lacks instead of keeping the previous row's value.
     */
    private void parseUrl(String appLink) {
        Uri uri = Uri.parse(appLink);
        mCategory = uri.getQueryParameter("category");
        mSubCategory = uri.getQueryParameter("subcategory");
        mId = uri.getQueryParameter("id");
        System.out.println("1=" + mCategory + ",2=" + mSubCategory + ",3=" + mId);
    }

    /**
     * Required by BaseFragment.OnItemClickListener; row taps go through clickListener instead.
     */
    @Override
    public void onItemClick(int position, String pageLink, String title) {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull to refresh requests the first page again. The response handler clears the list only
        // while the spinner still shows.
        mPageNumber = 0;
        downLoadNotifications(mUrl);
    }

    /**
     * mCategory is checked first, and a link without a category opens nothing. The loop
     * does not break, so the last navigation item whose title matches wins.
     */
    protected void onHandleDeepLink(String appLink) {
            if (TextUtils.isEmpty(mCategory)) {
                return;
            }
            // If no navigation title matches the category, mNavigationPosition keeps its earlier
            // value.
            List<LeftMenu> navigationItems = DataManager.INSTANCE.getNavigationList();
            for (int position = 0; position < navigationItems.size(); position++) {
                if(mCategory.equalsIgnoreCase(navigationItems.get(position).title)){
                    mNavigationPosition = position;
                }
            }

        // The sections of the chosen navigation entry are handed to this callback, and all further
        // routing happens inside it with the positions found so far.
        DataManager.INSTANCE.getSectionByNavPos(mNavigationPosition, dtoList -> {
            if (dtoList != null && !dtoList.isEmpty()) {
                // Here the first section whose title matches the subcategory wins (break), unlike
                // the navigation loops, where the last match wins.
                for(int position = 0; position < dtoList.size(); position++ ){
                    if(mSubCategory != null && mSubCategory.equalsIgnoreCase(dtoList.get(position).title)){
                        mSectionPosition = position;
                        break;
                    }
                }
            }
            // With an id the link names one item and opens a detail screen. Without one it names a
            // section and opens a listing. mCategory is never empty here because of the early
            // return.
            if(!TextUtils.isEmpty(mCategory) && !TextUtils.isEmpty(mId)) {
                if((mCategory.equalsIgnoreCase(NEWS) || mCategory.equalsIgnoreCase(NEWS_HINDI)) && !TextUtils.isEmpty(mId)) {
                    launchNewsDetailFragment(mNavigationPosition, mSectionPosition, 0);
                } else if((mCategory.equalsIgnoreCase(PHOTOS) || mCategory.equalsIgnoreCase(PHOTO)) && !TextUtils.isEmpty(mId)) {
                    launchPhotosDetailFragment();
                } else if((mCategory.equalsIgnoreCase(VIDEOS) || mCategory.equalsIgnoreCase(VIDEO)) && !TextUtils.isEmpty(mId)) {
                    launchVideosDetailFragment();
                } else if(mCategory.equalsIgnoreCase(MATCHES) && !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mSubCategory)) {
                    launchMatchesDetailFragment();
                }
            } else {
                            // Gives the same result as the loop at the start of the method, since
                            // mCategory has not changed since then.
                            List<LeftMenu> navigationItems1 = DataManager.INSTANCE.getNavigationList();
                            for (int position = 0; position < navigationItems1.size(); position++) {
                                if(mCategory.equalsIgnoreCase(navigationItems1.get(position).title)){
                                    mNavigationPosition = position;
                                }
                            }
                            // Lowercasing lets the case labels match mixed-case categories, e.g.
                            // "Points Table" becomes "points table". launchListingPager later
                            // builds the toolbar title from this lowered value.
                            mCategory = mCategory.toLowerCase();
                            // A category not listed here opens nothing.
                            switch (mCategory) {
                                case SCHEDULE:
                                    Navigation nav = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    // Re-matches the section against this navigation's own section
                                    // list; the last matching title wins and overwrites the
                                    // position found in the callback loop.
                                    for (int position = 0; position < nav.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(nav.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case MATCHES:
                                    Navigation navMatches = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    for (int position = 0; position < navMatches.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(navMatches.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                // Knockout, points table, photos, videos and the "ind vs aus" case
                                // skip the section lookup and keep mSectionPosition from the
                                // callback loop or the arguments.
                                case KNOCKOUTS:
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case SETTINGS:
                                    Navigation navSettings = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    for (int position = 0; position < navSettings.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(navSettings.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case STATS:
                                    Navigation navStats = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    for (int position = 0; position < navStats.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(navStats.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case TEAMS:
                                    Navigation navTeams = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    for (int position = 0; position < navTeams.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(navTeams.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case NEWS:
                                    Navigation navNews = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    for (int position = 0; position < navNews.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(navNews.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case POINTS_TABLE:
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case ICCRANKING:
                                    Navigation navRankings = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    for (int position = 0; position < navRankings.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(navRankings.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case RESULTS:
                                    Navigation navResults = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    for (int position = 0; position < navResults.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(navResults.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case GROUNDS:
                                    Navigation navGrounds = DataManager.INSTANCE.getNavigation(mNavigationPosition);
                                    for (int position = 0; position < navGrounds.section.size(); position++) {
                                        if (mSubCategory.equalsIgnoreCase(navGrounds.section.get(position).title)) {
                                            mSectionPosition = position;
                                        }
                                    }
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case PHOTOS:
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case VIDEOS:
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                case INDVSAUS:
                                    launchListingPager(mNavigationPosition, mSectionPosition, 0);
                                    break;

                                // Home clears the back stack and replaces the container content
                                // instead of stacking, then hides the bottom disclaimer. No
                                // toolbar title is set on this path.
                                case HOME:
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("navigation_position", mNavigationPosition);

                                    FragmentHelper.clearBackStack(getActivity());
                                    CricketHomeFragment cricketHomeFragment = new CricketHomeFragment();
                                    cricketHomeFragment.setArguments(bundle);
                                    FragmentHelper.replaceAndAddContentFragment(getActivity(), R.id.base_container, cricketHomeFragment, "notification_hub");
                                    mDisclaimerBottomListener.hideDisclaimer();
                                    break;
                            }
            }
        });
    }

    /**
     * All listing links go through this method. The pager gets its navigation, section and item
     * positions and the current mIsLive through the bundle.
     */
    private void launchListingPager(int navigationPostion, int sectionPostion, int listItemPosition) {

        BasePagerFragment basePagerFragment = new BasePagerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("section_position", sectionPostion);
        bundle.putInt("navigation_position", navigationPostion);
        bundle.putInt("list_item_position", listItemPosition);
        bundle.putBoolean("is_live", mIsLive);
        basePagerFragment.setArguments(bundle);

        Navigation navigation = DataManager.INSTANCE.getNavigation(navigationPostion);
        // A "Schedule" navigation entry (any case) replaces the container content after resetting
        // ScheduleManager's section position to 0. Types 36 and 34 also replace. Every other entry
        // is added on top, so back returns to this list.
        if (("Schedule").equalsIgnoreCase(navigation.title)) {
            replaceWithScheduleFragment(basePagerFragment);
        } else if (36 == navigation.type) {
            replaceWithResultFragment(basePagerFragment);
        } else if (34 == navigation.type) {
            replaceWithResultFragment(basePagerFragment);
        } else {
            addFragmentInContainer(basePagerFragment);
        }

        // Needs a non-empty mCategory, which onHandleDeepLink ensures. Example: "points table"
        // gives the title "Points table"; only the first character is raised.
        String capitalizedCategory = Character.toUpperCase(mCategory.charAt(0)) + mCategory.substring(1);
        mToolbarTitleListener.setToolbarTitle(capitalizedCategory);
    }

    private void replaceWithResultFragment(BasePagerFragment basePagerFragment) {
        FragmentHelper.replaceAndAddContentFragment(getActivity(), R.id.base_container, basePagerFragment, "notification_hub");
    }

    /**
     * The section position is reset before the replace, so it is already 0 when the schedule pager
     * is created.
     */
    private void replaceWithScheduleFragment(BasePagerFragment basePagerFragment) {
        ScheduleManager.getInstance().setSectionPosition(0);
        FragmentHelper.replaceAndAddContentFragment(getActivity(), R.id.base_container, basePagerFragment, "notification_hub");
    }

    private void addFragmentInContainer(BasePagerFragment basePagerFragment) {
        FragmentHelper.addToBacksatackAndAdd(getActivity(), basePagerFragment, R.id.base_container,"notification_hub");
    }

    /**
     * Repeats the navigation and section lookup against the matches navigation entry (last
     * matching title wins) before downloading the match.
     */
    private void launchMatchesDetailFragment() {
        String API_URL = DataManager.INSTANCE.getCustomAPIURL(134);
        API_URL = API_URL.replace(MATCHID_REPLACE_STRING, mId);

        List<LeftMenu> navigationItems1 = DataManager.INSTANCE.getNavigationList();
        for (int position = 0; position < navigationItems1.size(); position++) {
            if(mCategory.equalsIgnoreCase(navigationItems1.get(position).title)){
                mNavigationPosition = position;
            }
        }

        Navigation nav = DataManager.INSTANCE.getNavigation(mNavigationPosition);
        for (int position = 0; position < nav.section.size(); position++) {
            if (mSubCategory.equalsIgnoreCase(nav.section.get(position).title)) {
                mSectionPosition = position;
            }
        }
        downloadMatchDetails();

    }

    /**
     * The scorecard for mId is fetched and turned into a single MatchItem, which is stored in
     * MatchesManager before the match container screen is added.
     */
    private void downloadMatchDetails() {
        System.out.println("Inside downloadMatchDetails");

        MatchesManager.getInstance().getCricketScoreCard(getActivity(), false, mId, new BaseManager.CricketScoreCardDownloadListener() {
            @Override
            public void onDownloadCompleted(MatchesScoreCard matchesScoreCardDTO) {
                try{
                System.out.println("inside onDownloadCompleted="+matchesScoreCardDTO.Matchdetail.Match.Id);
                    ArrayList<MatchItem> mListFinal = new ArrayList<MatchItem>();
                    MatchItem mSelectedMatch = new MatchItem();
                    // A "summary" subcategory marks the match live with event state "L"; any other
                    // subcategory gives "R" and a not-live match.
                    if("summary".equalsIgnoreCase(mSubCategory)){
                        mIsLive = true;
                        mSelectedMatch.event_state = "L";
                    } else {
                        mIsLive = false;
                        mSelectedMatch.event_state = "R";
                    }
                    mSelectedMatch.game_id = matchesScoreCardDTO.Matchdetail.Match.Code;
                    mSelectedMatch.event_format = matchesScoreCardDTO.Matchdetail.Match.Type;
                    mSelectedMatch.series_id = matchesScoreCardDTO.Matchdetail.Series.Id;
                    mSelectedMatch.venue_Id = matchesScoreCardDTO.Matchdetail.Venue.Id;
                    // Team fields read indexes 0 and 1, so the scorecard must list at least two
                    // teams. Any exception here, such as a missing field, is caught below, and
                    // then no screen opens.
                    mSelectedMatch.teama_Id = matchesScoreCardDTO.teamsBaseDTO.teamsList.get(0).teamID;
                    mSelectedMatch.teama_short = matchesScoreCardDTO.teamsBaseDTO.teamsList.get(0).teamShortName;
                    mSelectedMatch.teamb_Id = matchesScoreCardDTO.teamsBaseDTO.teamsList.get(1).teamID;
                    mSelectedMatch.teamb_short = matchesScoreCardDTO.teamsBaseDTO.teamsList.get(1).teamShortName;
                    mSelectedMatch.teama = matchesScoreCardDTO.teamsBaseDTO.teamsList.get(0).teamFullName;
                    mSelectedMatch.teamb = matchesScoreCardDTO.teamsBaseDTO.teamsList.get(1).teamFullName;
                    mSelectedMatch.event_status = matchesScoreCardDTO.Matchdetail.Status;
                    mListFinal.add(mSelectedMatch);
                    // The one-item list and the selected match go to the shared MatchesManager
                    // before the container fragment is created and added.
                    MatchesManager.getInstance().setMatchesList(mListFinal);
                    MatchesManager.getInstance().setSelectedMatch(mSelectedMatch);
                    MatchesContainerFragment mMatchesContainerFragment = new MatchesContainerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_live",mIsLive);
                    bundle.putInt("navigation_position", mNavigationPosition);
                    bundle.putInt("section_position", mSectionPosition);
                    bundle.putInt("list_item_position", 0);
                    mMatchesContainerFragment.setArguments(bundle);
                    FragmentHelper.addToBacksatackAndAdd(getActivity(), mMatchesContainerFragment, R.id.base_container, "notification_hub");
                    // Sets the stored innings indices and the summary, scorecard and commentary
                    // scroll positions to 0 after the container is added.
                    resetMatchesSpinnerAndListPositions();
                } catch (Exception e){
                    Log.e("Catch", "Error="+e.getMessage());
                }
            }

            private void resetMatchesSpinnerAndListPositions() {
                MatchesManager.getInstance().setScoreCardInningIndex(0);
                MatchesManager.getInstance().setCommentaryInningIndex(0);

                MatchesManager.getInstance().setSummaryScrollPosition(0, 0);
                MatchesManager.getInstance().setScorecardScrollPosition(0, 0);
                MatchesManager.getInstance().setCommentaryScrollPosition(0, 0);
            }

            // A failed scorecard download only logs; nothing is opened and no message is shown.
            @Override
            public void onDownloadFailed() {
                System.out.println("inside Fail");
            }
        });
    }

    private void launchVideosDetailFragment() {
        String API_URL = DataManager.INSTANCE.getCustomAPIURL(120);
        API_URL = API_URL.replace(VIDEO_ID, mId);
        NotificationVideoDetailFragment mNotificationVideoDetailFragment = new NotificationVideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_DETAIL_URL", API_URL);
        bundle.putString("STORY_SHARING_LINK", mStorySharingLink);
        mNotificationVideoDetailFragment.setArguments(bundle);
        Fragment existing = FragmentHelper.findFragmentByTag(getActivity(), "notification_hub");
        // Every screen this fragment opens uses the "notification_hub" tag, so while any such
        // screen is still added, the video screen is not added.
        if(existing == null || !existing.isAdded()) {
            FragmentHelper.addToBacksatackAndAdd(getActivity(), mNotificationVideoDetailFragment, R.id.base_container, "notification_hub");
        }
    }

    /**
     * Custom API URL 122 with the album id goes to the photo screen under the "url" key. Unlike
     * the video screen, it is added without checking the tag.
     */
    private void launchPhotosDetailFragment() {
        String API_URL = DataManager.INSTANCE.getCustomAPIURL(122);
        API_URL = API_URL.replace(ALBUM_ID_REPLACE_STRING, mId);
        NotificationPhotoDetailFragment mNotificationPhotoDetailFragment = new NotificationPhotoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", API_URL);
        bundle.putString("STORY_SHARING_LINK", mStorySharingLink);
        mNotificationPhotoDetailFragment.setArguments(bundle);
        FragmentHelper.addToBacksatackAndAdd(getActivity(),mNotificationPhotoDetailFragment, R.id.base_container,"notification_hub");
    }

    /**
     * Opens the news detail screen from custom API URL 123, which differs from URL 124 used for
     * the sharing link request. The title comes from the row at mPosition, so a tap must have set
     * it.
     */
    private void launchNewsDetailFragment(int navigationPosition, int sectionPosition, int listItemPosition) {
        String API_URL = DataManager.INSTANCE.getCustomAPIURL(123);
        // The news URL takes the subcategory (empty when the link has none) in place of @category
        // and the id in place of @id.
        API_URL = API_URL.replace(CATEGORY_REPLACE_STRING, mSubCategory != null ? mSubCategory : "");
        API_URL = API_URL.replace(ID_REPLACE_STRING, mId);
        mSelectedItemURL = API_URL;

        NotificationNewsDetailFragment mNotificationNewsDetailFragment = new NotificationNewsDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("APPLINK", mSelectedItemURL);
        mBundle.putString("TITLE", mNotificationList.get(mPosition).title);
        mBundle.putString("STORY_SHARING_LINK", mStorySharingLink);
        mBundle.putString("ID", mId);
        mNotificationNewsDetailFragment.setArguments(mBundle);
        FragmentHelper.addToBacksatackAndAdd(getActivity(), mNotificationNewsDetailFragment, R.id.base_container,"notification_hub");
        // After the screen is added, the banner is reloaded and any refresh spinner is stopped.
        loadBanner();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The check uses the mNavigationPosition field, but the navigation is looked up from the
     * original "navigation_position" argument. When that entry has no dfp_ad_site_id, custom API
     * URL 106 is used as the ad unit.
     */
    private void loadBanner() {
        if (getActivity() instanceof BaseActivity) {
            if (getArguments() != null && -1 != mNavigationPosition) {
                Navigation navigation = DataManager.INSTANCE.getNavigation(getArguments().getInt("navigation_position"));
                if (navigation != null) {
                    String adUnitID = !TextUtils.isEmpty(navigation.dfp_ad_site_id) ? navigation.dfp_ad_site_id : DataManager
                            .INSTANCE.getCustomAPIURL(106);
                    ((BaseActivity) getActivity()).loadBannerAd(adUnitID, "Detailbottom");
                }
            }
        }
    }

    /**
     * Detaching before super.onDestroy keeps presenter callbacks from reaching this fragment once
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        mHubPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The link is stored before onHandleDeepLink runs so the detail launchers can copy it into
     * their bundles.
     */
    @Override
    public void onSharingLinkDownloaded(String SHARING_LINK) {
        mStorySharingLink = SHARING_LINK;
        onHandleDeepLink(mAppLink);
    }

    /**
     * Presenter errors appear only as a short toast; the list and other screens are left
     * unchanged.
     */
    @Override
    public void showErrorMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty; the list's progress bar is driven by showProgressBar and hideProgressBar around
     * the downloads instead.
     */
    @Override
    public void showProgress(boolean isVisible) {

    }

    /**
     * Tracking, the screen value and the banner reload run only when this fragment is the one
     * visible to the user on return from the back stack.
     */
    @Override
    public void onResumeFromBackStack() {
        Log.d("", "onResumeFromBackStack: Resuming from backstack...");

        if(getUserVisibleHint()) {
            castToTrackListner().onPageVisted("/Notification Hub/Cricket");
            pushNonArticleScreenValue("Notification Hub");
            loadBanner();
        }

    }
}
