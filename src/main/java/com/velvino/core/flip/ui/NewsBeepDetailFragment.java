/*
 * Shows one news card built from a NewsItems in the arguments bundle and forwards taps to a
 * NewsBeepClickListener. getInstance puts the item and positions in the bundle and sets the
 * listener directly. onCreate reads the bundle and, when no listener was set, uses the parent
 * fragment. onCreateView then binds the headline, top-rounded image and highlights, so
 * readArguments must have run first. Clicks are limited to one per second and handed to
 * dispatchItemClick with the item's id and link.
 */
package com.velvino.core.flip.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.flip.utils.HighLightsTextUtil;
import com.velvino.core.flip.utils.NewsBeepClickListener;
import com.velvino.core.utils.ImageUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;

/**
 * One news card. Taps on the story area, close, left and right views are all passed to the card's
 * listener.
 */
public class NewsBeepDetailFragment extends Fragment implements View.OnClickListener {
    private String TAG = NewsBeepDetailFragment.class.getSimpleName();
    private NewsItems newsListItem;
    private int position;
    private String data;
    private int navPos;
    private int secPos;
    /**
     * Time of the last accepted click on the elapsedRealtime clock, used by onClick to drop repeat
     * taps.
     */
    private long mLastClickTime = 0;

    /**
     * Set by getInstance for this fragment only. It is not stored in the arguments bundle, so a
     * fragment restored by its pager takes its parent screen when that is a listener.
     */
    private NewsBeepClickListener clickListener;

    public static NewsBeepDetailFragment getInstance(int position, NewsItems items,
                                                     NewsBeepClickListener clickListener, int navPos, int secPos) {
        NewsBeepDetailFragment fragment = new NewsBeepDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("news_item", items);
        args.putInt("position", position);
        args.putInt("navigation_position", navPos);
        args.putInt("section_position", secPos);
        fragment.clickListener = clickListener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle leaves newsListItem null, and initViews then dereferences it, so instances
     * must come from getInstance.
     */
    public final void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            newsListItem = (NewsItems) args.getParcelable("news_item");
            position = args.getInt("position");
            navPos = args.getInt("navigation_position");
            secPos = args.getInt("section_position");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // Only fills in a missing listener, so one given to getInstance takes precedence over the
        // parent.
        if (clickListener == null && getParentFragment() instanceof NewsBeepClickListener) {
            clickListener = (NewsBeepClickListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_beeps_detail, container, false);
        initViews(v);
        return v;
    }

    public final void initViews(View v) {

        TextView headLine = (TextView) v.findViewById(R.id.tvHeadline);
        ImageView storyThumb = (ImageView) v.findViewById(R.id.iv_story_thumb);
        TextView detailStory = (TextView) v.findViewById(R.id.tvStoryDetail);
        LinearLayout storyContainer = (LinearLayout) v.findViewById(R.id.description_container);
        RelativeLayout storyDetailContainer = (RelativeLayout) v.findViewById(R.id.storyDetailContainer);

        View leftView = v.findViewById(R.id.viewLeft);
        View rightView = v.findViewById(R.id.viewRight);
        ImageView close = (ImageView) v.findViewById(R.id.iv_close);

        // The headline is hidden rather than left blank when the item has no title.
        if (!TextUtils.isEmpty(newsListItem.title)) {
            headLine.setVisibility(View.VISIBLE);
            headLine.setText(newsListItem.getTitle());
        } else {
            headLine.setVisibility(View.GONE);
        }
        // All four views share this fragment as listener; onClick tells them apart by id.
        rightView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        storyDetailContainer.setOnClickListener(this);
        close.setOnClickListener(this);
        bindContent(storyContainer, storyThumb);
    }

    public final void bindContent(LinearLayout storyContainer, ImageView storyThumb) {
        // Clearing first keeps highlight rows from piling up when content is bound again into the
        // same container.
        storyContainer.removeAllViews();
        ImageUtils.loadTopRoundImageIntoView(getActivity(), newsListItem.story_image,
                storyThumb, getResources().getDimension(R.dimen.native_author_margin_left));
        // This fragment is also handed to printShortNews; a click from a view it registers whose
        // id is none of the four card ids reaches the default branch of onClick.
        HighLightsTextUtil.printShortNews(getActivity(), storyContainer, newsListItem.highlights,
                UiUtil.getColorWrapper(getActivity(), R.color.body_text_1), this, 0,
                false);
    }

    @Override
    public void onClick(View v) {
        // Example: a tap at 5000 ms is accepted; one at 5600 is dropped and leaves mLastClickTime
        // at 5000, so a tap at 6100 passes (1100 ≥ 1000).
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {

            // Story and close taps make the same listener call; the listener tells them apart by
            // the view's id.
            case R.id.storyDetailContainer:
            case R.id.iv_close:
                dispatchItemClick(v);
                break;
            case R.id.viewRight:
                dispatchItemClick(v);
                LogUtils.LOGD(TAG, "Clicked On Right");
                break;
            case R.id.viewLeft:
                dispatchItemClick(v);
                LogUtils.LOGD(TAG, "Clicked On Left");
                break;
            default:
                // Other views are reported as the story container when the root view exists, so
                // the listener handles them like a story tap.
                View story = getView() != null ? getView().findViewById(R.id.storyDetailContainer) : null;
                dispatchItemClick(story != null ? story : v);
                break;

        }
    }

    public final void dispatchItemClick(View vi) {
        try {
            // The listener is called only with a non-null id; the link may be null.
            if (newsListItem != null) {
                String id = newsListItem.id;
                String deepLink = newsListItem.link;
                if (null != id && clickListener != null) {
                    clickListener.onNewsItemClicked(vi, id, deepLink);
                }
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }
}
