package com.velvino.core.nativedetail.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.QuotesView;
import com.velvino.core.views.TweetViewContainer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Builds the views of a native story's body: paragraphs, list items, quotes and embed
 * containers, each appended to the story's container in document order.
 */
public class HtmlUiUtils {

    /** Story text follows the user's font size; the given views are sized the same way. */
    public static void applyDynamicFontSize(View... views) {
        UiUtil.applyDynamicFontSize(views);
    }

    /** Appends a paragraph of HTML text; blank text adds nothing. */
    public static HtmlTextview createDynamicTextview(Context context, LinearLayout linearLayout, String description,
                                                     int position, BaseFragment.OnInlinelinkClickListner listener) {
        if (context == null || linearLayout == null || !UiUtil.isViewCanBeVisible(Jsoup.parse(description).text())) {
            return null;
        }
        HtmlTextview textView = createTextView(context, description, listener);
        linearLayout.addView(textView);
        return textView;
    }

    /** Appends "rank. item" for an ordered list item. */
    public static void createOrderedTextView(Context context, LinearLayout linearLayout, String listText, int rank,
                                             int position, BaseFragment.OnInlinelinkClickListner listener) {
        linearLayout.addView(createTextView(context, rank + ". " + listText, listener));
    }

    public static void createBulletsTextView(Context context, LinearLayout linearLayout, String bulletText, int position,
                                             BaseFragment.OnInlinelinkClickListner listener) {
        createBulletsTextView(context, linearLayout, bulletText, position, 0, listener);
    }

    /** Appends "• item", with the given space below it. */
    public static void createBulletsTextView(Context context, LinearLayout linearLayout, String bulletText, int position,
                                             int marginBottom, BaseFragment.OnInlinelinkClickListner listener) {
        HtmlTextview textView = createTextView(context, "&#8226; " + bulletText, listener);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.bottomMargin = marginBottom;
        params.leftMargin += (int) context.getResources().getDimension(R.dimen.bullet_list_margin);
        linearLayout.addView(textView);
    }

    public static void createQuotesTextview(Context context, LinearLayout linearLayout, String quotesText,
                                            BaseFragment.OnInlinelinkClickListner listener) {
        QuotesView quotesView = new QuotesView(context);
        quotesView.setLayoutParams(UiUtil.getLinearLayoutParams());
        quotesView.setQuotesFromHtml(quotesText);
        quotesView.setLinkClickListner(listener);
        linearLayout.addView(quotesView);
    }

    /** An empty container for an embedded tweet, appended to the story. */
    public static TweetViewContainer createTwitterViewContainer(Context context, LinearLayout linearLayout) {
        TweetViewContainer container = new TweetViewContainer(context);
        container.setLayoutParams(UiUtil.getLinearLayoutParams());
        linearLayout.addView(container);
        return container;
    }

    /** The HTML without the "related" blocks (divs whose class names "rel") that stories carry. */
    public static String removeNdtvRelDivs(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        Document document = Jsoup.parseBodyFragment(html);
        document.select("div.rel").remove();
        return document.body().html();
    }

    private static HtmlTextview createTextView(Context context, String html, BaseFragment.OnInlinelinkClickListner listener) {
        HtmlTextview textView = new HtmlTextview(context);
        LinearLayout.LayoutParams params = UiUtil.getLinearLayoutParams();
        params.leftMargin = (int) context.getResources().getDimension(R.dimen.native_desc_margin_left);
        params.rightMargin = (int) context.getResources().getDimension(R.dimen.native_desc_margin_right);
        textView.setLayoutParams(params);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.native_description_size));
        textView.setTextColor(UiUtil.getColorWrapper(context, R.color.native_story_text));
        textView.setHtmlFromString(html, context);
        // Selectable text takes its own movement method, so the links' one is set after it.
        textView.setTextIsSelectable(true);
        textView.setLinkCliclListner(listener);
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
        return textView;
    }
}
