/*
 * Shows a list of NewsItems as rows, each with an optional rounded icon loaded by Glide, an
 * HTML-rendered title and a divider line. onCreateViewHolder inflates the same row layout for
 * every view type, and onBindViewHolder passes each holder to bindItem, which fills the icon,
 * title and divider and stores the row's position as the item view's tag. The holder's click
 * handler reads that tag back and reports the position, with the source string
 * "CategoryList-widget", to the listener given in the constructor.
 */
package com.velvino.core.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;

import java.util.List;

/**
 * Adapter for the category list widget.
 */
public class CategoryListWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder ignores the view type, so both constants lead to the same row layout and
     * holder class.
     */
    private static final int TYPE_MORE_TwoImage = 2;
    private static final int TYPE_CUSTOM_TwoImage = 1;
    /**
     * The constructor keeps this list reference as given, and getNumberListList returns the same
     * object.
     */
    private List<NewsItems> mTwoImageList;
    private FragmentActivity mActivity;
    private String mMoreLink;
    /**
     * This may be null; onClick checks for null before calling it.
     */
    private BaseFragment.OnCategoryListItemClickListner mOnNumberListItemClickListner;

    public CategoryListWidgetAdapter(List<NewsItems> twoImageList, String link, BaseFragment.OnCategoryListItemClickListner onNumberListItemClickListner, FragmentActivity activity) {
        mTwoImageList = twoImageList;
        mMoreLink = link;
        mOnNumberListItemClickListner = onNumberListItemClickListner;
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView adds the row to itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_categorylist_wiget_item, parent, false);
        return new TextTwoImageHolder(view);
    }

    public final void bindTitle(NewsItems twoImage, TextView textView) {
        // A null or empty title clears the text view, so a recycled row does not keep the
        // previous item's title.
        if (!TextUtils.isEmpty(twoImage.title)) {
            textView.setText(UiUtil.getFromHtml(twoImage.getTitle()));
        } else {
            textView.setText("");
        }
    }


    public final void bindItem(final TextTwoImageHolder twoImageHolder, final int position) {
        // onClick reads this tag. It is set on every bind, so a recycled view reports the row it
        // currently shows.
        twoImageHolder.itemView.setTag(position);
        // A null or empty icon URL hides the image with GONE, so the row collapses to the title
        // alone.
        if (!TextUtils.isEmpty(mTwoImageList.get(position).icon)) {
            twoImageHolder.getTwoImagePos().setVisibility(View.VISIBLE);

            // The load is tied to the activity's lifecycle. The placeholder shows until the image
            // arrives, and corners are rounded with a radius of 18 pixels.
            Glide.with(mActivity)
                    .load(mTwoImageList.get(position).icon)
                    .apply(new RequestOptions().transforms(new RoundedCorners(18))
                            .placeholder((ContextCompat.getDrawable(mActivity, R.drawable.ic_place_holder))))
                    .into(twoImageHolder.getTwoImagePos());
        } else {
            twoImageHolder.getTwoImagePos().setVisibility(View.GONE);
        }

        bindTitle(mTwoImageList.get(position), twoImageHolder.getWidgetText());
        // Visibility is reset on every bind because a recycled holder may come back in any state.
        twoImageHolder.getWidgetText().setVisibility(View.VISIBLE);
        // The divider is hidden only below the last item
        if (position == mTwoImageList.size() - 1) {
            twoImageHolder.getDiv().setVisibility(View.GONE);
        } else {
            twoImageHolder.getDiv().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only TextTwoImageHolder instances.
        TextTwoImageHolder twoImageHolder = (TextTwoImageHolder) holder;
        bindItem(twoImageHolder, position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the row index, so it names a position, not a particular NewsItems entry.
        return position;
    }

    @Override
    public int getItemCount() {
        return mTwoImageList.size();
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

    public class TextTwoImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private StyledTextView mWidgetText;
        private ImageView mTwoImagePos;
        private View div;

        public TextTwoImageHolder(View itemView) {
            super(itemView);
            mWidgetText = itemView.findViewById(R.id.news_widget_text);
            mTwoImagePos = itemView.findViewById(R.id.categorylist_img);
            div = itemView.findViewById(R.id.numberlist_div);
            itemView.setOnClickListener(this);
        }

        public ImageView getTwoImagePos() {
            return mTwoImagePos;
        }

        public StyledTextView getWidgetText() {
            return mWidgetText;
        }

        public View getDiv() {
            return div;
        }

        @Override
        public void onClick(View view) {
            // Unboxes the Integer tag set in bindItem, so this is the position at bind time and
            // not a live adapter position.
            int position = (Integer) view.getTag();
            if (getOnNumberListItemClickListner() != null) {
                getOnNumberListItemClickListner().onCategoryListItemClciked("CategoryList-widget", position);
            }
        }
    }

    public BaseFragment.OnCategoryListItemClickListner getOnNumberListItemClickListner() {
        return mOnNumberListItemClickListner;
    }

}
