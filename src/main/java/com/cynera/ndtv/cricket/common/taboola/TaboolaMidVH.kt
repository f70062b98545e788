/*
 * Renders one Taboola recommendation as a list row by building its views in code inside the
 * ad_container RelativeLayout. Binding clears the container, then adds an "ad" tag label, a
 * thumbnail pinned to the right, a title below the tag and left of the thumbnail, and a branding
 * line below the title. Each created view gets a generated id, so the views that follow can place
 * themselves with RelativeLayout rules against it; this is why they are built in that order. The
 * bound item must be a TaboolaNativeFeedModel.
 */
package com.cynera.ndtv.cricket.common.taboola

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.utilities.StyledTextView
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.taboola.android.api.TBImageView
import com.taboola.android.api.TBRecommendationItem
import com.taboola.android.api.TBTextView

class TaboolaMidVH(view: View) : BaseViewHolder(view) {
    /**
     * Only the first element of dataSource is rendered; pos serves only as the row's tag.
     */
    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        setTaboolaAdsInNewsList(dataSource[0],pos)
    }
    fun setTaboolaAdsInNewsList(newsItems: BaseDataClass, position: Int) {
        itemView.setTag(position)
        // Clearing first keeps a recycled row from stacking its previous item's views under the
        // new ones.
        itemView.findViewById<RelativeLayout>(R.id.ad_container).removeAllViews()
        val context = itemView.getContext()
        val adTagView = createAdTagView(context)
        addView(adTagView)
        // The cast throws ClassCastException for any other BaseDataClass subtype. With a null
        // recommendation no thumbnail, title or branding is built, so the row shows only the ad
        // tag.
        val thumbnailView =
            if ((newsItems as TaboolaNativeFeedModel).item != null) createThumbnailView(
                context,
                newsItems.item!!
            ) else null
        addView(thumbnailView)
        var titleView: TBTextView? = null
        // The title's layout rules point at the thumbnail and tag ids, so it is built only once
        // the thumbnail exists.
        if (newsItems.item != null && thumbnailView != null) {
            titleView = createTitleView(context, newsItems.item!!, thumbnailView, adTagView)
        }
        addView(titleView)
        var brandingView: TBTextView? = null
        // Branding is anchored to the title's id, so it depends on the title having been built.
        if (newsItems.item != null && titleView != null) {
            brandingView = createBrandingView(context, newsItems.item!!, titleView)
        }
        addView(brandingView)
    }

    /**
     * Detaches the view from any current parent before adding it, because Android throws
     * IllegalStateException when a view that already has a parent is added elsewhere. Null is
     * ignored, so callers can pass optional views directly.
     */
    private fun addView(view: View?) {
        if (view != null && view.getParent() != null) {
            val parent = view.getParent() as ViewGroup
            parent.removeView(view)
        }
        if (view != null) {
            itemView.findViewById<RelativeLayout>(R.id.ad_container).addView(view)
        }
    }

    /**
     * Builds the small "ad" label, with padding_5 on left and right, white text on
     * native_ad_yellow, and the product_sans_regular font. The text size uses COMPLEX_UNIT_PX
     * because getDimension already returns the sp_10 value converted to pixels.
     */
    private fun createAdTagView(context: Context): StyledTextView {
        val view = StyledTextView(context)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        view.setPadding(
            context.resources.getDimension(com.cynera.ndtv.cricket.R.dimen.padding_5).toInt(),
            0,
            context.resources.getDimension(com.cynera.ndtv.cricket.R.dimen.padding_5).toInt(),
            0
        )
        view.setText(context.resources.getString(com.cynera.ndtv.cricket.R.string.ad))
        view.setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.cynera.ndtv.cricket.R.color.native_ad_yellow
            )
        )
        view.setTextColor(ContextCompat.getColor(context, com.cynera.ndtv.cricket.R.color.white))
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(com.cynera.ndtv.cricket.R.dimen.sp_10)
        )
        view.setCustomFont(
            context,
            context.resources.getString(com.cynera.ndtv.cricket.R.string.product_sans_regular)
        )
        // A fresh id lets the title place itself below this label and align to its left edge.
        view.setId(Utility.generateViewId())
        view.setLayoutParams(params)
        return view
    }

    /**
     * Returns null when the recommendation offers no branding view, and addView then skips it.
     * Otherwise the branding is placed under the title, left-aligned with it, in the
     * news_list_taboola_branding colour.
     */
    private fun createBrandingView(
        context: Context,
        recommendationItem: TBRecommendationItem, titleView: TBTextView
    ): TBTextView? {
        val brandingView = recommendationItem.getBrandingView(context)
        if (brandingView == null) {
            return brandingView
        }
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.BELOW, titleView.getId())
        params.addRule(RelativeLayout.ALIGN_LEFT, titleView.getId())
        brandingView.setId(Utility.generateViewId())
        brandingView.setTextColor(
            ResourcesCompat.getColor(
                context.getResources(),
                com.cynera.ndtv.cricket.R.color.news_list_taboola_branding,
                null
            )
        )
        brandingView.setTypeface(Typeface.DEFAULT)
        brandingView.setLayoutParams(params)
        return brandingView
    }

    /**
     * The title sits under the ad tag, shares the tag's left edge, and ends at the thumbnail's
     * left side with a dp_10 gap. It shows at most three lines, and longer text ends with an
     * ellipsis.
     */
    private fun createTitleView(
        context: Context, recommendationItem: TBRecommendationItem,
        thumbnailView: TBImageView, adTagView: StyledTextView
    ): TBTextView {
        val titleView = recommendationItem.getTitleView(context)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.BELOW, adTagView.getId())
        params.addRule(RelativeLayout.LEFT_OF, thumbnailView.getId())
        params.addRule(RelativeLayout.ALIGN_LEFT, adTagView.getId())
        params.rightMargin = context.resources.getDimension(com.cynera.ndtv.cricket.R.dimen.dp_10).toInt()
        titleView.setId(Utility.generateViewId())
        titleView.setTextColor(
            ResourcesCompat.getColor(
                context.getResources(),
                com.cynera.ndtv.cricket.R.color.body_text_1,
                null
            )
        )
        titleView.setTypeface(
            Typeface.createFromAsset(
                context.assets,
                "fonts/Roboto-Regular.ttf"
            )
        )
        titleView.setMaxLines(3)
        titleView.setEllipsize(TextUtils.TruncateAt.END)
        titleView.setLayoutParams(params)
        return titleView
    }

    /**
     * The thumbnail is 100 by 70 dp, the same size TaboolaNativeFeedManager asks Taboola for, and
     * is pinned to the container's right edge. The placeholder drawable is its background, so that
     * is what shows while the image is missing.
     */
    private fun createThumbnailView(
        context: Context,
        recommendationItem: TBRecommendationItem
    ): TBImageView {
        val thumbnailView = recommendationItem.getThumbnailView(context)
        val width = Utility.convertDpTOPixel(100, context)
        val height = Utility.convertDpTOPixel(70, context)
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        thumbnailView.setId(Utility.generateViewId())
        thumbnailView.setBackground(
            ContextCompat.getDrawable(
                context,
                com.cynera.ndtv.cricket.R.drawable.ic_place_holder
            )
        )
        thumbnailView.setLayoutParams(params)
        return thumbnailView
    }
}
