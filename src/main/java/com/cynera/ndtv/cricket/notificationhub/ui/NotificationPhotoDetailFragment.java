/*
 * Shows a gallery of notification photos in a ViewPager, fetched with Volley from the "url"
 * argument once the activity is created. The fetched list is kept in mPhotoDetailList, and the
 * selected page index in mPosition drives tracking and the share menu. While the fragment is
 * resumed, accelerometer readings switch the activity between landscape and portrait.
 * onConfigurationChanged then hides or restores the toolbar, the bar behind AddBarListener and the
 * full-screen flag. The drawer is locked closed while the fragment is attached, and onDetach
 * restores the bars, the drawer, sensor-driven portrait orientation and the window flags.
 */
package com.cynera.ndtv.cricket.notificationhub.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.customviews.ZoomOutPageTransformer;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsTDO;
import com.cynera.ndtv.cricket.photos.io.PhotosConnectionManager;
import com.cynera.ndtv.cricket.photos.ui.adapter.PhotoDetailsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotificationPhotoDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener, SensorEventListener, BaseFragment.FullScreenListener {


    private String mUrl;
    private ProgressBar mProgressBar;
    private ViewPager mViewPager;
    /**
     * mPosition is the selected page index. mOrientation holds 1 or 0 for the last sensor state
     * and starts at 1, so a first reading in the 1 range causes no switch.
     */
    private int mPosition, mOrientation = 1;
    /**
     * Filled once from the response; it stays empty after an error or while offline, and the menu
     * and page handlers check for that.
     */
    private List<PhotoDetailsItem> mPhotoDetailList = new ArrayList<>();

    private ToolbarListener mToolbarListener;
    private AddBarListener mAddBarListener;
    private String mStorySharingLink;
    private SensorManager mSensorManager;
    private DrawerListener mDrawerListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ToolbarListener, AddBarListener and DrawerListener, or
        // these casts throw ClassCastException.
        this.mToolbarListener = (ToolbarListener) activity;
        this.mAddBarListener = (AddBarListener) activity;
        this.mDrawerListener = (DrawerListener) activity;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_details_fragment, container, false);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mViewPager = (ViewPager) view.findViewById(R.id.photo_view_pager);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ((ToolbarListener) getActivity()).setToolbarTitle(getString(R.string.photo_back));
        // The arguments are read here, before downloadPhotoDetails runs, so the request always
        // sees mUrl set.
        mUrl = getArguments().getString("url");
        mStorySharingLink = getArguments().getString("STORY_SHARING_LINK");
        // Obtained here because onActivityCreated runs before onResume, which registers the
        // listener on this manager.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        downloadPhotoDetails();

    }

    // Current Orientation
    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so orientation switching stops while the
        // fragment is paused.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    private void downloadPhotoDetails() {

        // When offline, an alert is shown and no request is made; the list stays empty and the
        // pager has no adapter.
        if (!NetUtility.isNetworkAvailable(getActivity())) {
            showNoNetworkAlert(getActivity());
            return;
        }


        PhotosConnectionManager.getPhotoDetails(getActivity(), mUrl, new Response.Listener<PhotoDetailsTDO>() {
            @Override
            public void onResponse(PhotoDetailsTDO response) {

                // The callback can arrive after the fragment has detached, so nothing is touched
                // when getActivity() is null.
                if (getActivity() == null) {
                } else {
                    if (response != null && response.results != null) {

                        Log.e("PhotoDetail", "Url=" + mUrl);
                        // The same photos list backs both mPhotoDetailList and the adapter, so
                        // page index i in the pager matches element i in the list.
                        mPhotoDetailList.addAll(response.results.photos);
                        PhotoDetailsPagerAdapter viewPagerAdapter = new PhotoDetailsPagerAdapter(getActivity(), response.results.photos);
                        mViewPager.setAdapter(viewPagerAdapter);
                        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                        // The listener is set only after the data is in place, and
                        // onPageSelected(0) is called directly so the first photo is tracked too.
                        mViewPager.setOnPageChangeListener(NotificationPhotoDetailFragment.this);
                        mProgressBar.setVisibility(View.GONE);
                        onPageSelected(0);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (getActivity() == null) {
                    return;
                }
                // On error the spinner is hidden and the pager stays empty.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("PhotoDetailsFragment", "onPageSelected Position=" + position);
        mPosition = position;
        // Guards against calls made before the data arrives; the position comes from the pager or
        // from the explicit 0 after loading.
        if (mPhotoDetailList == null || mPhotoDetailList.isEmpty()) {
            return;
        }

        // The tracking name uses the selected photo: title "Toss" and id "7" give "PhotoDetail -
        // Toss - 7".
        castToTrackListner().onPageVisted("PhotoDetail - " + mPhotoDetailList.get(position).title + " - " + mPhotoDetailList.get(position).id);
        pushNonArticleScreenValue("PhotoDetail - " + mPhotoDetailList.get(position).title + " - " + mPhotoDetailList.get(position).id);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    @Override
    public void onDetach() {
        Log.e("PhotoDetailsFragment", "onDetach()");
        super.onDetach();
        mAddBarListener.setAddbarVisibility(View.VISIBLE);
        mToolbarListener.setToolbarVisibility(View.VISIBLE);
        mDrawerListener.setDrawerLayoutMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // Leaving the gallery returns to sensor-driven portrait and drops full screen, undoing
        // what the sensor and configuration handlers may have set.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Same action menu as the news detail: favourite and comment are hidden, and share is
        // handled in onOptionsItemSelected.
        menu.clear();
        inflater.inflate(R.menu.photo_detail_actions, menu);
        MenuItem mSelectItem = menu.findItem(R.id.action_favourite);
        MenuItem mExpand = menu.findItem(R.id.action_comment);
        mSelectItem.setVisible(false);
        mExpand.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Without loaded photos there is nothing to share, so every item is reported as unhandled.
        if (mPhotoDetailList.size() == 0) {
            return false;
        }

        PhotoDetailsItem photoDetailsItem = mPhotoDetailList.get(mPosition);

        int id = item.getItemId();

        if (id == R.id.action_comment) {

        } else if (id == R.id.action_favourite) {

        } else if (id == R.id.action_share) {
            // Shares the sharing link from the arguments together with the title and description
            // of the photo at mPosition.
            ShareItem shareItem = new ShareItem();
            shareItem.link = mStorySharingLink;
            shareItem.title = photoDetailsItem.title;
            shareItem.desc = photoDetailsItem.description;
            mToolbarBtnListener.onShareBtnClicked(shareItem);

            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onFullscreen() {
        // onFullscreen and onExitFullScreen only request an orientation through Utility; the bar
        // and flag changes follow in onConfigurationChanged.
        Utility.setLandscapeOrientation(getActivity());
    }

    @Override
    public void onExitFullScreen() {
        Utility.setPortraitOrientation(getActivity());
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // values[1] is the accelerometer's y-axis reading. Readings strictly between -6.5 and 2.5
        // map to state 1 and request landscape; anything else maps to 0 and requests portrait.
        // Orientation is requested only when the state changes: from state 0, a reading of 0.0
        // calls onFullscreen once, and a later 9.8 calls onExitFullScreen. Repeated readings in
        // the same range do nothing.
        if ((event.values[1] < 2.5) && (event.values[1] > -6.5)) {
            if (mOrientation != 1) {
                onFullscreen();
            }
            mOrientation = 1;
        } else {
            if (mOrientation != 0) {
                onExitFullScreen();
            }
            mOrientation = 0;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Skips until the adapter exists, since the portrait branch reads the adapter's
        // mShowDetails.
        if ((getActivity() == null) || (mViewPager.getAdapter() == null)) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mToolbarListener.setToolbarVisibility(View.GONE);
            mAddBarListener.setAddbarVisibility(View.GONE);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait, the bars and the normal window come back only when the adapter's
            // mShowDetails is true; otherwise they stay as they were.
            if (((PhotoDetailsPagerAdapter) mViewPager.getAdapter()).mShowDetails) {
                mToolbarListener.setToolbarVisibility(View.VISIBLE);
                mAddBarListener.setAddbarVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // Refreshes the pager after every handled configuration change, in either orientation.
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
