/*
 * Builds a row with a title and a nested vertical list of stories. setData sets the title from the
 * item and gives the nested list a StoryListWidgetAdapter over the item's sublist with no more
 * link, so no "see all" row appears. A tap on a story logs an analytics tap event and opens that
 * story through the widget listener.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseFragment;

import java.util.List;

/**
 * The latest stories row the list shows at its top when the reader taps the latest-stories
 * banner: the new stories as a story list; a tapped one opens in the detail screen.
 */
public class LatestStoryHolder extends RecyclerView.ViewHolder {

    private final TextView mTitle;
    private final RecyclerView mStories;

    public LatestStoryHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_story_list, parent, false));
        mTitle = itemView.findViewById(R.id.widget_title);
        mStories = itemView.findViewById(R.id.story_recycler_view);
        mStories.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Disabling nested scrolling lets the outer list do all the scrolling, since this list
        // sits inside a row.
        mStories.setNestedScrollingEnabled(false);
        // The more link is hidden because this row has no "see all" destination.
        itemView.findViewById(R.id.widget_more).setVisibility(View.GONE);
    }

    /**
     * context must be a FragmentActivity, because it is cast to one for the adapter; the holder
     * argument, not this holder, is the one filled.
     */
    public void setData(Context context, String sectionTitle, LatestStoryHolder holder, NewsItems item, List<NewsItems> newsList,
                        BaseFragment.OnClickOfNewsWidget listener) {
        holder.mTitle.setText(item.getTitle());
        holder.mStories.setAdapter(new StoryListWidgetAdapter(item.sublist, null, (position, stories) -> {
            // Ignores positions outside the list, such as -1 from a tap on a row that has already
            // left the adapter.
            if (position >= 0 && position < stories.size()) {
                // The event label joins the section title, the fixed "Latest Stories" part and the
                // tapped headline.
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(context, sectionTitle + " - Latest Stories - "
                        + stories.get(position).getTitle(), "tap", "", "", "", "");
                // Unlike the featured row, no view is passed, and the position is the tapped row's
                // index in stories.
                listener.onClickOfNewsTrending(item.getTitle(), stories, stories.get(position), item.widgetType, null, position, null);
            }
        }, (FragmentActivity) context));
    }
}
