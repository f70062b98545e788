/*
 * Renders an embedded Instagram post as a linear layout holding an inflated card: an HTML
 * description, an HTML date line with a separator line above it, an optional thumbnail loaded with
 * Glide, and a container that a parser listener fills with a video. Every constructor runs
 * initView, which inflates the card, binds its children through bindViews and then adds it, so the
 * setters below rely on those fields being set. Callers pass the post's HTML to
 * setDescAndDateLine, then an image URL or the video URLs; showInstgramVideo hides the thumbnail
 * so the video takes its place.
 */
package com.velvino.core.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UiUtil;

public class InstagramView extends LinearLayout {

    /**
     * Root of the inflated card; bindViews looks up every child view inside it.
     */
    private View mRoot;
    private HtmlTextview mDescription,mDateLine;
    private ImageView mThumbnail;
    private View mViewLine;
    /**
     * Handed to the parser listener in showInstgramVideo as the place where the video goes.
     */
    private LinearLayout mVideoContainer;
    public InstagramView(Context context) {
        super(context);
        initView(context);
    }

    public InstagramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InstagramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InstagramView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void hideViewLine(){
        mViewLine.setVisibility(GONE);
    }

    public final void hideDateLine(){
        // Null when the inflated layout has no view with the date line id, in which case this does
        // nothing.
        if (mDateLine != null)
        mDateLine.setVisibility(GONE);
    }

    public final void initView(Context context){
        LayoutInflater mInfalter = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout attributes on the XML root are ignored and addView
        // below applies this layout's default parameters.
        mRoot = mInfalter.inflate(R.layout.fb_instagram_view,null);
        // Binding must run before addView and before any setter, since every other method
        // dereferences the fields set here.
        bindViews();
        addView(mRoot);
    }

    public final void bindViews(){
        mDescription = (HtmlTextview)mRoot.findViewById(R.id.description);
        mDateLine = (HtmlTextview) mRoot.findViewById(R.id.date_line);
        mThumbnail = (ImageView) mRoot.findViewById(R.id.post_image);
        // The thumbnail starts hidden; only setInstagramImage with a non-empty URL shows it.
        mThumbnail.setVisibility(GONE);
        mVideoContainer = (LinearLayout) mRoot.findViewById(R.id.fb_video_container);
        mViewLine = mRoot.findViewById(R.id.view_line);

        UiUtil.applyDynamicFontSize(mDescription);
        UiUtil.applyDynamicFontSize(mDateLine);
        // Grey placeholder background stays until setBackGroundToContainer swaps in the boxed card
        // background.
        this.setBackgroundResource(R.drawable.ic_grey_placeholder);
    }

    public void setBackGroundToContainer(){
        this.setBackgroundResource(R.drawable.fb_instagram_view_box);
    }

    // The first <p> paragraph is the description, everything after it is the date line.
    public void setDescAndDateLine(String value){
        if (value != null){
            // Input with no closing paragraph tag leaves both text views untouched. Example: for
            // "<p>Hi</p>by staff", startIndex is 0 and endIndex is 5, so the description gets
            // "<p>Hi</p>" (end plus 4, the closing tag's length) and the date line gets "by
            // staff".
            if (value.contains("<p") && value.contains("</p>")){
                int startIndex = value.indexOf("<p");
                // Searching from startIndex finds the first closing tag after the opening one; any
                // text before the first "<p" is dropped.
                int endIndex = value.indexOf("</p>", startIndex);
                mDescription.setHtmlFromString(value.substring(startIndex,endIndex+4),getContext());
                String dateLine = value.substring(endIndex+4);
                if (!TextUtils.isEmpty(dateLine)){
                    mDateLine.setHtmlFromString(dateLine,getContext());
                }else {
                    // With nothing after the paragraph, both the separator and the date line are
                    // hidden rather than left empty.
                    hideViewLine();
                    hideDateLine();
                }
            }
        }

    }

    public void setInstagramImage(String mImageUrl){
        System.out.println("3. Insta Images :"+mImageUrl);
        // A null or empty URL takes the else branch and hides the thumbnail, so a reused view does
        // not keep showing an earlier image.
        if (!TextUtils.isEmpty(mImageUrl) && mRoot.getContext() != null) {
            mThumbnail.setVisibility(VISIBLE);
            // Glide is bound to the application object rather than the view's context, so the
            // request is not tied to an activity lifecycle; DiskCacheStrategy.RESOURCE caches the
            // decoded image rather than the source data.
            Glide.with(NdtvApplication.getApplication())
                    .load(mImageUrl)
                    .apply(new RequestOptions()
                            .placeholder(ContextCompat.getDrawable(NdtvApplication.getApplication(), R.drawable.ic_grey_placeholder))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.e("TAG", "Error loading image"+(e != null ? e.getCauses() : null));
                            Log.e("TAG", "onLoadFailed() called with: e = [" + e + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");
                            // Returning false from both callbacks lets Glide go on with its own
                            // handling of the target; the listener only logs failures.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into((ImageView) mThumbnail);

        }else{
            mThumbnail.setVisibility(GONE);
        }
    }

    public void setLinkClickListener(BaseFragment.OnInlinelinkClickListner listner){
        // Both text views share one listener, so links in either reach the same handler.
        mDescription.setLinkCliclListner(listner);
        mDateLine.setLinkCliclListner(listner);
    }

    public void showCustomViews(){
        // Reverses hideViewLine, which setDescAndDateLine calls when there is no text after the
        // paragraph.
        mViewLine.setVisibility(VISIBLE);
    }


    public void showInstgramVideo(String instagramVideoUrl, String instagramVideoPermalink,int position, BaseFragment.HtmlParserListner htmlParserListner) {
        // Any null argument makes this a no-op, leaving the container and thumbnail as they were;
        // the position is passed straight through to the listener.
        if(instagramVideoUrl != null && instagramVideoPermalink != null && htmlParserListner != null) {
            mVideoContainer.setVisibility(View.VISIBLE);
            mThumbnail.setVisibility(View.GONE);
            htmlParserListner.addInstagramVideo(instagramVideoUrl,instagramVideoPermalink,position,mVideoContainer);
        }
    }
}
