/*
 * Binds video items to RecyclerView cards with a full image, an HTML-decoded title and a formatted
 * duration. getItemViewType always returns 1 and getItemCount is the list size, so every row is a
 * video card that carries the caller's click listener. onBindViewHolder reads each field straight
 * from mVideoList at the bound position.
 */
package com.cynera.ndtv.cricket.home.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;

import java.util.List;

public class VideosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VideoResultListDTO> mVideoList;
    private int mTotalCount;
    private View.OnClickListener mOnClickListener;

    public VideosListAdapter(List<VideoResultListDTO> list, View.OnClickListener listener) {
        mVideoList = list;
        mOnClickListener = listener;
    }

    // 1 = video item view; every position uses it
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    private boolean isPositionHeader(int position){
        return (mVideoList.size() < mTotalCount) && position == mVideoList.size() - 1;
    }

    @Override
    public int getItemCount() {
        // Counts videos only; no load-more row is added.
        return mVideoList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the video card with the click listener; any other type gets the unbound
        // load-more layout.
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_video_item, parent, false);
            view.setOnClickListener(mOnClickListener);
            return new VideoViewHolder(view);
        }
        // load more view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_layout, parent, false);
        return new FooterView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof VideosListAdapter.VideoViewHolder){
            VideosListAdapter.VideoViewHolder vHldr = (VideosListAdapter.VideoViewHolder)holder;
            // The white placeholder shows until fullimage loads through the shared ImageLoader.
            vHldr.imageView.setDefaultImageResId(R.drawable.place_holder_white);
            vHldr.imageView.setImageUrl(mVideoList.get(position).fullimage, ImageCacheManager.getInstance(vHldr.imageView.getContext()).getImageLoader());
            // Html.fromHtml decodes entities and tags in the title; for example, &amp; becomes &.
            vHldr.title.setText(Html.fromHtml(mVideoList.get(position).title));
            // The position is kept on the title view's tag.
            vHldr.title.setTag(position);

           // TimeUtility.getHoursAndMinutes turns the raw duration field into the displayed text.
           vHldr.duration.setText(TimeUtility.getHoursAndMinutes(mVideoList.get(position).duration));

        }

    }

    public void setTotalItemCount(int count){
        mTotalCount = count;
    }


    /**
     * Keeps the card's image, title and duration views, found once when the holder is created.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder{
        NetworkImageView imageView;
        TextView title;
        TextView duration;

        public VideoViewHolder(View itemView) {
            super(itemView);
            imageView = (NetworkImageView)itemView.findViewById(R.id.image_view);
            title = (TextView)itemView.findViewById(R.id.title);
            duration = (TextView)itemView.findViewById(R.id.duration);
        }
    }

    /**
     * Holder for the load-more layout; nothing is bound to it.
     */
    public static class FooterView extends RecyclerView.ViewHolder{
        public FooterView(View itemView) {
            super(itemView);
        }
    }
}
