/*
 * Shows an embedded social post inside this LinearLayout. Every constructor inflates a layout
 * holding a description, thumbnail, video container, date line, divider and button, then binds
 * those views. Callers fill the view with setDescAndDateLine, setFbImage and showFacebookVideo,
 * and collapse parts of it with the hide methods. A button click hands the stored post URL to the
 * inline-link listener, so setFacebookPostUrl or setLinkClickListner must run first for a click to
 * do anything.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.UiUtil;

/**
 * Custom view for displaying facebook url posts
 */
public class CustomFacebookView extends LinearLayout implements View.OnClickListener {

    private HtmlTextview mDescription;
    private HtmlTextview mDateLine;
    private ImageView mThumbnail;
    private View mRoot;
    private LinearLayout  mVideoContainer;
    private Button mFacebookBtn;
    /**
     * Only setFacebookPostUrl writes this, and onClick forwards it to the listener.
     */
    private String mPostUrl;
    /**
     * Written by both setFacebookPostUrl and setLinkClickListner, and whichever runs last wins.
     */
    private BaseFragment.OnInlinelinkClickListner mInlineLinkListner;
    private View mViewLine;

    public CustomFacebookView(Context context) {
        super(context);
        initView(context);
    }

    public CustomFacebookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomFacebookView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomFacebookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void setDateLine(String dateLine) {
        // A null date line hides both the divider and the date line, so no lone divider is left
        // behind.
        if ( dateLine != null && getContext() != null ) {
            mDateLine.setHtmlFromString(ApplicationUtils.decodeString(dateLine),getContext());
        }else{
            hideDivider();
            hideDateLine();
        }
    }

    public final String buildAnchorHtml(String postData, String postUrl) {
        // Inputs are concatenated as they are: ("Hi", "u") gives <a href="u">Hi</a>.
        return "<a href=\"" + postUrl + "\">" + postData + "</a>";
    }

    /**
     * Unlike hideDividerIfPresent, this does not null-check, so it relies on bindViews having run.
     */
    public final void hideDivider() {
        mViewLine.setVisibility(View.GONE);
    }

    public final void hideDateLine() {

        if ( mDateLine != null ) {
            mDateLine.setVisibility(View.GONE);
        }
    }

    public final void hideDescription() {
        if ( mDescription != null ) {
            mDescription.setVisibility(View.GONE);
        }
    }

    public final void hideThumbnail() {
        if ( mThumbnail != null ) {
            mThumbnail.setVisibility(View.GONE);
        }
    }

