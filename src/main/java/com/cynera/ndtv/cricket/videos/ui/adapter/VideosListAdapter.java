/*
 * Turns the fragment's shared video list into rows and adds one trailing load-more row while fewer
 * items are loaded than the total given by setTotalItemCount. The view type is chosen per
 * position, so getItemCount and isPositionHeader must agree on that extra row. Item rows share
 * this adapter as their click listener, which recovers the row position from a tag set during
 * binding. Each thumbnail's height is kept at three quarters of its width.
 */
package com.cynera.ndtv.cricket.videos.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;

import java.util.List;

public class VideosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


	/**
	 * View type of the load-more row that isPositionHeader finds at the end of the list.
	 */
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_ITEM = 1;
	/**
	 * The same list the fragment appends to; it is not copied here.
	 */
	private List<VideoResultListDTO> mVideoList;
	private BaseFragment.VideoClickListeners mVideoClickListener;
	private boolean mIsFromHome;
	/**
	 * 0 until setTotalItemCount is called; while it does not exceed the list size there is no
	 * footer.
	 */
	private int mTotalCount;

	public VideosListAdapter(List<VideoResultListDTO> videoList, BaseFragment.VideoClickListeners videoClickListener) {
		mVideoList = videoList;
		mVideoClickListener = videoClickListener;
	}

	@Override
	public int getItemViewType(int position) {
		if (isPositionHeader(position))
			return TYPE_HEADER;

		return TYPE_ITEM;
	}

	// An extra last row is the load-more row while more items remain on the server.
	private boolean isPositionHeader(int position) {
		// The footer follows the last loaded item. Example: 10 loaded, total 25, row 10 is the
		// footer. With a total of 0 there is never a footer.
		return (mVideoList.size() < mTotalCount && position == mVideoList.size());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_row_layout, parent, false);
			// One listener for all item rows; onClick finds the item through the title's tag.
			view.setOnClickListener(this);
			return new VideoViewHolder(view);
		}
		View itemView = LayoutInflater.from(parent.getContext()).inflate(com.cynera.ndtv.cricket.R.layout.loadmore_layout, parent, false);
		// Any type other than TYPE_ITEM gets the load-more layout.
		itemView.setBackgroundColor(parent.getContext().getResources().getColor(com.cynera.ndtv.cricket.R.color.video_list_item_bg_color));

		return new FooterView(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof VideoViewHolder) {
			VideoViewHolder viewHolder = (VideoViewHolder) holder;
			viewHolder.videoIV.setDefaultImageResId(R.drawable.photo_place_holder);
			viewHolder.videoIV.setImageUrl(mVideoList.get(position).fullimage,
					ImageCacheManager.getInstance(viewHolder.videoIV.getContext()).getImageLoader());
			viewHolder.titleTV.setText(Html.fromHtml(mVideoList.get(position).title));
			// Rebinding a recycled view replaces this tag, so onClick always reads the current
			// position.
			viewHolder.titleTV.setTag(position);
			viewHolder.videoDurationTV.setText(TimeUtility.getHoursAndMinutes(mVideoList.get(position).duration));
		}

	}

	public static class VideoViewHolder extends RecyclerView.ViewHolder {
		NetworkImageView videoIV;
		TextView titleTV;
		TextView videoDurationTV;

		public VideoViewHolder(View itemView) {
			super(itemView);
			videoIV = (NetworkImageView) itemView.findViewById(R.id.video_iv);
			titleTV = (TextView) itemView.findViewById(R.id.title_tv);
			videoDurationTV = (TextView) itemView.findViewById(R.id.video_duration_tv);
			updateViewHeight(videoIV);
		}

		private void updateViewHeight(View view) {
			view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Example: a width of 400 gives a height of 300. The listener stays registered
					// and runs on every layout pass.
					view.getLayoutParams().height = (int)(view.getWidth()  * 0.75);
				}
			});
		}
	}

	public static class FooterView extends RecyclerView.ViewHolder {


		public FooterView(View itemView) {
			super(itemView);
		}
	}


	@Override
	public int getItemCount() {
		// Example: 10 loaded with a total of 25 gives 11 rows; 25 loaded with a total of 25 gives
		// 25.
		return mVideoList.size() < mTotalCount ? mVideoList.size() + 1 : mVideoList.size();
	}

	@Override
	public void onClick(View view) {
		// Unboxes the Integer stored by onBindViewHolder.
		int position = (int) view.findViewById(R.id.title_tv).getTag();
		mIsFromHome = false;
		// The from-home flag is always false in this adapter.
		mVideoClickListener.onVideoItemClicked(mVideoList.get(position), mIsFromHome);
	}

	/**
	 * The fragment calls this before notifyDataSetChanged, so the row count and footer check use
	 * the new total.
	 */
	public void setTotalItemCount(int count) {
		mTotalCount = count;
	}
}
