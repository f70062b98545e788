/*
 * Hosts a swipeable ViewPager of full-screen photos that starts on a chosen index. The photo list
 * and start position come from the fragment arguments. They are read in onActivityCreated, just
 * before the AlbumPagerAdapter is built, and the pager then moves to the start position. Each page
 * selection logs a page view labelled with the photo's title and id. It also reports the new index
 * to the host PhotoContainerFullscreenActivity through setLatestPos.
 */
package com.cynera.ndtv.cricket.photos.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.customviews.ZoomOutPageTransformer;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;
import com.cynera.ndtv.cricket.photos.ui.adapter.AlbumPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FullPhotoFragment extends BaseFragment implements Constants.AppConstants {
    private static final String TAG = FullPhotoFragment.class.getName();
    private List<PhotoDetailsItem> mPhotoList;
    private ViewPager mViewPager;
    private int mPosition;
    private AlbumPagerAdapter mAdapter;


    /**
     * The argument keys here must match the ones extractData() reads back.
     */
    public static FullPhotoFragment newInstance(int position,
                                                ArrayList<PhotoDetailsItem> photoDetailsItems) {
        FullPhotoFragment fragment = new FullPhotoFragment();
        Bundle bd = new Bundle();
        bd.putParcelableArrayList("intent_data_photos", photoDetailsItems);
        bd.putInt("intent_data_selected_pos", position);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Arguments are read here rather than in onCreate. This works because extractData() must run
     * before addAdapter() uses mPhotoList and mPosition, and mViewPager is already bound by
     * onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        extractData();
        addAdapter();

    }

    /**
     * The adapter is built from the photo list through the child fragment manager, so its pages
     * are nested in this fragment. The jump to mPosition is animated and uses
     * ZoomOutPageTransformer, drawn in reverse order.
     */
    private void addAdapter() {
        mAdapter = new AlbumPagerAdapter(getChildFragmentManager(), mPhotoList, true);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mViewPager.setCurrentItem(mPosition, true);
    }

    private void extractData() {
        if (getArguments() != null) {
            mPhotoList = getArguments().getParcelableArrayList("intent_data_photos");
            mPosition = getArguments().getInt("intent_data_selected_pos");

        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.full_image_pager, container, false);
        // mViewPager is bound here because onViewCreated attaches the page listener to it before
        // the adapter exists.
        mViewPager = v.findViewById(R.id.photo_view_pager);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached in onViewCreated, before addAdapter runs in onActivityCreated,
        // so the jump to the start page is already observed.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                /** track page scrolled */
                Utility.trackPages(CricketApplication.getAppContext(), "Photo Album - swipe photo full view - " + mPhotoList.get(position).title + " "+ mPhotoList.get(position).id);
                // The label is the prefix, then the title, a space and the id. For example, title
                // "Final" and id 42 give "Photo Album - swipe photo full view - Final 42". It is
                // sent to both trackers.
                pushNonArticleScreenValue("Photo Album - swipe photo full view - " + mPhotoList.get(position).title + " "+ mPhotoList.get(position).id);



                // Only PhotoContainerFullscreenActivity is told the current index. Under any other
                // host the selection is only logged.
                if (getActivity() != null) {
                    if (getActivity() instanceof PhotoContainerFullscreenActivity) {
                        ((PhotoContainerFullscreenActivity) getActivity()).setLatestPos(position);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
