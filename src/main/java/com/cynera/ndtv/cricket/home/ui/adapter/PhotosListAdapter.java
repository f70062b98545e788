/*
 * Binds photo gallery items to RecyclerView cards showing the full image, an HTML-decoded title
 * and a two-line styled image count. Every position reports ITEM_VIEW, so every row is a photo
 * card with the caller's click listener, and getItemCount is exactly the list size with no
 * load-more row. getImageCountText builds the count label by pairing the number, and a singular or
 * plural word, with two text appearance styles.
 */
package com.cynera.ndtv.cricket.home.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;

import java.util.List;

public class PhotosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<PhotoItem> mPhotosList;
    private int mTotalCount;
    private View.OnClickListener mOnClickListener;

    public PhotosListAdapter(List<PhotoItem> list, View.OnClickListener listener) {
        mPhotosList = list;
        mOnClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a photo card, including the last.
        return ViewType.ITEM_VIEW;
    }

    private boolean isPositionHeader(int position){
        return (mPhotosList.size() < mTotalCount) && position == mPhotosList.size() - 1;
    }

    @Override
    public int getItemCount() {
        // No extra footer row is counted, unlike NewsListAdapter.
        return mPhotosList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == ViewType.ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_photos_list_item, parent, false);
            // Only photo cards get the click listener.
            view.setOnClickListener(mOnClickListener);
            return new PhotoViewHolder(view);
        }
        // load more view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_layout, parent, false);
        return new FooterView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PhotosListAdapter.PhotoViewHolder){
            PhotosListAdapter.PhotoViewHolder vHldr = (PhotosListAdapter.PhotoViewHolder)holder;
            PhotoItem photoItem = mPhotosList.get(position);
            vHldr.imageView.setDefaultImageResId(R.drawable.place_holder_white);
            // Uses the full-size image URL, with the white placeholder shown until it loads.
            vHldr.imageView.setImageUrl(photoItem.fullImage, ImageCacheManager.getInstance(vHldr.imageView.getContext()).getImageLoader());
            vHldr.title.setText(Html.fromHtml(photoItem.title));
            // The count is turned into text so getImageCountText can measure its digits for the
            // span ranges.
            vHldr.imageCount.setText(getImageCountText(Integer.toString(photoItem.count), vHldr.imageView.getContext()));
            // The position is stored on the count view's tag.
            vHldr.imageCount.setTag(position);
        }

    }

    protected CharSequence getImageCountText(String count, Context context) {
        final TextAppearanceSpan countSpan = new TextAppearanceSpan(context, R.style.image_count);
        // Counts above 1 use the plural string; 1, 0 or a negative count uses the singular one.
        final String finalText = context.getString((Integer.parseInt(count) > 1) ? R.string.images : R.string.image);
        TextAppearanceSpan totalSpan = new TextAppearanceSpan(context, R.style.images);
        // For count "12" the text is "12", a newline, then the label, and countLength is 2.
        final SpannableString stringBuilder = new SpannableString(count + "\n" + finalText);
        int countLength = count.length();
        // For "12" the count style covers characters 0 and 1, the digits only.
        stringBuilder.setSpan(countSpan, 0, countLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The label style starts at the newline and runs for label length plus 1 characters; for
        // example, [2, 9) for a 6-character label.
        stringBuilder.setSpan(totalSpan, countLength, countLength + finalText.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }


    public void setTotalItemCount(int count){
        mTotalCount = count;
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder{
        NetworkImageView imageView;
        TextView title;
        TextView imageCount;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (NetworkImageView)itemView.findViewById(R.id.image_view);
            title = (TextView)itemView.findViewById(R.id.title);
            imageCount = (TextView)itemView.findViewById(R.id.image_count);
        }
    }

    public static class FooterView extends RecyclerView.ViewHolder{
        public FooterView(View itemView) {
            super(itemView);
        }
    }

    /**
     * ITEM_VIEW is the value getItemViewType returns and onCreateViewHolder checks.
     */
    public interface ViewType {
        int FOOTER_VIEW = 0;
        int ITEM_VIEW = 1;
    }
}
