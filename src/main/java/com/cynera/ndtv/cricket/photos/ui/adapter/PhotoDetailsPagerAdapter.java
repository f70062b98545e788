/*
 * Builds ViewPager pages that each show one PhotoDetailsItem: title, Photo n of m, HTML
 * description and network image. Pages are plain views inflated on demand and serve as their own
 * keys. In portrait, tapping the image opens PhotoContainerFullscreenActivity with the whole list
 * and mCurrentPos, which the owner keeps in step through updateCurrentIndexIfPageChanges. Details
 * are hidden in landscape or when mShowDetails is false. POSITION_NONE makes notifyDataSetChanged
 * rebuild every page, so such changes take effect.
 */
package com.cynera.ndtv.cricket.photos.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.photos.dto.PhotoDetailsItem;
import com.cynera.ndtv.cricket.photos.ui.PhotoContainerFullscreenActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PhotoDetailsPagerAdapter extends PagerAdapter implements Constants.PhotoConstant, View.OnClickListener, Constants.AppConstants {

    private LayoutInflater mInflater;
    private List<PhotoDetailsItem> mPhotos;
    private final Context mContext;
    /**
     * Public and read each time a page is built, so a change affects only pages instantiated
     * later.
     */
    public boolean mShowDetails = true;
    /**
     * Stays 0 until updateCurrentIndexIfPageChanges is called, so the full-screen activity opens
     * at the first photo until then.
     */
    private int mCurrentPos;

    public PhotoDetailsPagerAdapter(Context context, List<PhotoDetailsItem> photos) {
        mPhotos = photos;
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Inflated without a parent; the page is attached to the pager further down.
        View page = mInflater.inflate(R.layout.photo_details_pager_item, null);
        TextView tvPhotoTitle = (TextView) page.findViewById(R.id.title);
        TextView tvPhotoCount = (TextView) page.findViewById(R.id.count);
        TextView tvDescription = (TextView) page.findViewById(R.id.description);
        NetworkImageView imgViewPhoto = (NetworkImageView) page.findViewById(R.id.image_view);
        final PhotoDetailsItem photo = mPhotos.get(position);

        // An empty description leaves the freshly inflated text as the layout defines it.
        if (!TextUtils.isEmpty(photo.description)) {
            tvDescription.setText(Html.fromHtml(photo.description));
        }

        tvDescription.setOnClickListener(this);
        tvPhotoTitle.setText(photo.title);
        // MessageFormat fills in the one-based index: position 0 in a list of 5 reads Photo 1 of
        // 5.
        tvPhotoCount.setText(MessageFormat.format("Photo {0} of {1}", position + 1, mPhotos.size()));
        imgViewPhoto.setDefaultImageResId(R.drawable.photo_place_holder);
        imgViewPhoto.setImageUrl(photo.fullImage, ImageCacheManager.getInstance(mInflater.getContext()).getImageLoader());
        // In landscape the image gets no click listener, so the full-screen activity can only be
        // opened from portrait.
        if (Utility.getOrientation(mInflater.getContext()) == Configuration.ORIENTATION_PORTRAIT) {
            imgViewPhoto.setOnClickListener(this);
        }
        // Title, count and description are hidden together, and either condition alone is enough
        // to hide them.
        if (!mShowDetails || Utility.getOrientation(mInflater.getContext()) != Configuration.ORIENTATION_PORTRAIT) {
            tvPhotoTitle.setVisibility(View.GONE);
            tvPhotoCount.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);
        }
        ((ViewPager) container).addView(page, 0);
        page.setTag(position);
        return page;
    }


    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    public void toggleDetailsVisibility() {
        // Requires the constructor context to be an Activity, since the launch casts it; the
        // result comes back to that activity under ACTIVITY_START_REQ_CODE.
        Intent intent = new Intent(mContext, PhotoContainerFullscreenActivity.class);
        // Copied into an ArrayList because the parcelable list extra takes that type.
        intent.putParcelableArrayListExtra("intent_data_photos", new ArrayList<PhotoDetailsItem>(mPhotos));
        intent.putExtra("intent_data_selected_pos", mCurrentPos);
        ((Activity) mContext).startActivityForResult(intent, PhotoContainerFullscreenActivity.ACTIVITY_START_REQ_CODE);
    }

    public void updateCurrentIndexIfPageChanges(int currentPos) {
        mCurrentPos = currentPos;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Only the description view and the image view are registered with this listener, so these
        // two ids cover every click it receives.
        switch (id) {
            case R.id.image_view:
                toggleDetailsVisibility();
                // Launches first, then rebuilds all pages through POSITION_NONE.
                notifyDataSetChanged();
                break;
            case R.id.description:
                // Each page's own line limit tells its state. Starting in full, the first tap
                // limits the text to 3 lines with an ellipsis, and the next tap restores it in full.
                if(((TextView) v).getMaxLines() == 3) {
                    ((TextView) v).setMaxLines(Integer.MAX_VALUE);
                    ((TextView) v).setEllipsize(null);
                } else {
                    ((TextView) v).setMaxLines(3);
                    ((TextView) v).setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches its key only by identity, since instantiateItem returns the page view
        // itself as the key.
        return arg0 == arg1;
    }

}
