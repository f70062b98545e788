/*
 * Builds ViewPager pages from photo_details_layout, one per PhotoDetailsItem. Each page has its
 * own ViewHolder, which its description click listener keeps. The show-details flag set through
 * setPhotoDetails and the shared title from setTitle are read only when a page is built.
 * POSITION_NONE lets notifyDataSetChanged rebuild existing pages so that new values appear. An
 * optional full-screen listener is attached to every image. cleanUp empties and drops the list the
 * adapter was given, after which no pages or count can be asked for.
 */
package com.cynera.ndtv.cricket.photos.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;

import java.text.MessageFormat;
import java.util.ArrayList;

@Deprecated
public class PhotosDetailsPagerAdapter extends PagerAdapter implements Constants.PhotoConstant {
    /**
     * Holds the caller's list itself, so getPhotos returns that same list and cleanUp clears it
     * for the caller too.
     */
    private ArrayList<PhotoDetailsItem> mPhotos;
    private String mTitle;
    private LayoutInflater mInflater;
    /**
     * Public, so it can be set directly as well as through setPhotoDetails.
     */
    public boolean isToShowPhotoDetails = true;
    private boolean mIsExpanded = true;
    private Context mContext;
    private View.OnClickListener mFullScreenListener;

    public PhotosDetailsPagerAdapter(Context context, ArrayList<PhotoDetailsItem> photos, View.OnClickListener fullScreenListener) {
        mContext = context;
        mPhotos = photos;
        mFullScreenListener = fullScreenListener;
        // With a null context no inflater exists, and instantiateItem cannot build pages.
        if (mContext != null)
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(View pager, int position) {
        // Each call inflates a new page and a new holder, so every page starts with isExpanded
        // true.
        View vPaper = mInflater.inflate(R.layout.photo_details_layout, null);
        final ViewHolder holder = new ViewHolder();
        initViews(vPaper, holder);

        // All four detail views follow the one flag.
        if (isToShowPhotoDetails) {
            holder.photoDetailDescription.setVisibility(View.VISIBLE);
            holder.photoDetailPhotoCount.setVisibility(View.VISIBLE);
            holder.photoDetailTitle.setVisibility(View.VISIBLE);
            holder.photoDetailsTitleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.photoDetailDescription.setVisibility(View.GONE);
            holder.photoDetailPhotoCount.setVisibility(View.GONE);
            holder.photoDetailTitle.setVisibility(View.GONE);
            holder.photoDetailsTitleLayout.setVisibility(View.GONE);
        }
        // Values are set after visibility, so hidden views still receive their text.
        setPhotoDetailsValues(holder, mPhotos.get(position), position);
        // Without a full-screen listener the image does not react to clicks.
        if (null != mFullScreenListener) {
            holder.photoDetailNetworkImageview.setOnClickListener(mFullScreenListener);
        }
        holder.photoDetailDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page keeps its own flag, which starts true. The first tap shows the full
                // text, and the next tap cuts it back to 3 lines with an ellipsis.
                if(holder.isExpanded) {
                    holder.isExpanded = false;
                    holder.photoDetailDescription.setMaxLines(Integer.MAX_VALUE);
                    holder.photoDetailDescription.setEllipsize(null);
                } else {
                    holder.isExpanded = true;
                    holder.photoDetailDescription.setMaxLines(3);
                    holder.photoDetailDescription.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
        ((ViewPager) pager).addView(vPaper, 0);
        vPaper.setTag(position);
        return vPaper;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title for every page.
        return "";
    }

    private void initViews(View photoDetailsLayout, ViewHolder holder) {
        holder.photoDetailsTitleLayout = (RelativeLayout) photoDetailsLayout.findViewById(R.id.photo_detals_title_layout);
        holder.photoDetailTitle = (TextView) photoDetailsLayout.findViewById(R.id.photo_detail_heading_title_textview);
        holder.photoDetailPhotoCount = (TextView) photoDetailsLayout.findViewById(R.id.photo_details_photocount_textview);
        holder.photoDetailDescription = (TextView) photoDetailsLayout.findViewById(R.id.photo_details_descriptiontextview);
        holder.photoDetailNetworkImageview = (NetworkImageView) photoDetailsLayout.findViewById(R.id.photo_detail_network_imageview);
    }

    private void setPhotoDetailsValues(ViewHolder holder, PhotoDetailsItem photoItem, int position) {
        // A null item leaves the page with only the layout's defaults and no image request.
        if (photoItem != null) {
            if (!TextUtils.isEmpty(photoItem.description)) {
                holder.photoDetailDescription.setText(Html.fromHtml(photoItem.description));
            }
            // The title is the same for every page; an empty mTitle leaves the layout's text in
            // place.
            if (!TextUtils.isEmpty(mTitle))
                holder.photoDetailTitle.setText(mTitle);
            // The third of 7 photos, at position 2, reads Photo 3 of 7.
            holder.photoDetailPhotoCount.setText(MessageFormat.format("Photo {0} of {1}", position + 1, mPhotos.size()));
            // No default image is set here, so the layout decides what shows until the load
            // completes.
            holder.photoDetailNetworkImageview.setImageUrl(photoItem.fullImage, ImageCacheManager.getInstance(mContext).getImageLoader());
        }
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    public ArrayList<PhotoDetailsItem> getPhotos() {
        return mPhotos;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged remove and rebuild every page, which is how a
        // changed details flag or title reaches pages already built.
        return POSITION_NONE;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Per-page view references; isExpanded tracks the state of that page's description for its
     * click listener.
     */
    static class ViewHolder {
        NetworkImageView photoDetailNetworkImageview;
        TextView photoDetailTitle;
        FrameLayout photoDetailsDescriptionLayout;
        RelativeLayout photoDetailsTitleLayout;
        TextView photoDetailPhotoCount;
        TextView photoDetailDescription;
        boolean isExpanded = true;
    }

    /**
     * Takes effect for pages built after the call, or for all pages once notifyDataSetChanged
     * rebuilds them.
     */
    public void setPhotoDetails(boolean shouldshow) {
        isToShowPhotoDetails = shouldshow;
    }

    /**
     * Clears the list in place before dropping it, which also empties the list held by whoever
     * passed it in; after this, getCount and instantiateItem cannot run.
     */
    public void cleanUp() {
        mInflater = null;
        if (mPhotos != null) {
            mPhotos.clear();
            mPhotos = null;
        }

    }
}
