/*
 * Row count and view types both come from comparing the loaded list size with mTotalCount, which
 * is set through setTotalItemCount. Album rows share this adapter as their click listener. Each
 * row finds its album through the position stored on its image-count view's tag when it is bound.
 */
package com.cynera.ndtv.cricket.photos.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;

import java.util.List;

/**
 * Album rows of a photo section. While the server holds more albums than are loaded, the last row
 * is a load-more row. A tap on an album hands it to the listener with the section's navigation
 * position. Its rows use the holders of the older album adapter.
 */
public class PhotosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    private final List<PhotoItem> mPhotoList;
    private final BaseFragment.PhotoClickListeners mPhotoClickListeners;
    private final int mNavigationPosition;
    /**
     * Starts at 0, so no load-more row shows until the total is set.
     */
    private int mTotalCount;

    /**
     * Keeps the caller's list reference; the caller must notify after changing it.
     */
    public PhotosListAdapter(List<PhotoItem> photoList, BaseFragment.PhotoClickListeners photoClickListeners, int navigationPosition) {
        mPhotoList = photoList;
        mPhotoClickListeners = photoClickListeners;
        mNavigationPosition = navigationPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type is used only for the index just past the last album, and only while
        // fewer albums are loaded than the total. For example, with 20 of 45 loaded, position 20
        // is the footer.
        return mPhotoList.size() < mTotalCount && position == mPhotoList.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only album rows get the click listener; the load-more row is inflated without one.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_list_row, parent, false);
            view.setOnClickListener(this);
            return new CricketPhotosListAdapter.PhotoViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_layout, parent, false);
        view.setBackgroundColor(parent.getContext().getResources().getColor(R.color.video_list_item_bg_color));
        return new CricketPhotosListAdapter.FooterView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The load-more holder needs no binding; only album rows are filled in.
        if (holder instanceof CricketPhotosListAdapter.PhotoViewHolder) {
            CricketPhotosListAdapter.PhotoViewHolder viewHolder = (CricketPhotosListAdapter.PhotoViewHolder) holder;
            PhotoItem photoItem = mPhotoList.get(position);
            viewHolder.imageView.setDefaultImageResId(R.drawable.photo_place_holder);
            viewHolder.imageView.setImageUrl(photoItem.fullImage, ImageCacheManager.getInstance(viewHolder.imageView.getContext()).getImageLoader());
            viewHolder.listItemTitle.setText(photoItem.title == null ? "" : Html.fromHtml(photoItem.title));
            // The singular string is used for a count of 0 or 1, and the plural string above 1.
            // For example, 5 shows "5" followed by the plural string.
            viewHolder.imageCount.setText(photoItem.count + " " + viewHolder.imageCount.getContext()
                    .getString(photoItem.count > 1 ? R.string.images : R.string.image));
            // The position is stored on every bind because recycled rows move to new positions;
            // onClick relies on it to find the album.
            viewHolder.imageCount.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // With 20 of 45 loaded this gives 21 rows; with 45 of 45 it gives 45.
        return mPhotoList.size() < mTotalCount ? mPhotoList.size() + 1 : mPhotoList.size();
    }

    @Override
    public void onClick(View view) {
        // Reads back the position saved in onBindViewHolder; the boxed Integer tag is unboxed
        // here.
        int position = (int) view.findViewById(R.id.image_count).getTag();
        // Hands over the album at that position from the current list, together with the section's
        // navigation position.
        mPhotoClickListeners.onPhotoItemClicked(mPhotoList.get(position), false, mNavigationPosition);
    }

    /**
     * Does not refresh views itself; call notifyDataSetChanged afterwards.
     */
    public void setTotalItemCount(int count) {
        // getItemCount and getItemViewType read this on their next call.
        mTotalCount = count;
    }
}
