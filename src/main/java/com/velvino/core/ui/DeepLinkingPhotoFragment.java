/*
 * Shows a downloaded photo album as a swipeable pager with one PhotoGalleryFragment page per
 * photo. The album and the view can arrive in either order, so setAlbums and onViewCreated both
 * call showAlbum, which does nothing until the pager and the album's photo list are both present;
 * whichever call comes second builds the pages. onDestroyView drops the pager so that an album
 * handed in later waits for the next view.
 */
package com.velvino.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.Photos.dto.PhotoResults;
import com.velvino.core.Photos.ui.PhotoGalleryFragment;
import com.velvino.core.config.model.Albums;

/**
 * A photo album opened from a link or a push: its photos one page each, from the tapped one
 * ("photo_pos"). The album is handed in once downloaded (setAlbums).
 */
public class DeepLinkingPhotoFragment extends BaseFragment {

    private Albums mAlbums;
    private ViewPager2 mPager;

    public Albums getAlbums() {
        return mAlbums;
    }

    /**
     * Before onCreateView or after onDestroyView, showAlbum returns early and the stored album is
     * shown from onViewCreated.
     */
    public void setAlbums(Albums albums) {
        mAlbums = albums;
        showAlbum();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The pager is the whole view and is built in code, filling the parent.
        mPager = new ViewPager2(inflater.getContext());
        mPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mPager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showAlbum();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the pager null, a later setAlbums only stores the album.
        mPager = null;
    }

    private void showAlbum() {
        // Any missing piece leaves the pager empty; the call is repeated when the missing piece
        // arrives.
        if (mPager == null || mAlbums == null || mAlbums.getResults().getPhotos() == null) {
            return;
        }
        // Without arguments every int read below is 0, so the pager opens on the first photo.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        PhotoResults album = mAlbums.getResults();
        // Pages belong to this fragment's child manager, and the album read here is captured. Each
        // position gets the photo at that index plus the album's fields and positions, e.g.
        // position 2 shows the third photo.
        mPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return PhotoGalleryFragment.Companion.getInstance(album.getPhotos().get(position), album.getTitle(),
                        album.getCount(), album.getId(), album.getCategory(), album.getPubDate(), album.getLink(),
                        args.getInt("navigation_position"), args.getInt("section_position"), false, false, position);
            }

            @Override
            public int getItemCount() {
                return album.getPhotos().size();
            }
        });
        // The current item is set after the adapter so the pager knows the item count. A photo_pos
        // of 3 in a 10-photo album opens the fourth page, with no scroll animation.
        mPager.setCurrentItem(args.getInt("photo_pos"), false);
        // The title changes only when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitle(album.getTitle());
        }
    }
}
