/*
 * Shows one photo full screen. The photo list and the selected index travel in the fragment
 * arguments and are read in onCreate. After the view is inflated and bound, onActivityCreated
 * loads the image through Volley's NetworkImageView. onResume logs an analytics "activated" event,
 * but only while the fragment is visible to the user. A tap on the image or on the surrounding
 * layout closes the host activity and logs a matching "exited" event. Both events label the photo
 * as title-id.
 */
package com.cynera.ndtv.cricket.photos.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class FullPhotoDetailFragment extends BaseFragment {
    private static final String TAG = "Fullscreen Photo";

    private static final String FIRE_TAG = "Fullscreen_Photo";
    private NetworkImageView mFullImageView;
    private List<PhotoDetailsItem> mPhotolist;
    private FrameLayout mMainLayout;
    private ProgressBar mProgressBar;
    private int mPhotoPosition;

    /**
     * The list must really be an ArrayList at runtime, because the cast to ArrayList fails for any
     * other List. The keys "PHOTOS" and "PHOTO_INDEX" must match the ones read back in
     * extractarguments().
     */
    public static FullPhotoDetailFragment newInstance(List<PhotoDetailsItem> photoDetailsItems,
                                                      int position) {
        FullPhotoDetailFragment fragment = new FullPhotoDetailFragment();
        Bundle bd = new Bundle();
        bd.putParcelableArrayList("PHOTOS", (ArrayList<? extends Parcelable>) photoDetailsItems);
        bd.putInt("PHOTO_INDEX", position);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extractarguments();

    }

    /**
     * Runs in onCreate, so mPhotolist and mPhotoPosition are set before onResume, the click
     * handlers and loadBitmap read them. With no arguments both stay at their defaults: null and
     * 0.
     */
    private void extractarguments() {
        if (getArguments() != null) {
            mPhotolist = getArguments().getParcelableArrayList("PHOTOS");
            mPhotoPosition = getArguments().getInt("PHOTO_INDEX");
        }
    }

    //local callbacks

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {

        super.onResume();

        // The visible hint is checked so that a page resumed while not on screen does not log an
        // activation.
        if (getUserVisibleHint()) {

            String titlename = "";

            // The label joins title and id with a dash. For example, title "Final" and id 42 give
            // "Final-42". It stays empty when there is no list.
            if (mPhotolist != null && mPhotolist.get(mPhotoPosition) != null) {
                titlename = mPhotolist.get(mPhotoPosition).title + "-" + mPhotolist.get(mPhotoPosition).id;
            }
            Utility.trackEvents(CricketApplication.getAppContext(), "Full Screen Activated", "Photos", titlename);

            pushScreenEvent("Photos", "Full Screen Activated", titlename);
        }
    }


    public void setScreenName() {
    }

    //local callbacks ends
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.full_photo_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // A tap on the photo closes the activity only when the host is
        // PhotoContainerFullscreenActivity. Only then is the exit logged. Under any other host the
        // tap does nothing.
        mFullImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getActivity() != null) {
                    if (getActivity() instanceof PhotoContainerFullscreenActivity) {
                        ((PhotoContainerFullscreenActivity) getActivity()).finishActivityNow();
                        pushFullScreenModeExit();
                    }
                }

            }
        });

        // A tap on the background finishes whatever activity hosts the fragment. The exit is
        // logged even when no activity is attached.
        mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                pushFullScreenModeExit();
            }
        });
    }

    /**
     * Uses the same title-id label as onResume, so the activated and exited events for one photo
     * carry the same label.
     */
    private void pushFullScreenModeExit() {
        String titlename = "";
        if (mPhotolist != null && mPhotolist.get(mPhotoPosition) != null) {
            titlename = mPhotolist.get(mPhotoPosition).title + "-" + mPhotolist.get(mPhotoPosition).id;

        }
        Utility.trackEvents(CricketApplication.getAppContext(), "Full Screen Exited", "Photos", titlename);

        pushScreenEvent("Photos", "Full Screen Exited", titlename);


    }


    private void initViews(View v) {
        mFullImageView = v.findViewById(R.id.fullPhoto);
        mMainLayout = v.findViewById(R.id.mainLayout);
        mProgressBar = v.findViewById(R.id.progressBar);
    }

    /**
     * loadBitmap needs mFullImageView, which initViews bound in onViewCreated. That step has
     * already run by the time onActivityCreated is called.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadBitmap(mFullImageView);
    }

    /**
     * Nothing is loaded if there is no activity or the shared Volley request queue is missing.
     * Otherwise the black placeholder shows at once, and photo_place_holder is set as the default
     * shown while the full-size URL loads through the cached ImageLoader.
     */
    private void loadBitmap(NetworkImageView photoView) {

        if (getActivity() == null || VolleyHelper.getInstance(getActivity()).getRequestQueue() == null) {
            return;
        } else {
            photoView.setImageResource(R.drawable.place_holder_black_new);
            photoView.setDefaultImageResId(R.drawable.photo_place_holder);
            // The inflater is fetched only for its Context, which ImageCacheManager uses to get
            // its instance.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            photoView.setImageUrl(mPhotolist.get(mPhotoPosition).fullImage, ImageCacheManager.getInstance(inflater.getContext()).getImageLoader());
            // The progress bar is hidden as soon as the request is handed off, not when the image
            // arrives.
            mProgressBar.setVisibility(View.GONE);
        }


    }

}
