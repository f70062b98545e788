/*
 * Builds the navigation drawer list from DataManager's navigation list, sorted by group, and on
 * activity creation picks which entry to open. The entry comes from a push notification's section
 * path, from a persistent notification, or from the default section URL. Opening an entry means a
 * performItemClick, which reaches onItemClick and forwards that entry's navigationPos to the host
 * activity. A three-segment push path also adds a news, photo or video detail fragment to the back
 * stack, built from a URL template with placeholders filled in. Cube face clicks open the matches
 * entry and hand the match id to HomeActivity.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.adapter.MenuAdapter;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper;
import com.cynera.ndtv.cricket.cube.listener.CubeFaceClickedListener;
import com.cynera.ndtv.cricket.notificationhub.ui.NotificationNewsDetailFragment;
import com.cynera.ndtv.cricket.notificationhub.ui.NotificationVideoDetailFragment;
import com.cynera.ndtv.cricket.photos.ui.PhotoDetailsFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MenuFragment extends ListFragment implements
		AdapterView.OnItemClickListener, OnHomeResumedListener ,
		CubeFaceClickedListener,Constants.CustomAPIConstants {

	/**
	 * Set to the chosen entry's navigationPos just before each notification-driven item click.
	 */
	private int mNavigationPosition = 0;
	private int mSectionPosition = 0;
	private DrawerItemClickListener mDrawerItemListener;
	private MenuAdapter mAdapter;
	/**
	 * Shared with the adapter, so an index into this list equals a list view position; onItemClick
	 * relies on that to look up the clicked entry.
	 */
	private List<LeftMenu> mLeftMenuList;
	private boolean mIsLive;
	private String mPushNotificationSection;
	private String mPushNotificationMsg;
	private String mSelectedItemURL;
	private String mSubCategory;
	private String mId;
	private String mCategory;
	public BaseFragment.ToolbarListener mToolbarTitleListener;
	/**
	 * Placeholder tokens that the launch methods below replace inside custom API URL templates.
	 */
	private final String CATEGORY_REPLACE_STRING = "@category";
	private final String ID_REPLACE_STRING = "@id";
	private final String ALBUM_ID_REPLACE_STRING = "@albumid";
	private final String VIDEO_ID = "@video_id";
	private final String MATCHID_REPLACE_STRING = "@matchid";
	private final String NEWS = "news";
	private final String PHOTOS = "photos";
	private final String VIDEOS = "videos";
	private final String MATCHES = "matches";

	/**
	 * The host activity implements this and receives the navigationPos of the clicked entry, not
	 * its list position; onItemClick always passes a null bundle.
	 */
	public interface DrawerItemClickListener {
		public void onDrawerItemClick(int navigationPosition,Bundle newsBundle);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both casts throw ClassCastException unless the activity implements both interfaces.
		mDrawerItemListener = (DrawerItemClickListener) activity;
		mToolbarTitleListener = (BaseFragment.ToolbarListener) activity;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (getActivity() != null) {
			mListView.setDivider(null);
			mListView.setOnItemClickListener(this);
			if (DataManager.INSTANCE.getNavigationList() != null) {
				List<LeftMenu> leftMenus = DataManager.INSTANCE.getNavigationList();
				// Sorted ascending by group, so the adapter, the title lookups below and
				// onItemClick all use the same order.
				Collections.sort(leftMenus, new Comparator<LeftMenu>() {
					@Override
					public int compare(LeftMenu o1, LeftMenu o2) {
						return o1.group.compareTo(o2.group);
					}
				});
				this.mLeftMenuList = leftMenus;
			}
			mAdapter = new MenuAdapter(getActivity(), this.mLeftMenuList);
			mListView.setAdapter(mAdapter);
			hideProgressBar();
		}

		// Shared by the branches below; when no title matches, it stays 0, so the first entry is
		// the fallback.
		int position = 0;
		if (bundle != null
				&& bundle.getBoolean("is_from_push_notification")) {	// Case if notification is from push notification
			// Set here so that a later pass through the default branch skips the section lookup
			// and opens the first entry.
			CricketApplication.sIsDefaultDetailPageLaunched = true;
			mPushNotificationMsg = bundle
					.getString("push_msg");
			mPushNotificationSection = bundle
					.getString("push_notification_section");
			// An empty section opens the entry titled "Notification Hub", ignoring case, or the
			// first entry if there is none.
			if (TextUtils.isEmpty(mPushNotificationSection)) {
				int menuPosition = 0;
				for (LeftMenu leftMenu : mLeftMenuList) {
					if (leftMenu.title.equalsIgnoreCase("Notification Hub")) {
						menuPosition = position;
						break;
					}
					position++;
				}

				mListView.requestFocusFromTouch();
				mListView.setSelection(menuPosition);
				mNavigationPosition = mLeftMenuList.get(menuPosition).navigationPos;
				// performItemClick runs onItemClick through the listener set above, so the
				// highlight and the drawer callback both happen.
				mListView.performItemClick(mListView.getAdapter().getView(menuPosition, null, null), menuPosition, menuPosition);
			} else if (mPushNotificationSection.contains("Matches/")
					&& !mListView.getAdapter().isEmpty()) {
				// A Matches path opens the first entry, provided the adapter is not empty.
				mListView.performItemClick(mListView.getAdapter().getView(0, null, null), 0, 0);

			} else {
				// For example "News/india/77" splits into News, india and 77; News is matched
				// against titles ignoring case, and an unmatched title leaves position at 0.
				String[] pushNotiArray = mPushNotificationSection.split("/");
				if (pushNotiArray.length > 0
						&& !TextUtils.isEmpty(pushNotiArray[0])) {
					mCategory = pushNotiArray[0];
					position = 0;
					int menuIndex = 0;
					for (LeftMenu leftMenu : mLeftMenuList) {
						if (leftMenu.title.equalsIgnoreCase(mCategory)) {
							position = menuIndex;
							break;
						}
						menuIndex++;
					}

					mListView.requestFocusFromTouch();
					mListView.setSelection(position);
					// A matches category only moves the selection without clicking; the size check
					// keeps get(position) in range.
					if(mLeftMenuList.size() >position&&!TextUtils.isEmpty(mCategory) && !mCategory.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.label_matches)))
					{
						mNavigationPosition = mLeftMenuList.get(position).navigationPos;
						mListView.performItemClick(mListView.getAdapter().getView(position, null, null), position, position);
					}
				}

				// Only exactly three segments give an id. For "Photos//55" the middle segment is
				// empty, so mSubCategory keeps its earlier value.
				if (pushNotiArray.length == 3) {

					mId = pushNotiArray[2];
					if (!TextUtils.isEmpty(pushNotiArray[1]))
						mSubCategory = pushNotiArray[1];

					if (!TextUtils.isEmpty(mCategory)
							&& !TextUtils.isEmpty(mId)) {
						// The category is compared with string resources; a category matching none
						// of them opens no detail page.
						if (mCategory
								.equalsIgnoreCase(CricketApplication
										.getAppContext().getString(R.string.news_back))
								&& !TextUtils.isEmpty(mId)) {
							launchNewsDetailFragment();
						} else if (mCategory
								.equalsIgnoreCase(CricketApplication
										.getAppContext().getString(R.string.photo_back))
								&& !TextUtils.isEmpty(mId)) {
							launchPhotosDetailFragment();
						} else if (mCategory.
								equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.label_video)) &&
								!TextUtils.isEmpty(mId)) {
							launchVideosDetailFragment();
						}
					}
				}
			}

			

		} else if (bundle != null
				&& bundle
						.getBoolean("is_from_persistent_noti")) {
			// Picks the first entry whose type is 13, otherwise position 0.
			for (int menuIndex = 0; menuIndex < mLeftMenuList.size(); menuIndex++) {
				if (mLeftMenuList.get(menuIndex).type == 13) {
					position = menuIndex;
					break;
				}
			}

			if (mLeftMenuList != null && !mLeftMenuList.isEmpty()
					&& mLeftMenuList.size() > position) {
				mListView.requestFocusFromTouch();
				mListView.setSelection(position);
				mNavigationPosition = mLeftMenuList.get(position).navigationPos;
				mListView.performItemClick(mListView.getAdapter().getView(position, null, null), position, position);
			}
		} else {

			/**
			 * Selects the menu item named by the first segment of the
			 * default section URL, or the first item if none matches.
			 */
			if (mLeftMenuList.size()>0) {
				Log.e("menufragment else", "True");
				// Once the flag is set, the lookup is skipped, position stays 0 and the first
				// entry opens.
				if (!CricketApplication.sIsDefaultDetailPageLaunched) {
					String[] pathSegments;
					// Prefers getCustomAPIURL(103) and falls back to getCustomAPIURLEn(103) when
					// that is null.
					if (DataManager.INSTANCE
							.getCustomAPIURL(103) != null) {
						pathSegments = DataManager.INSTANCE
								.getCustomAPIURL(103)
								.split("/");
					} else {
						pathSegments = DataManager.INSTANCE
								.getCustomAPIURLEn(103)
								.split("/");
					}

					// The flag is set unless the first segment is Matches or Results, ignoring
					// case, so those two repeat the lookup on later passes. An empty first
					// segment, as in a path beginning with "/", also sets it.
					if ((pathSegments[0].isEmpty())||(!((pathSegments[0].equalsIgnoreCase("Matches")) || (pathSegments[0].equalsIgnoreCase("Results"))))){
						CricketApplication.sIsDefaultDetailPageLaunched = true;
					}
					position = 0;
					int menuIndex = 0;
					for (LeftMenu leftMenu : mLeftMenuList) {
						if (leftMenu.title.equalsIgnoreCase(pathSegments[0])) {
							position = menuIndex;
							break;
						}
						menuIndex++;
					}
					// Lets HomeActivity remember which position the default section resolved to.
					if ((getActivity() != null)
							&& (getActivity() instanceof HomeActivity)) {
						((HomeActivity) getActivity()).mDefaultSectionPos = position;

					}

				}

				mListView.requestFocusFromTouch();
				mListView.setSelection(position);
				mListView.performItemClick(mListView.getAdapter().getView(position, null, null), position, position);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The highlight updates even when the list is empty and no callback is made.
		mAdapter.setSelectedIndex(position);
		if ((mLeftMenuList != null) && (!mLeftMenuList.isEmpty())) {
			mDrawerItemListener.onDrawerItemClick(mLeftMenuList.get(position).navigationPos, null);
		}
	}

	/**
	 * Moves only the highlight, with no drawer callback, unlike changeNavSelection.
	 */
	public void setMenuSelectedIndex(int position) {
		mAdapter.setSelectedIndex(position);
	}

	@Override
	public void onHomeResumed(int menuIndex) {
		if ((getActivity() != null) && mAdapter != null) {
			mAdapter.setSelectedIndex(menuIndex);
		}
	}

	/**
	 * Performs a full click, so the host activity navigates; position must be within the adapter's
	 * range.
	 */
	public void changeNavSelection(int position) {
		if (mListView != null && mListView.getAdapter() != null)
			mListView.performItemClick(mListView.getAdapter().getView(position,
					null, null), position, position);
	}

	/**
	 * Only the id is used; category, title and url are ignored.
	 */
	@Override
	public void onCubeFaceClicked(String category, String title, String url,
			String id) {
		launchMatchesDetailFragment(id);

	}

	private void launchPhotosDetailFragment() {
		// The album id placed in the URL is mId.
		String albumUrl = DataManager.INSTANCE.getCustomAPIURL(
				122).replace(
				ALBUM_ID_REPLACE_STRING, mId);
		PhotoDetailsFragment photoDetailsFragment = new PhotoDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", albumUrl);
		// The fragment is added over R.id.base_container and pushed onto the back stack under its
		// tag.
		bundle.putBoolean("is_from_push_notification", true);
		photoDetailsFragment.setArguments(bundle);
		FragmentHelper.addToBacksatackAndAdd(getActivity(),
				photoDetailsFragment, R.id.base_container,
				"push_notification_photo_detail");
	}

	private void launchVideosDetailFragment() {
		// "@video_id" in the template from key 120 is replaced with mId; the result travels under
		// "VIDEO_DETAIL_URL".
		String videoUrl = DataManager.INSTANCE.getCustomAPIURL(
				120).replace(VIDEO_ID, mId);
		NotificationVideoDetailFragment notificationVideoDetailFragment = new NotificationVideoDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("VIDEO_DETAIL_URL", videoUrl);
		notificationVideoDetailFragment.setArguments(bundle);
		FragmentHelper.addToBacksatackAndAdd(getActivity(),
				notificationVideoDetailFragment, R.id.base_container,
				"push_notification_video_detail");
	}

	private void launchNewsDetailFragment() {
		// Fills @category with mSubCategory (empty when null) and @id with mId. mId must be
		// non-null, because String.replace throws NullPointerException on a null replacement.
		mSelectedItemURL = DataManager.INSTANCE.getCustomAPIURL(
				123).replace(CATEGORY_REPLACE_STRING,
				mSubCategory != null ? mSubCategory : "");
		mSelectedItemURL = mSelectedItemURL.replace(ID_REPLACE_STRING, mId);
		final NotificationNewsDetailFragment notificationNewsDetailFragment = new NotificationNewsDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("APPLINK", mSelectedItemURL);
		bundle.putString("TITLE", mPushNotificationMsg);
		bundle.putString("ID", mId);
		notificationNewsDetailFragment.setArguments(bundle);
		// The no-argument Handler posts to the calling thread's Looper, and getActivity() is read
		// when the runnable fires 500 ms later, not when it is posted.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FragmentHelper.addToBacksatackAndAdd(getActivity(),
						notificationNewsDetailFragment, R.id.base_container,
						"push_notification_news_detail");
			}
		}, 500);
	}

	private void launchMatchesDetailFragment(String matchId) {
		// Only the first entry titled label_matches is used; if there is none, nothing happens.
		for (int i=0;i<mLeftMenuList.size();i++)
		{
			if (mLeftMenuList.get(i).title
					.equalsIgnoreCase(CricketApplication
							.getAppContext().getString(R.string.label_matches)))
			{
				if ((getActivity() != null)
						&& (getActivity() instanceof HomeActivity)) {
					Log.d("Menu fragment", "launchMatchesDetailFragment: yes its instance of HomeActivity");
					((HomeActivity) getActivity()).setMatchFOrOpenDetails(matchId);
					// The id is stored on HomeActivity and CricketApplication before the click, so
					// it is already in place when the click's drawer callback runs.
					CricketApplication.mMatchIdForDetailsScreen = matchId;
				}

				mListView.performItemClick(mListView.getAdapter().getView(i, null, null), i, i);
				break;
			}
		}
	}
}
