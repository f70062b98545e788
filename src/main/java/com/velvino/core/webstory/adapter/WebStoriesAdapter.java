/*
 * Binds each story of the given list into an inflated card binding: its HTML-decoded title, a
 * relative publish date, a slide indicator sized from the story's slide count, and a cover image
 * loaded through the news manager. A tap first pushes an analytics tap event built from the nav,
 * section and story titles. It then hands the whole list, the tapped story and its current
 * position to the widget listener. The list is held by reference, so getItemCount and the click
 * handler read whatever it holds at that moment.
 */
package com.velvino.core.webstory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.ItemWebStoriesLayoutBinding;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.TimeUtils;
import com.velvino.core.utils.UiUtil;

import java.util.List;

/**
 * The cards of a web stories widget: cover, title, date and a bar per slide; a tapped card opens
 * the web stories pager at that story.
 */
public class WebStoriesAdapter extends RecyclerView.Adapter<WebStoriesAdapter.WebStoryHolder> {

    private final List<NewsItems> mWebStories;
    private final FragmentActivity mActivity;
    private final BaseFragment.OnClickOfNewsWidget mListener;
    private final String mNavTitle;
    private final Context mContext;
    private final String mSectionTitle;
    private final String mWidgetTitle;

    public WebStoriesAdapter(List<NewsItems> webStories, FragmentActivity activity, BaseFragment.OnClickOfNewsWidget listener,
                             String navTitle, Context context, RecyclerView listView, String sectionTitle, String widgetTitle) {
        mWebStories = webStories;
        mActivity = activity;
        mListener = listener;
        mNavTitle = navTitle;
        mContext = context;
        mSectionTitle = sectionTitle;
        mWidgetTitle = widgetTitle;
    }

    public List<NewsItems> getWebstoryList() {
        return mWebStories;
    }

    static class WebStoryHolder extends RecyclerView.ViewHolder {
        final ItemWebStoriesLayoutBinding binding;

        WebStoryHolder(ItemWebStoriesLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public WebStoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WebStoryHolder(ItemWebStoriesLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(WebStoryHolder holder, int position) {
        NewsItems story = mWebStories.get(position);
        holder.binding.tvWebsTitle.setText(UiUtil.getFromHtml(story.getTitle()));
        // A missing publish date sets an empty string rather than leaving the text alone, so a
        // recycled card does not keep the previous story's date.
        holder.binding.tvWebsPubDate.setText(story.getPubDatePublishDate() == null ? ""
                : TimeUtils.getRelativeTime(mContext, story.getPubDatePublishDate().getTime()));
        // The indicator always starts at slide 0. slideCount turns a missing or non-numeric slides
        // string into 0 instead of throwing.
        holder.binding.indicatorWebs.setSlides(slideCount(story.slides), 0);
        // The portrait image wins; the thumbnail is used only when port_image is null or empty.
        String cover = !TextUtils.isEmpty(story.port_image) ? story.port_image : story.thumb_image;
        NewsManager.getInstance().downloadImageGlide(holder.binding.ivWebs, cover, mActivity);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so a card shifted by
            // later inserts or removals still opens its current story. NO_POSITION means the item
            // is gone or the layout is pending, and the tap is ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, mNavTitle + " - " + mSectionTitle + " - Web Stories - "
                    + mWebStories.get(at).getTitle(), "tap", "", "", "", "");
            mListener.onClickOfWebStoryWidget(mWidgetTitle, mWebStories, mWebStories.get(at), "webstories", v, at);
        });
    }

    /**
     * Tolerates surrounding spaces: " 7 " gives 7, while null, "" or "seven" give 0.
     */
    private static int slideCount(String slides) {
        try {
            return TextUtils.isEmpty(slides) ? 0 : Integer.parseInt(slides.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mWebStories.size();
    }
}
