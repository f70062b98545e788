/*
 * getInstance packs the channel details into arguments. onViewCreated reads the stream URL, name,
 * image and asset key back and adds a VideoFragment into media_container, choosing ads from the
 * user's subscription flag. releaseVideoPlayer lets the hosting screen stop that child player.
 * Several argument keys are written here but not read by this class.
 */
package com.velvino.core.livetv.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.databinding.FragmentLivetvPlayBinding;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.video.videoplayerutil.ima.player.Video;

/**
 * Plays one live TV channel full width (LiveTVPlayActivity): the channel's stream with the live
 * pre-roll, or its DAI stream when the channel has an asset key; subscribers get no ads.
 */
public class LiveTvPlayFragment extends BaseFragment {

    public static final String LIVETV_NAME = "livetv_name";
    public static final String LIVETV_SHOW_NAME = "livetv_show_name";
    public static final String LIVETV_PIP_MODE = "livetv_pip_mode";
    public static final String LIVETV_SHOW_IMAGE_URL = "livetv_show_image_url";
    public static final String LIVETV_CHANNEL_NAME = "livetv_channel_name";
    private static final String LIVETV_URL = "livetv_url";
    private static final String LIVETV_SHARE_URL = "livetv_share_url";
    private static final String LIVETV_NODE_TYPE = "livetv_node_type";
    private static final String LIVETV_ASSET_KEY = "livetv_asset_key";
    private static final String LIVETV_FROM_DEEPLINK = "livetv_from_deeplink";

    public static Fragment getInstance(String liveTvName, String pipMode, String liveTvUrl, String showName,
                                       String showImageUrl, String shareUrl, int navigationPosition,
                                       int sectionPosition, boolean isFromDeeplink, String nodeType, String assetKey) {
        Bundle args = new Bundle();
        args.putString(LIVETV_NAME, liveTvName);
        args.putString(LIVETV_PIP_MODE, pipMode);
        args.putString(LIVETV_URL, liveTvUrl);
        args.putString(LIVETV_SHOW_NAME, showName);
        args.putString(LIVETV_SHOW_IMAGE_URL, showImageUrl);
        args.putString(LIVETV_SHARE_URL, shareUrl);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        args.putBoolean(LIVETV_FROM_DEEPLINK, isFromDeeplink);
        args.putString(LIVETV_NODE_TYPE, nodeType);
        args.putString(LIVETV_ASSET_KEY, assetKey);
        Fragment fragment = new LiveTvPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return FragmentLivetvPlayBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the child fragment manager restores the VideoFragment it already held, so
        // adding one again would put a second player in media_container.
        if (savedInstanceState == null) {
            addVideoFragment();
        }
    }

    private void addVideoFragment() {
        Bundle args = requireArguments();
        String name = args.getString(LIVETV_NAME);
        String assetKey = args.getString(LIVETV_ASSET_KEY);
        boolean isSubscribed = PreferencesManager.getInstance(requireContext()).getIsSubscribedUser();
        // An empty string is the no-ad value passed for subscribers. The DAI flag below is also
        // false for them, and false when the channel has no asset key, so such a channel plays its
        // plain URL.
        String adUrl = isSubscribed ? "" : AdUtils.getLiveTvPreRollAdId();
        // The same channel name fills two positional slots, the video type is fixed to HLS, and
        // the other literals are the same for every channel.
        VideoFragment videoFragment = VideoFragment.newInstance(args.getString(LIVETV_URL), adUrl,
                Video.VideoType.HLS, name, name, "", "", "", "", args.getString(LIVETV_SHOW_IMAGE_URL), 0L,
                !isSubscribed && !TextUtils.isEmpty(assetKey), assetKey, false, "Live TV", false, false, false);
        // commitAllowingStateLoss lets the add go through even after the state was saved; if that
        // state is later restored, the add is lost.
        getChildFragmentManager().beginTransaction()
                .add(R.id.media_container, videoFragment)
                .commitAllowingStateLoss();
    }

    public void releaseVideoPlayer() {
        // Before the child is added, or if another fragment sits in the container, this does
        // nothing.
        Fragment mediaFragment = getChildFragmentManager().findFragmentById(R.id.media_container);
        if (mediaFragment instanceof VideoFragment) {
            ((VideoFragment) mediaFragment).releasePlayer();
        }
    }
}
