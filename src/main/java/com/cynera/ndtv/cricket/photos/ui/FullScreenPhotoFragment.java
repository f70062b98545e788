/*
 * Loads the detail photos for the photo item that PhotosManager holds as selected and shows them
 * in a ViewPager. The fetched photos are copied into a list that the pager adapter shares.
 * PhotosManager's current detail item is kept in step with the visible page, so the share action
 * always reads the photo on screen. Tapping a photo toggles the toolbar, the ad bar and the text
 * overlays on the current page and its neighbours. Rotating to landscape, or a sensor reading,
 * hides all of these and ignores taps until portrait returns. The host activity must implement
 * OnPhotoDetailFragmentListener, ToolbarListener, AddBarListener and DrawerListener, because
 * onActivityCreated casts it to each of them.
 */
package com.cynera.ndtv.cricket.photos.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.photos.PhotosManager;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsResults;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsTDO;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;
import com.cynera.ndtv.cricket.photos.ui.adapter.PhotosDetailsPagerAdapter;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
@Deprecated
public class FullScreenPhotoFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, Constants.PhotoConstant, Constants.BundleKeys, SensorEventListener {

    /**
     * The host activity gets onDetailFragmentLoad from onActivityCreated and
     * onPhotoDetailFragmentDestroy from onDestroy.
     */
    public interface OnPhotoDetailFragmentListener {
        public void onDetailFragmentLoad();

        public void onPhotoDetailFragmentDestroy();
    }

    private static final String LOG_TAG = "FullScreenPhotoFragment";
    private ViewPager mPhotoPager;
    /**
     * Index of the selected page, set only by onPageSelected. The refresh methods use it as the
     * tag to find page views.
     */
    private int mCurrentPosition;
    private PhotosDetailsPagerAdapter photosDetailsPagerAdapter;
    /**
     * Filled by extractArguments, and each one is 0 when its key is absent.
     */
    private int mNavigationPosition, mSectionPosition, mListItemClkPos;
    /**
     * Drives the tap toggle in mFullScreenListener; switchToLandscapeMode clears it.
     */
    private boolean isToolbarVisible;
    private ToolbarListener mToolbarListener;
    private DrawerListener mDrawerListener;
    private AddBarListener mAddBarListener;
    /**
     * True between switchToLandscapeMode and switchToPortraitMode; while it is set, taps are
     * ignored.
     */
    private boolean isShownInLandscap = false;
    private ProgressBar mProgressBar;
    /**
     * Remembers the user's last tap choice, so switchToPortraitMode restores the overlays only if
     * they were showing.
     */
    private boolean isShownPhotoDetails = true;
    /**
     * Set by hidePhotoDetails and cleared by showPhotoDetails.
     */
    private boolean isHidden;
    /**
     * Last state derived from the sensor, 1 or 0. It starts at 1, so a first in-range reading does
     * not trigger a switch.
     */
    private int mOrientation = 1;

