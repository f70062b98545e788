/*
 * Binds story_image_video_layout, a LinearLayout root holding an included ad widget, a language
 * RecyclerView, several styled and HTML text views, a link container and a FrameLayout container.
 * Both inflate overloads build the tree and then call bind. bind checks nine children by ID in a
 * fixed order and stops at the first one missing. The ad child is not stored as a view but passed
 * to DfpTopWidgetBinding.bind, so its inner views are reached through the nested binding held in
 * dfpAdsLayout.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;

/**
 * View binding for the story_image_video_layout layout.
 */
public final class StoryImageVideoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view, and callers reach
     * the ad widget's own views through it.
     */
    @NonNull
    public final DfpTopWidgetBinding dfpAdsLayout;

    @NonNull
    public final RecyclerView languageRecyclerView;

    @NonNull
    public final StyledTextView pubBy;

    @NonNull
    public final StyledTextView pubCategoryName;

    @NonNull
    public final LinearLayout readInLinearContainer;

    @NonNull
    public final HtmlTextview storyImageCaption;

    @NonNull
    public final HtmlTextview storyImageExcerpt;

    @NonNull
    public final FrameLayout storyImageVideoContainer;

    @NonNull
    public final StyledTextView storyTitle;

    public StoryImageVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull DfpTopWidgetBinding dfpAdsLayout,
                                         @NonNull RecyclerView languageRecyclerView, @NonNull StyledTextView pubBy,
                                         @NonNull StyledTextView pubCategoryName, @NonNull LinearLayout readInLinearContainer,
                                         @NonNull HtmlTextview storyImageCaption, @NonNull HtmlTextview storyImageExcerpt,
                                         @NonNull FrameLayout storyImageVideoContainer, @NonNull StyledTextView storyTitle) {
        this.rootView = rootView;
        this.dfpAdsLayout = dfpAdsLayout;
        this.languageRecyclerView = languageRecyclerView;
        this.pubBy = pubBy;
        this.pubCategoryName = pubCategoryName;
        this.readInLinearContainer = readInLinearContainer;
        this.storyImageCaption = storyImageCaption;
        this.storyImageExcerpt = storyImageExcerpt;
        this.storyImageVideoContainer = storyImageVideoContainer;
        this.storyTitle = storyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The view is inflated unattached, and attachToParent is then applied by addView, which
        // requires parent to be non-null when it is true.
        View root = inflater.inflate(R.layout.story_image_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryImageVideoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID before searching, so a break leaves the missing one in id.
        // For example, if the first five children exist but story_image_caption does not, the
        // message ends in a name like package:id/story_image_caption, and the later children are
        // never checked.
        missingId:
        {
            id = R.id.dfp_ads_layout;
            View dfpAdsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dfpAdsLayout == null) {
                break missingId;
            }
            // The ad container is an included layout with its own binding.
            DfpTopWidgetBinding dfpTopWidgetBinding = DfpTopWidgetBinding.bind(dfpAdsLayout);

            id = R.id.languageRecyclerView;
            RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (languageRecyclerView == null) {
                break missingId;
            }

            id = R.id.pub_by;
            StyledTextView pubBy = ViewBindings.findChildViewById(rootView, id);
            if (pubBy == null) {
                break missingId;
            }

            id = R.id.pub_category_name;
            StyledTextView pubCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (pubCategoryName == null) {
                break missingId;
            }

            // The lookup uses the ID exactly as declared, with its mixed case, and a different
            // spelling in the layout would not match.
            id = R.id.readIn_linear_Container;
            LinearLayout readInLinearContainer = ViewBindings.findChildViewById(rootView, id);
            if (readInLinearContainer == null) {
                break missingId;
            }

            id = R.id.story_image_caption;
            HtmlTextview storyImageCaption = ViewBindings.findChildViewById(rootView, id);
            if (storyImageCaption == null) {
                break missingId;
            }

            id = R.id.story_image_excerpt;
            HtmlTextview storyImageExcerpt = ViewBindings.findChildViewById(rootView, id);
            if (storyImageExcerpt == null) {
                break missingId;
            }

            id = R.id.story_image_video_container;
            FrameLayout storyImageVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (storyImageVideoContainer == null) {
                break missingId;
            }

            id = R.id.story_title;
            // The title is checked last, so it is reported only when all eight earlier lookups
            // succeeded.
            StyledTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
            if (storyTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check and throws ClassCastException for
            // any other type. The constructor receives the nested ad binding, not the raw ad view.
            return new StoryImageVideoLayoutBinding((LinearLayout) rootView, dfpTopWidgetBinding, languageRecyclerView,
                    pubBy, pubCategoryName, readInLinearContainer, storyImageCaption, storyImageExcerpt,
                    storyImageVideoContainer, storyTitle);
        }
        // getResourceName turns the saved int ID back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
