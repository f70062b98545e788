/*
 * Shows a list of NewsItems as rows, each with an optional rounded icon loaded by Glide and an
 * HTML-rendered title. onCreateViewHolder inflates one row layout for every view type, and
 * onBindViewHolder passes each holder to bindItem, which fills both views and stores the row's
 * position as the item view's tag. A click on a row reads that tag back and reports it, with the
 * source string "Discovery-widget", to the listener given in the constructor.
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
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.List;

/**
 * Adapter for the discovery widget.
 */
public class DiscoveryWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type is not read in onCreateViewHolder, so both constants produce the same row.
     */
    private static final int TYPE_MORE_TwoImage = 2;
    private static final int TYPE_CUSTOM_TwoImage = 1;
    /**
     * The constructor keeps this reference as given, and getNumberListList returns the same list.
     */
    private List<NewsItems> mTwoImageList;
    private FragmentActivity mActivity;
    private String mMoreLink;
    /**
     * This may be null; onClick calls it only when it is set.
     */
    private BaseFragment.OnCategoryListItemClickListner mOnNumberListItemClickListner;

    public DiscoveryWidgetAdapter(List<NewsItems> twoImageList, String link, BaseFragment.OnCategoryListItemClickListner onNumberListItemClickListner, FragmentActivity activity) {
        mTwoImageList = twoImageList;
        mMoreLink = link;
        mOnNumberListItemClickListner = onNumberListItemClickListner;
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // the layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_discovery_wiget_item, parent, false);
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
        // This tag is the only source of the position in onClick, so it must be refreshed on every
        // bind of a recycled view.
        twoImageHolder.itemView.setTag(position);
        // An empty or null icon URL sets the image to GONE, leaving no blank space in the row.
        if (!TextUtils.isEmpty(mTwoImageList.get(position).icon)) {
            twoImageHolder.getTwoImagePos().setVisibility(View.VISIBLE);

            // The placeholder drawable shows until the load finishes, and the image is drawn with
            // corners rounded at 18 pixels.
            Glide.with(mActivity)
                    .load(mTwoImageList.get(position).icon)
                    .apply(new RequestOptions().transforms(new RoundedCorners(18))
                            .placeholder((ContextCompat.getDrawable(mActivity, R.drawable.ic_place_holder))))
                    .into(twoImageHolder.getTwoImagePos());
        } else {
            twoImageHolder.getTwoImagePos().setVisibility(View.GONE);
        }

        // Unlike the category list, this row has no divider and does not reset the title's
        // visibility.
        bindTitle(mTwoImageList.get(position), twoImageHolder.getTitle());


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast is valid because every holder this adapter creates is a TextTwoImageHolder.
        TextTwoImageHolder twoImageHolder = (TextTwoImageHolder) holder;
        bindItem(twoImageHolder, position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item ID.
        return position;
    }

    @Override
    public int getItemCount() {
        return mTwoImageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mTwoImageList.size())
            return TYPE_CUSTOM_TwoImage;
        else return TYPE_MORE_TwoImage;
    }

    public List<NewsItems> getNumberListList() {
        return mTwoImageList;
    }

    public class TextTwoImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private RobotoBoldTextView mTitle;
        private ImageView mTwoImagePos;


        public TextTwoImageHolder(View itemView) {
            super(itemView);

            mTwoImagePos = itemView.findViewById(R.id.categorylist_img);
            // This title view uses a different ID from the one in the category list row layout.
            mTitle = itemView.findViewById(R.id.widget_text);
            itemView.setOnClickListener(this);
        }

        public ImageView getTwoImagePos() {
            return mTwoImagePos;
        }

        public RobotoBoldTextView getTitle() {
            return mTitle;
        }

        @Override
        public void onClick(View view) {
            // The tag holds the position recorded at the last bind; if a row was clicked before
            // any bind, the tag would be missing.
            int position = (Integer) view.getTag();
            if (getOnNumberListItemClickListner() != null) {
                getOnNumberListItemClickListner().onCategoryListItemClciked("Discovery-widget", position);
            }
        }
    }

    public BaseFragment.OnCategoryListItemClickListner getOnNumberListItemClickListner() {
        return mOnNumberListItemClickListner;
    }

}
