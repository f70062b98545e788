/*
 * Shows the notification hub as a RecyclerView list that mixes plain notification rows with
 * several kinds of ad rows. getItemViewType decides each row's kind from the NotificationItem
 * content type string. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * recomputes the type and hands the item to that holder. Plain rows are filled by
 * bindImageViewHolder, which builds coloured category HTML with buildCategoryHtml. Taps on plain
 * rows come through ImageViewHolder using the position stored in the view tag, and ad taps come
 * back through the AdsClickListner callbacks; both end at the same ListItemClickListner.
 */
package com.velvino.core.hub.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder;
import com.velvino.core.ads.dfp.DfpListAdItemHolder;
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.taboola.TaboolaItemHolder;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class NotificationsHubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the three must stay in step.
     */
    public static final int TYPE_NOTIFICATION_WITH_IMAGE = 1;
    public static final int TYPE_TABOOLA_AD_ITEM = 2;
    public static final int TYPE_NATIVE_CONTENT_DFP_AD = 4;
    public static final int TYPE_APP_INSTALL_DFP_AD = 5;
    public static final int TYPE_DFP_LIST_AD_ITEM = 6;
    private static final String TAG = "NotificationsHubAdapter";
    private final Context mContext;
    /**
     * Passed only to the Taboola holder when it binds.
     */
    private String mSecTitle;
    /**
     * Held by reference rather than copied, so changes the caller makes show up on the next bind.
     */
    private List<NotificationItem> mNotificationList;
    private RecyclerViewFragment.ListItemClickListner mItemClickListner;

    public NotificationsHubAdapter(Context mContext, List<NotificationItem> listItems, RecyclerViewFragment.ListItemClickListner itemClickListner, String secTitle) {
        // Stable ids are on, and getItemId returns the position itself, so row 3 always has id 3
        // whatever item sits there.
        setHasStableIds(true);
        this.mNotificationList = listItems;
        this.mContext = mContext;
        this.mItemClickListner = itemClickListner;
        this.mSecTitle = secTitle;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mNotificationList != null ? mNotificationList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, an out-of-range position or a null content type all fall through to the
        // plain notification row. The strings are matched without regard to case.
        if (mNotificationList != null && position < mNotificationList.size() && mNotificationList.get(position).getContentType() != null){
            if (mNotificationList.get(position).getContentType().equalsIgnoreCase("taboola_ad_item")){
                return TYPE_TABOOLA_AD_ITEM;
            }
            else if (mNotificationList.get(position).getContentType().equalsIgnoreCase("dfp_ad_item")){
                // A "dfp_ad_item" with a native content ad becomes type 4; without one it is
                // treated as an app-install ad, type 5.
                if (mNotificationList.get(position).getNativeContentAd() != null){
                    return TYPE_NATIVE_CONTENT_DFP_AD;
                } else {
                    return TYPE_APP_INSTALL_DFP_AD;
                }
            }
            else if(mNotificationList.get(position).getContentType().equalsIgnoreCase("dfp_list_ad_item")){
                return TYPE_DFP_LIST_AD_ITEM;
            }
        }
        return TYPE_NOTIFICATION_WITH_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any other type returns a null holder.
        switch (type) {
            case TYPE_TABOOLA_AD_ITEM:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taboola_ad_item, viewGroup, false);
                // Passing the adapter lets Taboola and custom-format ad clicks reach
                // onTaboolaAdClicked and onDFBAdItemClicked below.
                viewHolder = new TaboolaItemHolder(view, this);
                break;
            case TYPE_NATIVE_CONTENT_DFP_AD:
                // The cast depends on the root of this layout being a NativeAdView, which the same
                // holds for the app-install layout below.
                NativeAdView nativeContentAdView = (NativeAdView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_contnet_dfp_ad, viewGroup, false);
                viewHolder = new NativeContentDFPItemHolder(nativeContentAdView);
                break;
            case TYPE_APP_INSTALL_DFP_AD:
                NativeAdView adView = (NativeAdView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_install_dfp_ad, viewGroup, false);
                viewHolder = new AppInstallDfpAdHolder(adView);
                break;
            case TYPE_DFP_LIST_AD_ITEM:
                View dfpListAdView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dfp_listing_ad, viewGroup, false);
                viewHolder = new DfpListAdItemHolder(dfpListAdView);
                break;
            case TYPE_NOTIFICATION_WITH_IMAGE:
                View imgView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification_hub, viewGroup, false);
                viewHolder = new ImageViewHolder(imgView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item rather than read from the holder, so each
        // cast below holds only while the item still has the type the holder was created for.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_TABOOLA_AD_ITEM:
                TaboolaItemHolder taboolaHolder = (TaboolaItemHolder) holder;
                taboolaHolder.setTaboolaAdsInNotificationHub(mNotificationList.get(position), position, mContext,mSecTitle);
                break;
            case TYPE_NATIVE_CONTENT_DFP_AD:
                NativeContentDFPItemHolder nativeContentDFPItemHolder = (NativeContentDFPItemHolder) holder;
                nativeContentDFPItemHolder.populateContentAdView(mNotificationList.get(position), position, mNotificationList);
                break;
            case TYPE_APP_INSTALL_DFP_AD:
                AppInstallDfpAdHolder appInstallDfpAdHolder = (AppInstallDfpAdHolder) holder;
                appInstallDfpAdHolder.populateAppInstallAdView(mNotificationList.get(position), position, mNotificationList);
                break;
            case TYPE_DFP_LIST_AD_ITEM:
                DfpListAdItemHolder dfpListAdItemHolder = (DfpListAdItemHolder) holder;
                dfpListAdItemHolder.loadDfpAdsInList(mContext, position, mNotificationList.get(position).getDfpListAdUrl(), mNotificationList.get(position).getPubMaticListAdUrl());
                break;
            case TYPE_NOTIFICATION_WITH_IMAGE:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // The position stored here is what ImageViewHolder.onClick reads back to find the
                // tapped item.
                imageViewHolder.itemView.setTag(position);
                bindImageViewHolder(imageViewHolder, mNotificationList.get(position));
                break;
        }
    }

    public final void bindImageViewHolder(ImageViewHolder holder, NotificationItem item) {
        if (item != null) {
            // The timestamp and category are skipped when getSearchNewsDate returns null for an
            // unparsable date.
            Date createDate = TimeUtils.getSearchNewsDate(item.getPubdate());
            // The timestamp and category are set only when there is a category and the publish
            // date parses. Otherwise the timestamp is cleared and the category is hidden.
            if (item.getCategory() != null && createDate != null) {
                // With " " as the separator, ["A","B"] and "red,blue" give "<font
                // color=red>A</font> , <font color=blue>B</font>".
                String html = buildCategoryHtml(item.getCategory(), item.getColor(), " ");
                long milliseconds = createDate.getTime();
                // An empty string comes only from an empty category list. In that case the time is
                // still shown and the category view is hidden.
                if (!TextUtils.isEmpty(html)) {
                    holder.timestampText.setText(TimeUtils.getRelativeTime(mContext ,milliseconds));
                    holder.categoryText.setVisibility(View.VISIBLE);
                    holder.categoryText.setText(Html.fromHtml(html));
                } else{
                    holder.timestampText.setText(TimeUtils.getRelativeTime(mContext ,milliseconds));
                    holder.categoryText.setVisibility(View.GONE);
                }
            } else {
                holder.timestampText.setText("");
                holder.categoryText.setVisibility(View.GONE);
            }
            holder.titleText.setText(item.getTitle());
            // With no image link the image view is hidden instead. Otherwise Glide shows a
            // placeholder while loading and rounds the corners by 18 pixels.
            if (!TextUtils.isEmpty(item.getImageLink())) {
                holder.imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImageLink()).apply(new RequestOptions().placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder))).apply(new RequestOptions().transforms(new RoundedCorners(18))).into(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pairs categories with colours by index from the comma-split colour string. A missing colour
     * makes colorArray[i] throw before anything is appended, and the catch then adds an uncoloured
     * font tag joined by separator plus a space, with no comma. For example, ["A","B"] with "red"
     * and separator " " gives "<font color=red>A</font>  <font>B</font>". categoryList must not be
     * null.
     */
    public final String buildCategoryHtml(List<String> categoryList, String colorStr, String separator) {
        final StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(colorStr)) {
            String[] colorArray = colorStr.split(",");
            int size = categoryList.size();
            for (int i = 0; i < size; i++) {
                try {
                    String color = colorArray[i];
                    if (i > 0) {
                        sb.append(separator).append(", ");
                    }
                    sb.append("<font color=").append(colorArray[i]).append(">").append(categoryList.get(i)).append("</font>");
                } catch (Exception e) {
                    if (i > 0) {
                        sb.append(separator).append(" ");
                    }
                    sb.append("<font>").append(categoryList.get(i)).append("</font>");
                }
            }
        } else {
            // Without colours the result is plain text: ["A","B"] gives "A , B" for separator " ".
            int size = categoryList.size();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    sb.append(separator).append(", ");
                }
                sb.append(categoryList.get(i));
            }
        }
        return sb.toString();
    }

    @Override
    public void onDFBAdItemClicked(NativeCustomFormatAd ad, String url) {
        // A null ad is ignored.
        if (ad != null) {
            ad.performClick(url);
        }
    }

    @Override
    public void onTaboolaAdLoaded() {
    }

    @Override
    public void onTaboolaAdFailedToLoad() {
    }

    @Override
    public void onTaboolaAdClicked(int position, int containerId, String link) {
        try {
            // An out-of-range position throws inside the try and is only printed, so a stale ad
            // position never crashes the list. The listener gets the ad link and a null view.
            if (mNotificationList != null && mNotificationList.size()>0 && mNotificationList.get(position) != null && mItemClickListner != null) {
                mItemClickListner.onItemClicked(position, mNotificationList.get(position).getId(), null, link);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not static, so it reads the adapter's list, context and listener directly.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleText;
        public TextView timestampText;
        public TextView categoryText;
        public ImageView imageView;

        public ImageViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            titleText = (TextView) itemLayoutView.findViewById(R.id.notification_title_text);
            timestampText = (TextView) itemLayoutView.findViewById(R.id.notification_timestamp_text);
            categoryText = (TextView) itemLayoutView.findViewById(R.id.notification_category_text);
            imageView = (ImageView) itemLayoutView.findViewById(R.id.img_notification_hub);
            // The holder itself handles taps on the whole row.
            itemLayoutView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the position stored by onBindViewHolder.
            int itemPosition = (int) v.getTag();
            LogUtils.LOGD("ImageViewHolder position :", String.valueOf(itemPosition));
            if (mItemClickListner != null && mNotificationList != null && mNotificationList.size() > 0) {
                // A plain row sends the clicked view and a null link, the reverse of the ad path
                // above.
                mItemClickListner.onItemClicked(itemPosition, mNotificationList.get(itemPosition).getId(), v, null);
                try {
                    // The label reads "Notification Hub - <title> - <id>". The click has already
                    // been delivered, so an analytics failure caught here cannot block navigation.
                    String newsName = "Notification Hub" + " - " + mNotificationList.get(itemPosition).getTitle() + " - " + mNotificationList.get(itemPosition).getId();
                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, newsName, "");
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, "Notification Hub", "tap", newsName, "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
