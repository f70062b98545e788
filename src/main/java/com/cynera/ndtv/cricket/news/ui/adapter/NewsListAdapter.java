/*
 * Renders a list of NewsResultDTO entries as two kinds of row: a news row for items without an
 * adItem and a Taboola ad row for items that have one. getItemViewType chooses the kind, so the
 * ListView recycles a convertView only into a row of the same layout, and each layout keeps its
 * holder in the view tag. News rows bind an HTML title, a type label, a relative publish time, a
 * Glide thumbnail and a bottom spacer that shows only on the last row. Items are read straight
 * from mResults, the same list handed to the ArrayAdapter superclass.
 */
package com.cynera.ndtv.cricket.news.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.taboola.TaboolaMidVH;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * A custom {@link ArrayAdapter} class  to show News LIst Details
 */
public class NewsListAdapter extends ArrayAdapter<NewsResultDTO> {

    private LayoutInflater mInflater;
    private ArrayList<NewsResultDTO> mResults;

    /**
     * Constructor of the {@link NewsListAdapter} class
     *
     * @param context         context
     * @param textViewResId   resource ID
     * @param newsResultDTOs news results object
     */
    public NewsListAdapter(Context context, int textViewResId, ArrayList<NewsResultDTO> newsResultDTOs) {
        super(context, textViewResId, newsResultDTOs);
        mResults = newsResultDTOs;
        // The context must be an Activity, because the cast throws ClassCastException for any
        // other Context.
        mInflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Type 1 means the item has no adItem and is a regular news story.
        if (1 == getItemViewType(position)) {
            final NewsResultDTO newsResultDTO = getItem(position);
            NewsDetailsHolder holder;
            // A fresh row caches its child views in a holder stored as the tag, so a recycled row
            // skips the findViewById lookups.
            if (convertView == null) {
                holder = new NewsDetailsHolder();
                convertView = mInflater.inflate(R.layout.newslist_row, parent
                        , false);
                holder.mNewsTitle = convertView.findViewById(R.id
                        .news_title);
                holder.mlastUpdate = convertView.findViewById(R.id.news_lastupdate);
                holder.mImage = convertView.findViewById(R.id.news_image);
                holder.mCricketType = convertView.findViewById(R.id.news_type);
                holder.editTimeAndAuthor = convertView.findViewById(R.id.time_edit_status);
                holder.emptyView = convertView.findViewById(R.id.view_empty);
                convertView.setTag(holder);
            } else {
                holder = (NewsDetailsHolder) convertView.getTag();
            }

            holder.mNewsTitle.setText(Html.fromHtml(newsResultDTO.title));
            if(!TextUtils.isEmpty(newsResultDTO.type)){
                holder.editTimeAndAuthor.setVisibility(View.VISIBLE);
                // The type "story" in any letter case gives an empty label, while other types such
                // as "video" are shown as they are.
                holder.mCricketType.setText(newsResultDTO.type.equalsIgnoreCase("story") ? "" : newsResultDTO.type);
            }
            else{
                holder.editTimeAndAuthor.setVisibility(View.GONE);
            }

            String mTimeUpdate = "";

            // A pubDate that fails to parse is only logged, which leaves mTimeUpdate empty and
            // hides the time strip further down.
            try {
            if (!TextUtils.isEmpty( newsResultDTO.pubDate)) {
                // The locale is fixed to English so that month names in pubDate parse the same
                // whatever the device language is.
                mTimeUpdate = TimeUtility.getRelativeTime(getContext(), new SimpleDateFormat(TimeUtility.MONTH_DD_YYYY_HH_MM_A, Locale.ENGLISH).parse(newsResultDTO.pubDate));
            }
            }catch (Exception e){
                e.printStackTrace();
            }


            // The placeholder is shown while loading and on error, which also replaces the
            // previous image left in a recycled row.
            Glide.with(holder.mImage.getContext())
                    .load(newsResultDTO.thumb_image)
                    .placeholder(R.drawable.ic_place_holder).
                    error(R.drawable.ic_place_holder)
                    .into(holder.mImage);

            // This overrides the visibility set from the type above, so in the end the strip shows
            // only when a relative time was produced.
            if(!TextUtils.isEmpty(mTimeUpdate)){
                holder.editTimeAndAuthor.setVisibility(View.VISIBLE);
            }
            else{
                holder.editTimeAndAuthor.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(newsResultDTO.type) && !"story".equalsIgnoreCase(newsResultDTO.type)){
                // For non-story types the verticle_line format string wraps the time so it reads
                // as separate from the type label; story rows show the bare time.
                holder.mlastUpdate.setText(String.format(getContext().getString(R.string.verticle_line), mTimeUpdate));
            }else{
                holder.mlastUpdate.setText( mTimeUpdate);
            }

            // The spacer is set in both branches because recycled rows can carry a VISIBLE state
            // from an earlier last position.
            if(getCount()-1 == position){
                holder.emptyView.setVisibility(View.VISIBLE);
            }else {
                holder.emptyView.setVisibility(View.GONE);
            }


        } else {
            final NewsResultDTO newsResultDTO = getItem(position);

            TaboolaMidVH holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_item_taboola_mid, parent, false);
                holder = new TaboolaMidVH(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TaboolaMidVH) convertView.getTag();
            }
            // The single adItem is wrapped in a one-element list to match what the Taboola holder
            // binds, together with the row position.
            holder.onBind(Collections.singletonList(newsResultDTO.adItem), position);

        }
        return convertView;
    }

    @Override
    public NewsResultDTO getItem(int position) {
        return mResults.get(position);
    }

    @Override
    public int getCount() {
        return mResults.size();
    }

    // view types must lie in 0 .. getViewTypeCount() - 1
    @Override
    public int getItemViewType(int position) {
        // Returns 0 for ad rows and 1 for news rows, matching the check in getView.
        return mResults.get(position).adItem == null ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are used, news row and Taboola mid ad, so the ListView keeps a separate
        // recycling pool for each.
        return 2;
    }

    public class NewsDetailsHolder {
        TextView mNewsTitle;
        ImageView mImage;
        TextView mlastUpdate, mCricketType;
        LinearLayout editTimeAndAuthor;
        private View emptyView;
    }
}