    public final void hideVideoContainer() {
        if ( mVideoContainer != null ) {
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    public final void hideDividerIfPresent() {
        if (mViewLine != null) {
            mViewLine.setVisibility(View.GONE);
        }
    }

    public final void initView(Context context) {
        // Inflates the Xml layout
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout_ attributes are not applied. addView then
        // attaches it with this LinearLayout's default parameters.
        mRoot = inflater.inflate(R.layout.fb_instagram_view, null);
        // Must follow inflation because every lookup goes through mRoot.
        bindViews();
        addView(mRoot);
    }

    /**
     * The button is left as it is.
     */
    public void hideAllViews() {
        hideDescription();
        hideThumbnail();
        hideVideoContainer();
        hideDateLine();
        hideDividerIfPresent();
    }

    public void hideVideoImageViews () {
        // Both views are hidden together, or neither is hidden if either is missing.
        if ( getContext() != null && mThumbnail != null && mVideoContainer != null ){
            mThumbnail.setVisibility(View.GONE);
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    public final void bindViews() {
        mDescription = (HtmlTextview) mRoot.findViewById(R.id.description);
        mThumbnail = (ImageView) mRoot.findViewById(R.id.post_image);
        mVideoContainer = (LinearLayout) mRoot.findViewById(R.id.fb_video_container);
        mDateLine = (HtmlTextview) mRoot.findViewById(R.id.date_line);
        mViewLine = mRoot.findViewById(R.id.view_line);
        mDescription.setCustomTypaFace("fonts/Roboto-Light.ttf");
        mFacebookBtn = (Button) mRoot.findViewById(R.id.facebook_btn);
        UiUtil.applyDynamicFontSize(mDescription);
        UiUtil.applyDynamicFontSize(mDateLine);
        // The grey placeholder stays until removePlaceholder or setBackGroundToContainer replaces
        // it.
        setBackgroundResource(R.drawable.ic_grey_placeholder);
        mFacebookBtn.setOnClickListener(this);
    }

    public final void notifyEmbedLinkClicked(String feedInfo) {
        // Does nothing when either the URL or the listener is null.
        if ( feedInfo != null && mInlineLinkListner != null ){
            mInlineLinkListner.onEmbedLinkClicked(feedInfo);
        }
    }

    @Override
    public void onClick(View v) {
        notifyEmbedLinkClicked(mPostUrl);
    }

    /**
     * Removes the placeholder background.
     */
    public void removePlaceholder() {
        // Resource id 0 clears the background.
        setBackgroundResource(0);
    }

    /**
     * Background will be set to a border layout to show like true facebook post.
     */
    public void setBackGroundToContainer() {
        setBackgroundResource(R.drawable.fb_instagram_view_box);
    }

    /**
     * Filters the Html text and set the likes , comment and share in date line
     * @param text Facebook html text
     * @param message Message field
     * @param caption caption field
     * @param postUrl url of the post
     */
    public void setDescAndDateLine(String text, String message, String caption, String postUrl) {
        //Filter the html text to show like , comment and share count for link.
        if ( getContext() != null  ) {
            int startPosition;
            // Cases are tried in order: an HTML paragraph, then message, then caption, then a
            // blockquote. text must be non-null because it is checked first even when message is
            // given. If no case matches, nothing changes.
            if ( text.contains("<p>") && text.contains("</p>") ){
                startPosition = text.indexOf("<p>");
                int endPosition = text.indexOf("</p>", startPosition);
                // Text inside the first paragraph becomes the linked description (+3 skips the
                // opening tag), and everything from its closing tag onward becomes the date line.
                // For "<p>Hi</p> 5 likes", the description links Hi and the date line gets "</p> 5
                // likes". A </p> must follow the first <p>, otherwise endPosition is -1 and
                // substring throws.
                setDescription(buildAnchorHtml(text.substring(startPosition + 3, endPosition), postUrl), getContext());
                setDateLine(text.substring(endPosition));
            }else if (message != null ) {
                setDescription(buildAnchorHtml(message, postUrl), getContext());
                //Hide the date line for message posts
                hideDivider();
                hideDateLine();
            }else if (caption != null ) {
                setDescription(buildAnchorHtml(caption, postUrl), getContext());
                // Caption posts also get no date line or divider.
                hideDateLine();
                hideDivider();
            }else if (text.contains("<blockquote")) {
                int blockQuoteStartPosition = text.indexOf("<blockquote");
                // Everything after the first > following the tag opening becomes the date line,
                // and the description is hidden. For "<blockquote class=x>Text", the date line is
                // "Text".
                int contentStart = text.indexOf(">" ,blockQuoteStartPosition);
                //Hide the description
                if ( mDescription != null ) {
                    mDescription.setVisibility(View.GONE);
                }
                setDateLine(text.substring(contentStart + 1));
            }
        }
    }

    public void setDescription(String description, Context context) {

        // A null description or context leaves the current text untouched.
        if (description != null && context != null) {

            mDescription.setHtmlFromString(ApplicationUtils.decodeString(description), context);
        }
    }

    public void setFacebookPostUrl(String postUrl,BaseFragment.OnInlinelinkClickListner listener) {
        this.mPostUrl = postUrl;
        this.mInlineLinkListner = listener;
    }

    public void setFbImage(String imageUrl) {
        System.out.println("3. Facebook Images :" + imageUrl);
        // A null or empty URL hides the thumbnail. Otherwise the thumbnail is shown and loaded by
        // Glide, with the grey placeholder while loading and the decoded resource cached on disk.
        if (!TextUtils.isEmpty(imageUrl) && mRoot.getContext() != null) {
            mThumbnail.setVisibility(View.VISIBLE);
            Glide.with(mRoot.getContext()).load(imageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_grey_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.e("TAG", "Error loading image" + (e != null ? e.getCauses() : null));
                            Log.e("TAG", "onLoadFailed() called with: e = [" + e + "], model = [" + model + "], target = [" + target + "], isFirstResource = [" + isFirstResource + "]");
                            // Returning false lets Glide go on with its default handling of the
                            // failure; this listener only logs.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the image into mThumbnail itself.
                            return false;
                        }
                    })
                    .into(mThumbnail);
        }else{
            mThumbnail.setVisibility(View.GONE);
        }
    }

    public void setLinkClickListner(BaseFragment.OnInlinelinkClickListner listener) {
        this.mInlineLinkListner = listener;
    }

    /**
     * Shows the divider between the social and date lines.
     */
    public void showCustomViews() {
        // Only the divider is made visible.
        mViewLine.setVisibility(View.VISIBLE);
    }

    public void showFacebookBtn() {
        if ( mFacebookBtn != null ) {
            mFacebookBtn.setVisibility(View.VISIBLE);
        }
    }

    public void showFacebookVideo(String videoUrl, int position ,BaseFragment.HtmlParserListner listener) {
        if ( videoUrl != null && listener != null ) {
            // Needs both a URL and a listener. The container is made visible before it is handed
            // to the listener along with the position, so the listener can add the video into it.
            mVideoContainer.setVisibility(View.VISIBLE);
            listener.addFacebookVideo(videoUrl,position, mVideoContainer);
        }
    }
}
