/*
 * Binds home news items to cards in a RecyclerView. While fewer items are loaded than the total
 * set through setTotalItemCount, it appends one load-more footer row after the last item. Each
 * card shows a thumbnail, an HTML-decoded title, a type label and a relative publish time parsed
 * from pubDate. The caller's click listener is attached to every news card but not to the footer.
 * Positions below the list size are news items, so onBindViewHolder indexes mNewsList directly and
 * skips the footer holder.
 */
package com.cynera.ndtv.cricket.home.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewsResultDTO> mNewsList;
    private int mTotalCount;
    private View.OnClickListener mClickListener;

    public NewsListAdapter(List<NewsResultDTO> list, View.OnClickListener listener) {
        mNewsList = list;
        mClickListener = listener;
    }

    // 0 = footer (load more) view, 1 = news item view
    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return 0;
        }
        return 1;
    }

    /**
     * The footer appears only while fewer items are loaded than mTotalCount. For example, with 10
     * items and a total of 25, position 10 shows the footer after the last news item. mTotalCount
     * starts at 0, so there is no footer until setTotalItemCount is called.
     */
    private boolean isPositionFooter(int position){
        return (mNewsList.size() < mTotalCount) && position == mNewsList.size();
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer while more items remain; for example, 10 loaded of 25 gives
        // 11 rows, and 25 of 25 gives 25.
        return mNewsList.size() < mTotalCount ? mNewsList.size() + 1 : mNewsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the footer layout, which onBindViewHolder never binds and
        // which has no click listener.
        if(viewType != 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_layout, parent, false);
            return new FooterView(view);
        }
        // load news card view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_news_list_item, parent, false);
        view.setOnClickListener(mClickListener);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NewsListAdapter.NewsViewHolder){
            NewsListAdapter.NewsViewHolder vHldr = (NewsListAdapter.NewsViewHolder)holder;
            NewsResultDTO newsDto = mNewsList.get(position);
            vHldr.imageView.setDefaultImageResId(R.drawable.photo_place_holder);
            // The placeholder stays until the thumbnail loads through the shared ImageLoader.
            vHldr.imageView.setImageUrl(newsDto.thumb_image, ImageCacheManager.getInstance(vHldr.imageView.getContext()).getImageLoader());
            vHldr.title.setText(Html.fromHtml(newsDto.title));
            // The adapter position is stored on the title view's tag.
            vHldr.title.setTag(position);
            if (newsDto.type != null) {
                // Plain stories show no type label; any other type, such as video, is shown as
                // given.
                vHldr.newsType.setText(newsDto.type.equalsIgnoreCase("story")? "" : newsDto.type);
            } else {
                vHldr.newsType.setText("");
            }

            // A blank pubDate leaves this empty.
            String date = "";
            try {
                if(!TextUtils.isEmpty(newsDto.pubDate)){
                    // pubDate must match TimeUtility.MONTH_DD_YYYY_HH_MM_A under the device's
                    // default locale; otherwise parse throws and date stays empty.
                    SimpleDateFormat format = new SimpleDateFormat(TimeUtility.MONTH_DD_YYYY_HH_MM_A);
                    Date finalDate = format.parse(newsDto.pubDate);
                    date = TimeUtility.getRelativeTime(vHldr.itemView.getContext(), finalDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Types other than "story" show the date through the verticle_line format string. If
            // the date is empty, the text is cleared. Story or empty types set the date
            // directly, even when it is "".
            if(!TextUtils.isEmpty(newsDto.type) && !"story".equalsIgnoreCase(newsDto.type)){
                   if (!TextUtils.isEmpty(date)) {
                        String waterfallPattern = vHldr.itemView.getContext().getString(R.string.verticle_line);
                        vHldr.lastUpdateTime.setText(String.format(waterfallPattern, date));
                    } else {
                        vHldr.lastUpdateTime.setText("");
                    }
            } else {
                vHldr.lastUpdateTime.setText(date);
            }


        }

    }

    public void setTotalItemCount(int count){
        // Takes effect when RecyclerView next queries getItemCount; no change is notified here.
        mTotalCount = count;
    }


    /**
     * Holds the card's views, looked up once when the holder is created so that binding avoids
     * findViewById.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder{
        NetworkImageView imageView;
        TextView title;
        TextView lastUpdateTime;
        TextView newsType;

        public NewsViewHolder(View itemView) {
            super(itemView);
            imageView = (NetworkImageView)itemView.findViewById(R.id.image_view);
            title = (TextView)itemView.findViewById(R.id.title);
            lastUpdateTime = (TextView)itemView.findViewById(R.id.last_update_time);
            newsType = (TextView)itemView.findViewById(R.id.news_type);
        }
    }

    /**
     * Wraps the load-more layout; it has no fields because nothing is bound to it.
     */
    public static class FooterView extends RecyclerView.ViewHolder{
        public FooterView(View itemView) {
            super(itemView);

        }
    }

    public static class EmptyView extends RecyclerView.ViewHolder{
        public EmptyView(View itemView) {
            super(itemView);
        }
    }
}
