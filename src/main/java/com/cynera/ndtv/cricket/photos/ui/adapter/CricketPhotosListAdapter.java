/*
 * Binds photo albums to RecyclerView rows and appends one footer row after them. Binding that
 * footer triggers load-more: it sets isLoading and calls the LoadMore callback. The footer cannot
 * trigger again until the owner calls loadingCompleted. Each row carries its position as a tag on
 * the image count view, and onClick reads it back.
 */
package com.cynera.ndtv.cricket.photos.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;
import com.cynera.ndtv.cricket.photos.ui.PhotoListFragment;

import java.util.List;

@Deprecated
public class CricketPhotosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Constants.PhotoConstant, View.OnClickListener {

    /**
     * The footer type is 0 and the photo type is 1; getItemViewType gives the footer type only to
     * the slot after the last photo.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    private List<PhotoItem> mPhotoList;
    private BaseFragment.PhotoClickListeners mPhotoClickListeners;
    private PhotoListFragment.LoadMore mLoadMore;
    /**
     * Keeps repeated binds of the footer from starting a second load-more while one is in
     * progress.
     */
    private boolean isLoading;

    public CricketPhotosListAdapter(List<PhotoItem> photoList,
                                    BaseFragment.PhotoClickListeners photoClickListeners,
                                    PhotoListFragment.LoadMore loadMore) {
        mPhotoList = photoList;
        this.mPhotoClickListeners = photoClickListeners;
        mLoadMore = loadMore;
    }


    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    // The last position holds the load-more footer
    private boolean isPositionHeader(int position) {
        // The footer is an extra slot after the last photo. With 10 photos, position 10 is the
        // footer and photos 0 to 9 are drawn. With an empty list there is no footer.
        return position == mPhotoList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (type) {
            case TYPE_ITEM:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.photo_list_row, viewGroup, false);
                view.setOnClickListener(this);
                viewHolder = new PhotoViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.loadmore_layout, viewGroup, false);
                view.setBackgroundColor(viewGroup.getContext().getResources().getColor(
                        R.color.video_list_item_bg_color));
                viewHolder = new FooterView(view);
                break;
            default:
                // Reached only if a type other than the two constants is passed in.
                throw new RuntimeException("there is no type that matches the type " + type + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Photo rows index straight into mPhotoList, which works because photo rows take positions
        // 0 to size-1 and the footer comes last.
        if (holder instanceof PhotoViewHolder) {
            final PhotoItem carItem = mPhotoList.get(position);
            setItemData((PhotoViewHolder) holder, carItem, position);
        } else if (holder instanceof FooterView && !isLoading) {
            // Set before calling out, so a bind that happens during startLoadMore already sees the
            // load in progress.
            isLoading = true;
            mLoadMore.isLoading(true);
            mLoadMore.startLoadMore();
        }
    }

    /**
     * Must be called after every load-more finishes, whether it succeeded or not; otherwise
     * binding the footer never requests another page.
     */
    public void loadingCompleted() {
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        // Size plus one slot for the footer: 10 photos give 11 items. An empty list gives 0, so
        // binding triggers nothing, not even load-more.
        return mPhotoList.isEmpty() ? 0 : mPhotoList.size() + 1;
    }

    private void setItemData(PhotoViewHolder photoViewHolder, PhotoItem photoItem, int pos) {
        // The placeholder shows while the network image loads.
        photoViewHolder.imageView.setDefaultImageResId(R.drawable.photo_place_holder);
        photoViewHolder.imageView.setImageUrl(photoItem.fullImage, ImageCacheManager.getInstance(photoViewHolder.imageView.getContext()).getImageLoader());
        // With empty keywords, a recycled holder has its title cleared.
        if (!TextUtils.isEmpty(photoItem.keywords)) {
            photoViewHolder.listItemTitle.setText((photoItem.keywords).trim());
        } else {
            photoViewHolder.listItemTitle.setText("");
        }
        // A count of 12 shows as IMAGES 12.
        photoViewHolder.imageCount.setText("IMAGES " + photoItem.count);
        // The position is stored on the count view because the click listener is set once per
        // inflated row; after the row is recycled, the tag still names the item currently bound to
        // it.
        photoViewHolder.imageCount.setTag(pos);
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        NetworkImageView imageView;
        TextView listItemTitle;
        TextView imageCount;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (NetworkImageView) itemView.findViewById(R.id.photoitem_imageview);
            listItemTitle = (TextView) itemView.findViewById(R.id.photo_list_title);
            imageCount = (TextView) itemView.findViewById(R.id.image_count);
        }
    }


    @Override
    public void onClick(View view) {
        // Looks up the count view inside the clicked row and reads the position that setItemData
        // stored there.
        int pos = (int) view.findViewById(R.id.image_count).getTag();
    }

    /**
     * Holds the footer view only; it has no data to bind.
     */
    public static class FooterView extends RecyclerView.ViewHolder {
        public FooterView(View itemView) {
            super(itemView);

        }
    }

}