    /**
     * Refilled in place rather than replaced, because this same list is passed to the pager
     * adapter. It is nulled in onDestroy, and of its readers only trackPages and
     * setPhotosPagerAdapter check for null.
     */
    private ArrayList<PhotoDetailsItem> mPhotos = new ArrayList<PhotoDetailsItem>();

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /** {@inheritDoc} */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_container_layout,
                container, false);

        // The views must be found before onActivityCreated uses mPhotoPager and the progress bar.
        initViews(view);
        extractArguments();
        return view;
    }

    /**
     * Extract positions from the fragment arguments
     */
    private void extractArguments() {
        if ((getArguments() != null)) {
            mNavigationPosition = getArguments().getInt("navigation_position", 0);
            mSectionPosition = getArguments().getInt("section_position", 0);
            mListItemClkPos = getArguments()
                    .getInt("list_item_position", 0);
        }
    }

    private void initViews(View view) {
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mPhotoPager = (ViewPager) view.findViewById(R.id.photo_view_pager);
    }

    /** {@inheritDoc} */
    @Override
    public void onActivityCreated(Bundle savedinstanceState) {
        super.onActivityCreated(savedinstanceState);

        /** Setting the pager adapter to the pager */
        photosDetailsPagerAdapter = new PhotosDetailsPagerAdapter(getActivity(),
                mPhotos, mFullScreenListener);
        // The adapter wraps mPhotos while it is still empty; the download fills it later.
        mPhotoPager.setAdapter(photosDetailsPagerAdapter);

        // Shows the progress bar and starts the fetch. If there is no selected item or its rss is
        // empty, nothing more happens and the bar stays visible.
        downloadPhotoDetails();
        ((OnPhotoDetailFragmentListener) getActivity())
                .onDetailFragmentLoad();
        // These casts throw ClassCastException if the activity does not implement the interface.
        mToolbarListener = (ToolbarListener) getActivity();
        mAddBarListener = (AddBarListener) getActivity();
        mDrawerListener = (DrawerListener) getActivity();

        if (mToolbarListener != null) {
            mToolbarListener.setToolbarVisibility(View.VISIBLE);

            isToolbarVisible = true;
        }

        // Lets the screen rotate while the photos are shown; onDetach locks it back to sensor
        // portrait.
        getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR);

    }

    private void downloadPhotoDetails() {

        showProgressBar();

        PhotoItem selecteditem = PhotosManager.getInstance()
                .getSelectedPhotoItem();
        // The rss value of the selected item is what gets passed to getPhotoDetais for the fetch.
        if (selecteditem != null && !TextUtils.isEmpty(selecteditem.rss)) {

            PhotosManager.getInstance().getPhotoDetais(getActivity(),
                    selecteditem.rss, new PhotoDetailsDownloadListener() {

                        @Override
                        public void onPhotoDetailsDownloadSuccess(
                                PhotoDetailsTDO photoDetailsTDO) {
                            setPhotosPagerAdapter(photoDetailsTDO);
                        }

                        // A failed download hides the progress bar and leaves the list empty.
                        @Override
                        public void onPhotoDetailsDownloadFaild() {
                            hideProgressBar();
                        }
                    });
        }
    }

    private void setPhotosPagerAdapter(PhotoDetailsTDO photoDetailsTDO) {
        // A null response or a null result returns early, leaving the list, the pager and the
        // progress bar as they are.
        if (photoDetailsTDO == null || photoDetailsTDO.results == null) {
            return;
        }
        PhotoDetailsResults photoDetailsResults = photoDetailsTDO.results;
        ArrayList<PhotoDetailsItem> photos = photoDetailsResults.photos;

        // An empty photo list, or mPhotos already nulled by onDestroy, also leaves everything
        // unchanged.
        if (mPhotos != null && photos != null && photos.size() > 0) {
            // The list is refilled in place so the adapter, which holds this same list, sees the
            // new items after notifyDataSetChanged.
            mPhotos.clear();
            mPhotos.addAll(photos);

            // The first photo becomes the current detail item, so sharing works before any page
            // change.
            PhotosManager.getInstance().setSPhotoDetailsItem(
                    mPhotos.get(0));

            photosDetailsPagerAdapter
                    .setTitle(photoDetailsResults.keywords);

            photosDetailsPagerAdapter.notifyDataSetChanged();
            // Reports the first page; later pages are reported only through handleFullScreen.
            trackPages(0);
            // From here on, swiping updates mCurrentPosition and the current detail item.
            mPhotoPager.setOnPageChangeListener(this);

            hideProgressBar();
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.d(LOG_TAG, "onPageSelected  arg0 " + position);
        // This is stored before the refresh methods use it to find the pages on either side.
        mCurrentPosition = position;
        if (mPhotos.size() > 0) {
            PhotoDetailsItem currentPhotoDetailsItem = mPhotos
                    .get(mCurrentPosition);
            // The share action in onOptionsItemSelected reads this item back from PhotosManager.
            PhotosManager.getInstance().setSPhotoDetailsItem(
                    currentPhotoDetailsItem);
        }

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 
     * @param position
     * @param isFullScreen
     */
    private void handleFullScreen(int position, boolean isFullScreen) {

        if (isHidden) {
            hidePhotoDetails();

        } else {
            showPhotoDetails();
        }
        trackPages(mCurrentPosition);

    }
    
    
    private void trackPages(int position){
        // Skips reporting when the list is empty or nulled. For example, title "Final" and id 42
        // give the path "/PhotoDetail/Final/42".
        if(mPhotos!=null && !mPhotos.isEmpty()){
            if(mPhotos.get(position)!= null){
                       // The same path goes both to the page-visit listener and to
                       // pushNonArticleScreenValue.
                       castToTrackListner().onPageVisted(
                               "/PhotoDetail"+"/"+mPhotos.get(position).title+"/"+mPhotos.get(position).id);
                       pushNonArticleScreenValue("/PhotoDetail"+"/"+mPhotos.get(position).title+"/"+mPhotos.get(position).id);
            }
        }
    	
    }

    private void showProgressBar() {
        // The view may not be inflated yet when this runs.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host is notified only while the fragment is still attached.
        if (getActivity() != null) {
            ((OnPhotoDetailFragmentListener) getActivity())
                    .onPhotoDetailFragmentDestroy();
        }
        mPhotos = null;
    }

    /** {@inheritDoc} */
    @Override
    public void onDetach() {
        // Restores the toolbar and ad bar, which taps or landscape mode may have hidden, before
        // the fragment leaves.
        mAddBarListener.setAddbarVisibility(View.VISIBLE);
        mToolbarListener.setToolbarVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        super.onDetach();
    }

    private void hidePhotoDetails() {
        if (mDrawerListener != null) {
            mDrawerListener.setDrawerLayoutMODE(true);
        }
        // New pages the adapter builds will omit the details. Pages already built are updated one
        // by one below, because the ViewPager keeps the neighbouring pages alive.
        photosDetailsPagerAdapter.setPhotoDetails(false);
        isHidden = true;
        if (mPhotoPager != null) {
            // Page 0 has no previous page. For example, with 5 photos at position 4, pages 4 and 3
            // are hidden and the next page is skipped because 5 is not less than 5.
            if (mCurrentPosition == 0) {
                refreshCurrentPage(View.GONE);

                if (mCurrentPosition + 1 < mPhotos.size()) {
                    refreshNextPage(View.GONE);
                }
            } else {
                refreshCurrentPage(View.GONE);
                refreshPreviousPage(View.GONE);


                if (mCurrentPosition + 1 < mPhotos.size()) {
                    refreshNextPage(View.GONE);
                }
            }
        }
    }

    private void showPhotoDetails() {
        if (mDrawerListener != null) {
            mDrawerListener.setDrawerLayoutMODE(true);
        }
        // Sets the adapter flag first, so that the notifyDataSetChanged at the end rebuilds the
        // pages with the details shown.
        photosDetailsPagerAdapter.setPhotoDetails(true);
        if (mPhotoPager != null) {
            if (mCurrentPosition == 0) {
                refreshCurrentPage(View.VISIBLE);
                if (mCurrentPosition + 1 < mPhotos.size()) {
                    refreshNextPage(View.VISIBLE);
                }

            } else {
                refreshCurrentPage(View.VISIBLE);
                refreshPreviousPage(View.VISIBLE);
                if (mCurrentPosition + 1 < mPhotos.size()) {
                    refreshNextPage(View.VISIBLE);
                }

            }
        }
        // Unlike hidePhotoDetails, this also notifies the adapter after updating the tagged pages.
        photosDetailsPagerAdapter.notifyDataSetChanged();
        isHidden = false;
    }

    /**
     * 
     * @param visibility
     */
    private void refreshCurrentPage(int visibility) {
        // Finds the page whose tag equals the boxed Integer position. The result is null if that
        // page is not currently attached.
        View currentView = mPhotoPager.findViewWithTag(mCurrentPosition);
        if (currentView != null) {

            TextView mDescription = ((TextView) currentView
                    .findViewById(R.id.photo_details_descriptiontextview));
            TextView photos = (TextView) currentView
                    .findViewById(R.id.photo_details_photocount_textview);
            TextView mTitle = (TextView) currentView
                    .findViewById(R.id.photo_detail_heading_title_textview);
            setVisibility(photos, mDescription, mTitle, visibility);
        }
    }

    /**
     * 
     * @param visibility
     */
    private void refreshNextPage(int visibility) {
        // Finds the page to the right; callers check first that mCurrentPosition + 1 is within the
        // list.
        View currentView = mPhotoPager.findViewWithTag(mCurrentPosition + 1);
        if (currentView != null) {

            TextView mDescription = ((TextView) currentView
                    .findViewById(R.id.photo_details_descriptiontextview));
            TextView photos = (TextView) currentView
                    .findViewById(R.id.photo_details_photocount_textview);
            TextView mTitle = (TextView) currentView
                    .findViewById(R.id.photo_detail_heading_title_textview);
            setVisibility(photos, mDescription, mTitle, visibility);
        }
    }

    /**
     * 
     * @param visibility
     */
    private void refreshPreviousPage(int visibility) {
        // Finds the page to the left; callers only do this when mCurrentPosition is above 0.
        View currentView = mPhotoPager.findViewWithTag(mCurrentPosition - 1);
        if (currentView != null) {

            TextView mDescription = ((TextView) currentView
                    .findViewById(R.id.photo_details_descriptiontextview));
            TextView photos = (TextView) currentView
                    .findViewById(R.id.photo_details_photocount_textview);
            TextView mTitle = (TextView) currentView
                    .findViewById(R.id.photo_detail_heading_title_textview);
            setVisibility(photos, mDescription, mTitle, visibility);
        }
    }

    /**
     * 
     * @param photoscount
     *            :- photos page number
     * @param description
     *            :- photos description
     * @param photoTitle
     *            :- photos title
     * @param visibility
     *            :- View visibility constant to apply
     */
    private void setVisibility(TextView photoscount, TextView description,
            TextView photoTitle, int visibility) {

        // Each view is null-checked, so a page layout without one of these views still gets the
        // others updated.
        if (photoscount != null) {
            photoscount.setVisibility(visibility);
        }

        if (description != null) {
            description.setVisibility(visibility);
        }
        if (photoTitle != null) {
            photoTitle.setVisibility(visibility);
        }
    }

    /**
     * Toggles toolbar, ad bar and photo details on tap, except in landscape
     */
    private View.OnClickListener mFullScreenListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // In landscape the details stay hidden whatever the user taps.
            if (isShownInLandscap) {
                return;
            }

            // The toggle moves the toolbar, the ad bar and the details together.
            // isShownPhotoDetails records the choice for the next return to portrait.
            if (isToolbarVisible) {

                isToolbarVisible = false;
                mToolbarListener.setToolbarVisibility(View.GONE);
                isShownPhotoDetails = false;
                mAddBarListener.setAddbarVisibility(View.GONE);
                hidePhotoDetails();
            } else {
                isToolbarVisible = true;
                isShownPhotoDetails = true;
                mAddBarListener.setAddbarVisibility(View.VISIBLE);
                mToolbarListener.setToolbarVisibility(View.VISIBLE);
                showPhotoDetails();
            }
        }
    };

    /** {@inheritDoc} */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /** {@inheritDoc} */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The activity must be a HomeActivity. Readings are ignored while its left menu is open.
        if (((HomeActivity) getActivity()).isLeftMenuOpen()) {
            return;
        }
        // A values[1] strictly between -6.5 and 2.5 maps to state 1, anything else to state 0. For
        // example, a reading of 8 while in state 1 calls switchToPortraitMode and sets state 0; a
        // following 1.0 calls switchToLandscapeMode and sets state 1 again.
        if ((event.values[1] < 2.5) && event.values[1] > -6.5) {

            if (mOrientation != 1) {
                switchToLandscapeMode();
            }

            mOrientation = 1;
        } else {
            if (mOrientation != 0) {
                switchToPortraitMode();
            }
            mOrientation = 0;
        }

    }

    /** {@inheritDoc} */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        View view = getView();
        if (Utility.hasHoneycomb()) {
            // Clearing the layout transition makes the visibility changes below apply without
            // animation.
            ViewGroup group = (ViewGroup) view;
            group.setLayoutTransition(null);
        }


        // Any orientation other than portrait is treated as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            switchToPortraitMode();
        } else {
            // Closes the drawer before going full screen.
            mDrawerListener.closeDrawerFromFragment();
            switchToLandscapeMode();
            // Set here as well because switchToLandscapeMode does nothing, including the
            // hidePhotoDetails call, when the fragment has no activity.
            isHidden = true;
        }
    }

    private void switchToLandscapeMode() {
        // Only the flags set inside this block change, and only when the fragment is attached.
        if (getActivity() != null) {
            isToolbarVisible = false;
            isShownInLandscap = true;
            mToolbarListener.setToolbarVisibility(View.GONE);
            mAddBarListener.setAddbarVisibility(View.GONE);
            hidePhotoDetails();
        }
    }

    private void switchToPortraitMode() {
        // Cleared even when detached, so taps are not left blocked.
        isShownInLandscap = false;
        if (getActivity() != null) {
            // If the user had hidden the details by tapping, they stay hidden, and so do the
            // toolbar and the ad bar.
            if (isShownPhotoDetails) {
                showPhotoDetails();
                mToolbarListener.setToolbarVisibility(View.VISIBLE);
                mAddBarListener.setAddbarVisibility(View.VISIBLE);
            } else {
                hidePhotoDetails();
            }
        }
    }

    /**
     * Photo detail menu with favourite and comment hidden
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items that other menus added before this one is inflated.
        menu.clear();
        inflater.inflate(R.menu.photo_detail_actions, menu);
        MenuItem favAction = menu.findItem(R.id.action_favourite);
        MenuItem commentAction = menu.findItem(R.id.action_comment);
        // Favourite and comment are hidden; their cases below only consume the selection.
        favAction.setVisible(false);
        commentAction.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This is the item set by setPhotosPagerAdapter or onPageSelected, so share sends the
        // photo currently shown.
        PhotoDetailsItem currentPhotographItem = PhotosManager.getInstance()
                .getPhotoDetailsItem();
        switch (id) {
        case R.id.action_favourite:
            break;
        case R.id.action_comment:
            break;

        case R.id.action_share:
            ShareItem shareItem = new ShareItem();
            shareItem.link = currentPhotographItem.link;
            shareItem.title = currentPhotographItem.title;
            shareItem.desc = currentPhotographItem.description;
            mToolbarBtnListener.onShareBtnClicked(shareItem);
            break;
        default:
            return super.onOptionsItemSelected(item);

        }

        // Every item handled by this switch reports the selection as consumed.
        return true;

    }



}
