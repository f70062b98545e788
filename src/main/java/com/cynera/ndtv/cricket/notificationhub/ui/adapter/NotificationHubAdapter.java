/*
 * Binds a list of notification-hub results to a RecyclerView using two row layouts: rows whose
 * imageLink is non-null get the image layout, and all others get the text-only layout.
 * getItemViewType picks the type from imageLink, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills that holder from the same list entry. Both row kinds load
 * a Volley network icon, set the title, and build a category and relative-time line. Both also
 * show a spacer only on the final row and send taps to the listener given at construction. The
 * list is held by reference, so the adapter reads whatever the caller's list holds at bind time.
 */
package com.cynera.ndtv.cricket.notificationhub.ui.adapter;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.notificationhub.dto.NotificationHubDTO;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

import org.jsoup.internal.StringUtil;

public class NotificationHubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so the two values must stay distinct.
     */
    private final int WITH_IMAGE = 1;
    private final int WITHOUT_IMAGE = 2;

    /**
     * Receives each row tap with the bound position and the item's id and title.
     */
    BaseFragment.OnItemClickListener mOnItemClickListener;

    /**
     * Backing data: its size is the item count, and each index maps to one row.
     */
    private List<NotificationHubDTO.Results> mNotificationList;

    public NotificationHubAdapter(List<NotificationHubDTO.Results> notificationList, BaseFragment.OnItemClickListener onItemClickListener) {
        this.mNotificationList = notificationList;
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether imageLink is null, so an empty string still produces an
        // image row.
        if (mNotificationList.get(position).imageLink != null) {
            return WITH_IMAGE;
        } else if (mNotificationList.get(position).imageLink == null) {
            return WITHOUT_IMAGE;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v1;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case WITH_IMAGE:
                v1 = inflater.inflate(R.layout.notificationhub_image_adapter, parent, false);
                viewHolder = new ImageViewHolder(v1);
                break;
            case WITHOUT_IMAGE:
                v1 = inflater.inflate(R.layout.notificationhub_adapter, parent, false);
                viewHolder = new WithOutImageViewHolder(v1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's own type, which RecyclerView set from getItemViewType, so the
        // cast in each case matches the holder built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case WITH_IMAGE:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                // A new listener is attached on every bind and replaces the one from this holder's
                // earlier use. It reports the position captured for this bind.
                imageViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(position, mNotificationList.get(position).id, mNotificationList.get(position).title);
                    }
                });

                // The video badge shows only when appLink has a category query value equal to
                // Videos, in any letter case. A null link or any other category makes the badge
                // invisible, but it still keeps its space in the layout.
                String appLink = mNotificationList.get(position).appLink;
                if (appLink != null) {
                    // Make the link parseable so its query parameters can be read
                    Uri uri = Uri.parse(appLink.replace("//", "//?"));
                    String mediaType = uri.getQueryParameter("category");
                    if ("Videos".equalsIgnoreCase(mediaType)) {
                        imageViewHolder.videoIconImage.setVisibility(View.VISIBLE);
                    } else {
                        imageViewHolder.videoIconImage.setVisibility(View.INVISIBLE);
                    }
                } else {
                    imageViewHolder.videoIconImage.setVisibility(View.INVISIBLE);
                }
                // Picasso shows the placeholder while loading and the same drawable if the load
                // fails, so a recycled row shows the placeholder rather than the previous row's
                // picture.
                Picasso.get()
                        .load(mNotificationList.get(position).imageLink)
                        .placeholder(R.drawable.ic_place_holder)
                        .error(R.drawable.ic_place_holder)
                        .into(imageViewHolder.notificationImage);

                // The icon loads through the shared Volley ImageLoader from ImageCacheManager. It
                // is then tinted with body_text_1 using SRC_ATOP, so only its opaque pixels take
                // the color.
                imageViewHolder.iconImageView.setImageUrl(mNotificationList.get(position).metaData.icon, ImageCacheManager.getInstance(imageViewHolder.iconImageView.getContext()).getImageLoader());
                imageViewHolder.iconImageView.setColorFilter(ContextCompat.getColor(imageViewHolder.iconImageView.getContext(), R.color.body_text_1), PorterDuff.Mode.SRC_ATOP);
                imageViewHolder.title.setText(mNotificationList.get(position).title);

                // The timestamp text is set only when category is non-null and pubdate parses to a
                // date. Otherwise timeStamp is cleared.
                Date date = TimeUtility.getNewsDate(mNotificationList.get(position).pubdate);
                if (mNotificationList.get(position).category != null && date != null) {
                    // Category entries are joined with " , ", so India and Test give India , Test.
                    // The result is shown as a colored HTML span followed by | and the relative
                    // time.
                    String categoryName = StringUtil.join(mNotificationList.get(position).category, " , ");
                    // Milliseconds since the epoch, the form getRelativeTime takes here.
                    long timestamp = date.getTime();
                    if (!TextUtils.isEmpty(categoryName)) {
                        String categoryText = "<font color='#30AFC3'>" + categoryName + "</font>" + " | " + TimeUtility.getRelativeTime(imageViewHolder.timeStamp.getContext(), timestamp);
                        imageViewHolder.timeStamp.setText(Html.fromHtml(categoryText));
                    } else {
                        imageViewHolder.timeStamp.setText(TimeUtility.getRelativeTime(imageViewHolder.timeStamp.getContext(), timestamp));
                    }
                } else {
                    imageViewHolder.timeStamp.setText("");
                }
                // The spacer appears only under the last row, where position equals size minus
                // one, and is GONE elsewhere. Both branches are needed because recycled holders
                // may carry the earlier visibility.
                if ((getItemCount() - 1) == position) {
                    imageViewHolder.viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.viewEmpty.setVisibility(View.GONE);
                }

                break;
            case WITHOUT_IMAGE:
                // Same steps as the image case, minus the video badge, the picture and the icon
                // tint.
                WithOutImageViewHolder withOutImageViewHolder = (WithOutImageViewHolder) holder;
                withOutImageViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(position, mNotificationList.get(position).id, mNotificationList.get(position).title);
                    }
                });
                withOutImageViewHolder.iconImageView.setImageUrl(mNotificationList.get(position).metaData.icon, ImageCacheManager.getInstance(withOutImageViewHolder.iconImageView.getContext()).getImageLoader());
                withOutImageViewHolder.title.setText(mNotificationList.get(position).title);

                Date date1 = TimeUtility.getNewsDate(mNotificationList.get(position).pubdate);
                if (mNotificationList.get(position).category != null && date1 != null) {
                    String categoryName = StringUtil.join(mNotificationList.get(position).category, " , ");
                    long timestamp = date1.getTime();
                    if (!TextUtils.isEmpty(categoryName)) {
                        String categoryText = "<font color='#30AFC3'>" + categoryName + "</font>" + " | " + TimeUtility.getRelativeTime(withOutImageViewHolder.timeStamp.getContext(), timestamp);
                        withOutImageViewHolder.timeStamp.setText(Html.fromHtml(categoryText));
                    } else {
                        withOutImageViewHolder.timeStamp.setText(TimeUtility.getRelativeTime(withOutImageViewHolder.timeStamp.getContext(), timestamp));
                    }
                } else {
                    withOutImageViewHolder.timeStamp.setText("");
                }
                if ((getItemCount() - 1) == position) {
                    withOutImageViewHolder.viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    withOutImageViewHolder.viewEmpty.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Holds the views of notificationhub_image_adapter, looked up once so each bind avoids
     * repeated findViewById calls.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView iconImageView;
        TextView timeStamp;
        TextView title;
        ImageView notificationImage;
        LinearLayout parentLayout;
        ImageView videoIconImage;
        View viewEmpty;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImageView = (NetworkImageView) itemView.findViewById(R.id.icn_notification_iv);
            timeStamp = (TextView) itemView.findViewById(R.id.notification_timestamp_text);
            title = (TextView) itemView.findViewById(R.id.notification_title_text);
            notificationImage = itemView.findViewById(R.id.img_notification_hub);
            parentLayout = itemView.findViewById(R.id.notification_parent_layout);
            videoIconImage = itemView.findViewById(R.id.img_notification_hub_video);
            viewEmpty = itemView.findViewById(R.id.view_empty);

        }
    }

    /**
     * Holds the views of notificationhub_adapter. It uses the same view ids as ImageViewHolder but
     * has no picture or video badge.
     */
    public class WithOutImageViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView iconImageView;
        TextView timeStamp;
        TextView title;
        LinearLayout parentLayout;
        View viewEmpty;

        public WithOutImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImageView = (NetworkImageView) itemView.findViewById(R.id.icn_notification_iv);
            timeStamp = (TextView) itemView.findViewById(R.id.notification_timestamp_text);
            title = (TextView) itemView.findViewById(R.id.notification_title_text);
            parentLayout = itemView.findViewById(R.id.notification_parent_layout);
            viewEmpty = itemView.findViewById(R.id.view_empty);
        }
    }

}
