/*
 * Renders a numbered list of NewsItems in which each row shows its 1-based rank, an HTML-decoded
 * title, an optional subline and a divider that is hidden after the last row. onBindViewHolder
 * routes each position through bindHolder, which tags the row's itemView with its position. The
 * holder's click handler reads that tag back and forwards it to a
 * BaseFragment.OnTrendingItemClickListner. The list is held by reference and can be read back
 * through getNumberListList.
 */
package com.velvino.core.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;

import java.util.List;

public class NumberListWidgetAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    /**
     * Must be non-null, because getItemCount and getItemViewType call size() on it directly.
     */
    private List<NewsItems> mTwoImageList;
    private String mMoreLink;
    private FragmentActivity mActivity;
    private BaseFragment.OnTrendingItemClickListner mOnNumberListItemClickListner;

    private static final int TYPE_CUSTOM_TwoImage= 1;
    private static final int TYPE_MORE_TwoImage = 2;

    public NumberListWidgetAdapter(List<NewsItems> list, String moreLink, BaseFragment.OnTrendingItemClickListner listItemClickListner, FragmentActivity activity) {
        this.mTwoImageList = list;
        this.mMoreLink = moreLink;
        this.mOnNumberListItemClickListner = listItemClickListner;
        this.mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {

        if (position < mTwoImageList.size()) {
            return TYPE_CUSTOM_TwoImage;
        } else {
            return TYPE_MORE_TwoImage;
        }
    }

    public List<NewsItems> getNumberListList() {
        return mTwoImageList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_numberlist_wiget_item, viewGroup, false);
        // Every view type gets the same layout and holder, and the cast in onBindViewHolder
        // depends on that.
        return new TextTwoImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((TextTwoImageHolder) viewHolder, i);

    }

    @Override
    public int getItemCount() {
        return mTwoImageList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they identify a slot, not a particular item; RecyclerView uses
        // them only when stable ids are enabled.
        return position;
    }

    private void bindTitle(NewsItems newsItems, TextView text) {
        if (!TextUtils.isEmpty(newsItems.title)) {
            // Titles may hold HTML markup, which UiUtil.getFromHtml turns into display text; a
            // null or empty title clears the view so a recycled row shows no old title.
            text.setText(UiUtil.getFromHtml(newsItems.getTitle()));
        } else {
            text.setText("");
        }
    }

    private void bindSubline(NewsItems newsItems, TextView byLineText) {

        if (newsItems.nodes != null) {
            // Whatever the nodes field holds is written to JSON and parsed back as Node, so only
            // its JSON shape has to match Node.
            String gsonNodes = new Gson().toJson(newsItems.nodes);
            Node nodes = new Gson().fromJson(gsonNodes, Node.class);
            if (nodes != null && nodes.getStype() != null) {
                byLineText.setVisibility(View.VISIBLE);
                // Combines T and Tb: only Tb gives Tb, only T gives T, T "A" with Tb "B" gives "A
                // | B", and neither gives an empty string.
                if (TextUtils.isEmpty(nodes.getStype().getT()) && !TextUtils.isEmpty(nodes.getStype().getTb())) {
                    byLineText.setText(nodes.getStype().getTb());
                } else  if (TextUtils.isEmpty(nodes.getStype().getTb()) && !TextUtils.isEmpty(nodes.getStype().getT())) {
                    byLineText.setText(nodes.getStype().getT());
                } else if (!TextUtils.isEmpty(nodes.getStype().getT()) && !TextUtils.isEmpty(nodes.getStype().getTb())) {
                    byLineText.setText(nodes.getStype().getT() + " | " + nodes.getStype().getTb());
                } else {
                    byLineText.setText("");
                }

                if (!TextUtils.isEmpty(nodes.getStype().getTc())) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse; then, as without Tc, the view keeps its current color.
                    try {
                        byLineText.setTextColor(Color.parseColor(nodes.getStype().getTc()));
                    } catch (IllegalArgumentException ignored) {
                    }
                }

            } else {
                // Visibility is set in every branch, so a recycled row does not show the previous
                // item's subline.
                byLineText.setVisibility(View.GONE);
            }
        } else {
            byLineText.setVisibility(View.GONE);
        }
    }

    private void bindHolder(TextTwoImageHolder viewHolder, int i) {
        // The holder's onClick reads this tag as the position, so it is refreshed on every bind.
        viewHolder.itemView.setTag(i);
        // Rank is 1-based: position 0 shows "1" and position 4 shows "5".
        viewHolder.getTwoImagePos().setText(""+(i+1));
        bindTitle(mTwoImageList.get(i), viewHolder.getWidgetText());
        bindSubline(mTwoImageList.get(i), viewHolder.getByLineText());
        viewHolder.getWidgetText().setVisibility(View.VISIBLE);
        // With 5 items, position 4 hides the divider and positions 0 to 3 show it.
        if (i == mTwoImageList.size() - 1) {
            viewHolder.getDiv().setVisibility(View.GONE);
        } else {
            viewHolder.getDiv().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Looks up the row's views once, at creation; the whole itemView is the click target.
     */
    public class TextTwoImageHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

        private StyledTextView mWidgetText;
        private TextView mByLineText;
        private TextView mTwoImagePos;
        private View div;

        public TextView getTwoImagePos() {
            return mTwoImagePos;
        }

        public StyledTextView getWidgetText() {
            return mWidgetText;
        }

        public TextView getByLineText() {
            return mByLineText;
        }

        public View getDiv() {
            return div;
        }


        @Override
        public void onClick(View view) {
            // bindHolder set this tag; the listener receives only the position, with null as its
            // second argument.
            int position = (int) view.getTag();
            if (mOnNumberListItemClickListner != null)
                mOnNumberListItemClickListner.onTrendingItemClciked(position, null);
        }

        public TextTwoImageHolder(View v) {
            super(v);
            mWidgetText = v.findViewById(R.id.news_widget_text);
            mByLineText = v.findViewById(R.id.news_item_subline);
            mTwoImagePos = v.findViewById(R.id.numberlist_pos);
            div = v.findViewById(R.id.numberlist_div);
            v.setOnClickListener(this);
        }


    }

}
