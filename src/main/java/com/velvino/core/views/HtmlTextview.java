package com.velvino.core.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that shows HTML from the feeds (captions, excerpts, embeds) with clickable links.
 */
public class HtmlTextview extends StyledTextView {
    public HtmlTextview(Context context) {
        super(context);
    }

    public HtmlTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomTypaFace(String fontAsset) {
        setCustomFont(getContext(), fontAsset);
    }

    /** Shows {@code html} as styled text; an empty string clears the view. */
    public void setHtmlFromString(String html, Context context) {
        if (TextUtils.isEmpty(html)) {
            setText("");
            return;
        }
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The authors named in a by-line: the text of each link, or the whole by-line's text when it
     * has no links. An empty by-line names nobody.
     */
    public List<String> getAuthorList(String byLineHtml) {
        List<String> authors = new ArrayList<>();
        if (TextUtils.isEmpty(byLineHtml)) {
            return authors;
        }
        Document byLine = Jsoup.parseBodyFragment(byLineHtml);
        for (Element link : byLine.select("a")) {
            if (!link.text().trim().isEmpty()) {
                authors.add(link.text().trim());
            }
        }
        if (authors.isEmpty() && !byLine.text().trim().isEmpty()) {
            authors.add(byLine.text().trim());
        }
        return authors;
    }
}
