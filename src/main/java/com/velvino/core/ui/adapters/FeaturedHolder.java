/*
 * Binds one featured row from a NewsItems. When the item has a non-empty sublist, the first entry
 * is the story shown and the item supplies the header title; otherwise the item stands as its own
 * one-story list. Each text field goes through showText, which hides it when empty and renders it
 * from HTML. The image is loaded through NewsManager, and a tap hands the story list and the
 * chosen story to the widget click listener.
 */
package com.velvino.core.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.WidgetFeaturedBinding;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UiUtil;

import java.util.Collections;
import java.util.List;

/**
 * A featured story row: the widget's title over the story's image, category, headline and
 * excerpt (the first story of the widget's list, or the row itself); a tap opens the story.
 */
public class FeaturedHolder extends RecyclerView.ViewHolder {

    private final WidgetFeaturedBinding mBinding;

    public FeaturedHolder(ViewGroup parent) {
        // Inflates without attaching to parent, because RecyclerView attaches the row view itself.
        this(WidgetFeaturedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private FeaturedHolder(WidgetFeaturedBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Fills the binding of the holder passed in, not this holder's own binding, so callers pass
     * the holder being bound.
     */
    public void setData(FeaturedHolder holder, NewsItems item, BaseFragment.OnClickOfNewsWidget listener) {
        // A sublist of three stories yields those three, with story as the first; a null or empty
        // sublist yields a one-element list holding the item itself.
        List<NewsItems> stories = item.sublist != null && !item.sublist.isEmpty() ? item.sublist : Collections.singletonList(item);
        NewsItems story = stories.get(0);
        WidgetFeaturedBinding binding = holder.mBinding;
        // A lone story gets null here, so showText hides the header title.
        showText(binding.featuredTitle, item.sublist != null && !item.sublist.isEmpty() ? item.getTitle() : null);
        showText(binding.featuredSlugTitle, story.category);
        showText(binding.featuredImgTitle, story.getTitle());
        showText(binding.featuredImgDescription, story.excerpt);
        // Prefers big_image, then story_image, then thumb_image; the thumbnail is used even when
        // it is empty too.
        String image = !TextUtils.isEmpty(story.big_image) ? story.big_image
                : !TextUtils.isEmpty(story.story_image) ? story.story_image : story.thumb_image;
        NewsManager.getInstance().downloadImageGlide(binding.newsFeaturedImage, image, binding.getRoot().getContext());
        // Position 0 is passed because the shown story is always the first entry of stories.
        binding.getRoot().setOnClickListener(v ->
                listener.onClickOfNewsTrending(item.getTitle(), stories, story, item.widgetType, v, 0, null));
    }

    /**
     * Empty text is set to "" as well as hidden, so a recycled row does not keep the previous
     * story's text.
     */
    private static void showText(android.widget.TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(TextUtils.isEmpty(text) ? "" : UiUtil.getFromHtml(text));
    }
}
