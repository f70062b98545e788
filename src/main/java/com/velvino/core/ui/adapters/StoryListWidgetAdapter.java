/*
 * Adapter for a story list with an optional trailing "see all" row. getItemCount adds one row when
 * mMoreLink is non-empty, and getItemViewType marks any position past the last story as that row.
 * Story rows show the headline, the relative publish time and the thumbnail. Every row's tap
 * passes the adapter position at tap time, together with the whole story list, to the listener.
 */
package com.velvino.core.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;

import java.util.List;

/**
 * The stories of a story-list widget, one row each (thumbnail, headline, time); with a more link
 * a last "see all" row follows. A tap reports the row's position (the list size for "see all").
 */
public class StoryListWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_STORY = 0;
    private static final int TYPE_MORE = 1;

    /**
     * Held as given, not copied, and must be non-null because its size is read directly.
     */
    private final List<NewsItems> mStories;
    private final String mMoreLink;
    private final BaseFragment.OnTrendingItemClickListner mListener;
    private final FragmentActivity mActivity;

    public StoryListWidgetAdapter(List<NewsItems> stories, String moreLink, BaseFragment.OnTrendingItemClickListner listener,
                                  FragmentActivity activity) {
        mStories = stories;
        mMoreLink = moreLink;
        mListener = listener;
        mActivity = activity;
    }

    /**
     * Returns the same list instance the adapter reads from.
     */
    public List<NewsItems> getDiscoverDataList() {
        return mStories;
    }

    @Override
    public int getItemCount() {
        // For example, five stories with a more link give six rows, and position 5 is the "see
        // all" row.
        return mStories.size() + (TextUtils.isEmpty(mMoreLink) ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the story count is the "see all" row.
        return position < mStories.size() ? TYPE_STORY : TYPE_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Story rows and the "see all" row use separate layouts, chosen by view type.
        int layout = viewType == TYPE_STORY ? R.layout.story_list_item : R.layout.row_trending_more;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // A plain anonymous holder is enough, because each bind looks up the row's views by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on every bind, including the "see all" row, and reads the position when tapped, so
        // it can be -1 for a row already removed; LatestStoryHolder guards against that.
        holder.itemView.setOnClickListener(v -> mListener.onTrendingItemClciked(holder.getAdapterPosition(), mStories));
        // The "see all" row has no story data to bind.
        if (getItemViewType(position) == TYPE_MORE) {
            return;
        }
        NewsItems story = mStories.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(UiUtil.getFromHtml(story.getTitle()));
        TextView subline = holder.itemView.findViewById(R.id.news_item_subline);
        // A story without a publish date shows an empty time line rather than keeping a recycled
        // value.
        subline.setText(story.getPubDatePublishDate() == null ? ""
                : TimeUtils.getRelativeTime(mActivity, story.getPubDatePublishDate().getTime()));
        ImageView thumbnail = holder.itemView.findViewById(R.id.item_thumbnail);
        // The activity is the context used for the image load.
        NewsManager.getInstance().downloadImageGlide(thumbnail, story.thumb_image, mActivity);
    }
}
