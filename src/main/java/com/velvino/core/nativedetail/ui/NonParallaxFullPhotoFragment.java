/*
 * Shows one image full screen in a zoomable image view, loaded by URL through the shared Volley
 * image loader. newInstance sets the URL, and onCreate reads it again from the arguments.
 * Attaching turns the photo-fullscreen preference on. Detaching turns it off, invalidates the
 * host's options menu and shows the support action bar.
 */
package com.velvino.core.nativedetail.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velvino.core.R;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.TouchImageView;

public class NonParallaxFullPhotoFragment extends BaseFragment {

    private static final String TAG = "Fullscreen Photo";
    private boolean isFullScreen;
    private String mImgUrl;
    private static final String ARG_IMG_URL = "img_url";

    /**
     * The URL is also kept in the arguments, so a system-recreated instance restores it in
     * onCreate.
     */
    public static NonParallaxFullPhotoFragment newInstance(String imgUrl) {
        NonParallaxFullPhotoFragment nonParallaxFullPhotoFragment = new NonParallaxFullPhotoFragment();
        nonParallaxFullPhotoFragment.mImgUrl = imgUrl;
        nonParallaxFullPhotoFragment.isFullScreen = true;
        Bundle args = new Bundle();
        args.putString(ARG_IMG_URL, imgUrl);
        nonParallaxFullPhotoFragment.setArguments(args);
        return nonParallaxFullPhotoFragment;
    }
    public TouchImageView photoView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (getActivity() != null) {
            // Records that a full-screen photo is open; onDetach clears the flag, so it stays true
            // only while this fragment is attached.
            PreferencesManager.getInstance(getActivity()).setIsPhotoFullscreen(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the argument over the field set in newInstance; after the fragment is recreated,
        // only the argument is still there.
        if (getArguments() != null && getArguments().containsKey(ARG_IMG_URL)) {
            mImgUrl = getArguments().getString(ARG_IMG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View nonParallaxFullPhotoView = inflater.inflate(R.layout.nonparallax_full_photo, container, false);
        photoView = (TouchImageView) nonParallaxFullPhotoView.findViewById(R.id.fullPhoto);
        RelativeLayout mainLayout = (RelativeLayout) nonParallaxFullPhotoView.findViewById(R.id.mainLayout);
        ProgressBar progressBar = (ProgressBar) nonParallaxFullPhotoView.findViewById(R.id.progressBar);

        // Tints the spinner with the accent color; it is hidden right away and nothing here shows
        // it again.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(nonParallaxFullPhotoView.getContext(), R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN);
        progressBar.setVisibility(View.GONE);

        // With no request queue, the image is never requested and the view stays empty.
        if (VolleyRequestQueue.getInstance() != null) {
            photoView.setImageUrl(mImgUrl, VolleyRequestQueue.getInstance().getImageLoader());
        }

        return nonParallaxFullPhotoView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Rebuilds the options menu when leaving full screen. The action bar is shown only when
        // the host is a BaseActivity that has a support action bar.
        getActivity().invalidateOptionsMenu();
        if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getSupportActionBar() != null) {
            ((BaseActivity) getActivity()).getSupportActionBar().show();
        }
        if (getActivity() != null) {
            PreferencesManager.getInstance(getActivity()).setIsPhotoFullscreen(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
