/*
 * Shows a ground's facts in two steps. download() asks MatchesManager for the ground info of the
 * selected match, and the reply fills labelled rows through the parent's addInfoRow. A non-empty
 * ImageUrl then starts a second request whose reply shows the picture and caption. The layout,
 * progress bar, empty view and failure handling come from MatchInfoFragment.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.GroundImageInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.GroundInfoDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;

/**
 * Ground tab of a match: the ground's facts, then its image from the image feed the facts name.
 */
public class GroundInfoFragment extends MatchInfoFragment implements BaseFragment.GroundInfoDownloadListener,
        BaseFragment.GroundImageInfoDownloadListener {

    @Override
    protected void download() {
        MatchItem match = MatchesManager.getInstance().getSelectedMatchItem();
        if (match == null) {
            // With no match selected there is no game id to ask for, so the tab goes straight to
            // the failure path. That path hides the progress bar and shows the empty view.
            onGroundInfoDownloadFailed();
            return;
        }
        MatchesManager.getInstance().getGroundInfo(getActivity(), match.game_id, this);
    }

    @Override
    public void onGroundInfoDownloadSuccess(GroundInfoDTO groundInfo) {
        if (getActivity() == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        addInfoRow(mInfoContainer, getString(R.string.label_ground_name), groundInfo.Name);
        addInfoRow(mInfoContainer, getString(R.string.label_ground_city), groundInfo.City);
        addInfoRow(mInfoContainer, getString(R.string.label_ground_country), groundInfo.Country);
        addInfoRow(mInfoContainer, getString(R.string.label_ground_capacity), groundInfo.Capacity);
        addInfoRow(mInfoContainer, getString(R.string.label_ground_ends), groundInfo.Ends);
        // The empty view is decided before the image request, since the image fills its own views
        // and never adds rows to the container.
        showEmptyViewIf();
        if (!TextUtils.isEmpty(groundInfo.ImageUrl)) {
            // The second request is chained only here, so the image is never fetched when the
            // facts fail or lack an image feed.
            MatchesManager.getInstance().getGroundImageInfo(getActivity(), groundInfo.ImageUrl, this);
        }
    }

    @Override
    public void onGroundInfoDownloadFailed() {
        onMatchInfoDownloadFailed();
    }

    @Override
    public void onGroundImageInfoDownloadSuccess(GroundImageInfoDTO groundImageInfo) {
        View view = getView();
        // The image reply comes after the facts, so the view may be gone by then. An empty Image
        // leaves both the picture and the caption hidden.
        if (getActivity() == null || view == null || TextUtils.isEmpty(groundImageInfo.Image)) {
            return;
        }
        ImageView groundImage = view.findViewById(R.id.ground_iv);
        groundImage.setVisibility(View.VISIBLE);
        Glide.with(groundImage.getContext()).load(groundImageInfo.Image).into(groundImage);
        TextView caption = view.findViewById(R.id.ground_caption_tv);
        caption.setText(groundImageInfo.Caption);
        caption.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGroundImageInfoDownloadFailed() {
    }
}
