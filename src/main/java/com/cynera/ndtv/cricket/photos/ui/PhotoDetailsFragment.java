/*
 * Shows a swipeable pager of photos fetched from the "url" argument, and reports each viewed photo
 * to page tracking and the banner ad. onAttach takes the toolbar, ad-bar and drawer listeners from
 * the host activity. onActivityCreated locks the drawer, reads the arguments and starts the
 * download. The response fills both mPhotoDetailList and the pager adapter, then selects page 0 by
 * hand; every later page change updates mPosition, which the share action reads. onDetach restores
 * the bars, drawer and portrait orientation, and onDestroy broadcasts that the detail screen
 * closed.
 */
package com.cynera.ndtv.cricket.photos.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.customviews.ZoomOutPageTransformer;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsTDO;
import com.cynera.ndtv.cricket.photos.io.PhotosConnectionManager;
import com.cynera.ndtv.cricket.photos.ui.adapter.PhotoDetailsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetailsFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        SensorEventListener, BaseFragment.FullScreenListener {


    /**
     * Broadcast action sent from onDestroy so that receivers can reload the photo list after the
     * detail screen goes away.
     */
    public static final String REFRESH_PHOTO_LIST = "refresh_photo_list";

    private ViewPager mViewPager;

    private ProgressBar mProgressBar;

    /**
     * Cast from the host activity in onAttach; onDetach uses it to make the toolbar visible again.
     */
    private ToolbarListener mToolbarListener;

    private BaseFragment.AddBarListener mAddBarListener;

    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;

    private DrawerListener mDrawerListener;

    /**
     * Set by onFullscreen and cleared by onExitFullScreen; backPressed consumes the back key only
     * while this is true.
     */
    private boolean mIsFullScreen;

    /**
     * These two flags come from the arguments and select the tracking label built in
     * onPageSelected.
     */
    private boolean mIsFromHome;
    private boolean mIsFromPush;

    private String mUrl;
    /**
     * Index of the selected page, updated by onPageSelected; onOptionsItemSelected shares the item
     * at this index, so it must stay within mPhotoDetailList.
     */
    private int mPosition;


    /**
     * Photos from the download, indexed by pager position; it stays aligned with the adapter
     * because both are filled from the same response list.
     */
    private List<PhotoDetailsItem> mPhotoDetailList = new ArrayList<>();

    /**
     * Obtained in onActivityCreated; the accelerometer listener is registered in onResume and
     * removed in onPause.
     */
    private SensorManager mSensorManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement all three listener interfaces, or attaching throws
        // ClassCastException.
        mToolbarListener = (BaseFragment.ToolbarListener) activity;
        mAddBarListener = (AddBarListener) activity;
        mDrawerListener = (BaseFragment.DrawerListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.photo_details_fragment, container, false);
        mProgressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        mViewPager = (ViewPager) v.findViewById(R.id.photo_view_pager);
        return v;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The drawer stays locked closed while photos are shown; onDetach unlocks it.
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The arguments must exist and carry "url"; a missing boolean flag reads as false.
        mUrl = getArguments().getString("url");
        mIsFromHome = getArguments().getBoolean("is_from_home");
        mIsFromPush = getArguments().getBoolean("is_from_push_notification");
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        downloadPhotoDetails();

    }

    @Override
    public void onResume() {
        super.onResume();

        ((BaseFragment.ToolbarListener) getActivity()).setToolbarTitle(getString(R.string.photo_back));
        // Registered here and unregistered in onPause, so sensor events arrive only while the
        // fragment is resumed.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    private void downloadPhotoDetails() {
        // With no network, an alert is shown and no request is made.
        if (!NetUtility.isNetworkAvailable(getActivity())) {
            showNoNetworkAlert(getActivity());
            return;
        }
        PhotosConnectionManager.getPhotoDetails(getActivity(), mUrl, new Response.Listener<PhotoDetailsTDO>() {
            @Override
            public void onResponse(PhotoDetailsTDO response) {
                // Skips the update if the fragment lost its activity before the reply arrived; a
                // reply with null results is ignored.
                if (getActivity() != null && response != null) {
                    if (response.results != null) {
                        Log.e("PhotoDetail", "Url=" + mUrl);
                        mPhotoDetailList.addAll(response.results.photos);
                        PhotoDetailsPagerAdapter adapter = new PhotoDetailsPagerAdapter(getActivity(), response.results.photos);
                        mViewPager.setAdapter(adapter);
                        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                        mViewPager.setOnPageChangeListener(PhotoDetailsFragment.this);
                        mProgressBar.setVisibility(View.GONE);
                        // ViewPager does not report the first page as selected, so this call runs
                        // tracking and the ad load for photo 0.
                        onPageSelected(0);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Touch no views once the fragment is detached.
                if (getActivity() == null)
                    return;
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

        if (mPhotoDetailList != null && !mPhotoDetailList.isEmpty()) {

        } else {

        }
    }

    /**
     * Builds the tracking label from the photo at this position. For a photo titled "T" with id 7
     * opened from home, the label is "Home-Photos-T-7". From a push, the ternary yields only
     * "Notification - Photos-", without title or id. Otherwise the label is "Photos-T-7". Because
     * of that ternary, the push case never indexes the list, so it is safe to reach even when the
     * list is empty.
     */
    @Override
    public void onPageSelected(int position) {
        Log.e("PhotoDetailsFragment", "onPageSelected Position=" + position);
        mPosition = position;

        // The adapter also keeps track of the current index.
        if (mViewPager.getAdapter() != null){
            PhotoDetailsPagerAdapter adapter = (PhotoDetailsPagerAdapter) mViewPager.getAdapter();
            adapter.updateCurrentIndexIfPageChanges(position);
        }

        if (mPhotoDetailList != null && !mPhotoDetailList.isEmpty() && mIsFromHome) {
            castToTrackListner().onPageVisted("Home-Photos-" + mPhotoDetailList.get(position).title + "-" + mPhotoDetailList.get(position).id);
            pushNonArticleScreenValue("Home-Photos-" + mPhotoDetailList.get(position).title + "-" + mPhotoDetailList.get(position).id);
        } else if (mIsFromPush || (mPhotoDetailList != null && !mPhotoDetailList.isEmpty())) {
            castToTrackListner().onPageVisted((mIsFromPush) ? "Notification - Photos-" : "Photos-" + mPhotoDetailList.get(position).title + "-" + mPhotoDetailList.get(position).id);
            pushNonArticleScreenValue((!mIsFromPush) ? "Photos-" + mPhotoDetailList.get(position).title + "-" + mPhotoDetailList.get(position).id : "Notification - Photos-");
        }

        // getInt returns 0 for a missing key, so only an explicit -1 skips the ad. The ad unit is
        // the navigation's DFP site id, or the value from getCustomAPIURL(106) when that id is
        // empty.
        if (getArguments() != null && -1 != (getArguments().getInt("navigation_position"))) {
            Navigation navigation = DataManager.INSTANCE.getNavigation(getArguments().getInt("navigation_position"));
            if (null != navigation) {
                String adUnitID = !TextUtils.isEmpty(navigation.dfp_ad_site_id) ? navigation.dfp_ad_site_id : DataManager.INSTANCE.getCustomAPIURL(106);
                ((BaseActivity) getActivity()).loadBannerAd(adUnitID, "photoDetailbottom");
            }
        }
    }
    @Override
    public void onDetach() {
        Log.e("PhotoDetailsFragment", "onDetach()");
        super.onDetach();
        // Undoes what this screen changed: the bars are shown again and the drawer is unlocked.
        mAddBarListener.setAddbarVisibility(View.VISIBLE);
        mToolbarListener.setToolbarVisibility(View.VISIBLE);
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // Resets the orientation in case onFullscreen forced landscape.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the activity or other fragments, so only the photo actions appear;
        // favourite and comment are then hidden.
        menu.clear();
        inflater.inflate(R.menu.photo_detail_actions, menu);
        menu.findItem(R.id.action_favourite).setVisible(false);
        menu.findItem(R.id.action_comment).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Before the photos load, the list is empty and get(mPosition) would throw, so the menu
        // event is left unhandled.
        if (mPhotoDetailList.size() == 0)
            return false;

        PhotoDetailsItem item1 = mPhotoDetailList.get(mPosition);

        int menuId = item.getItemId();
        switch (menuId) {
            // Hidden actions are consumed without doing anything.
            case R.id.action_comment:
            case R.id.action_favourite:
                return true;
            case R.id.action_share: {

                // Shares the current photo's link, title and description, but only when the host
                // is a BaseActivity.
                ShareItem item2 = new ShareItem();
                item2.link = item1.link;
                item2.title = item1.title;
                item2.desc = item1.description;
                if(getActivity() instanceof BaseActivity){
                    ((BaseActivity)getActivity()).onShareBtnClicked(item2);
                }
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onFullscreen() {
        // Entering fullscreen forces landscape; onExitFullScreen and onDetach switch back to
        // portrait.
        mIsFullScreen = true;
        Utility.setLandscapeOrientation(getActivity());
    }

    @Override
    public void onExitFullScreen() {
        mIsFullScreen = false;
        Utility.setPortraitOrientation(getActivity());
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    @Override
    public void onDestroy() {
        // Both broadcasts go through LocalBroadcastManager, so only receivers inside this app get
        // them.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("DETAIL_CLOSED"));
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(REFRESH_PHOTO_LIST));
        super.onDestroy();
    }

    /**
     * Returns true, consuming back, only in fullscreen with a PhotoDetailsPagerAdapter attached;
     * otherwise false, so the caller handles back.
     */
    public boolean backPressed() {
        if (mIsFullScreen) {
            if (mViewPager != null && mViewPager.getAdapter() != null
                    && mViewPager.getAdapter() instanceof PhotoDetailsPagerAdapter) {

                PhotoDetailsPagerAdapter photoDetailsPagerAdapter = (PhotoDetailsPagerAdapter) mViewPager.getAdapter();
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the pager to the given page; it does nothing before onCreateView has set the pager.
     */
    public void onExitFullScreenActivity(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

}
