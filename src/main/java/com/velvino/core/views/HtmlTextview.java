package com.velvino.core.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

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
        // Keeps the link handling setLinkCliclListner installed, whichever was called first.
        if (!(getMovementMethod() instanceof LinkMovementMethod)) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** Opens {@code url} outside the app, in whatever app handles it (usually the browser). */
    public static void openExternalLinks(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            NdtvApplication.getApplication().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.LOGE("HtmlTextview", "No app opens " + url);
        }
    }

    /**
     * Links tapped in the text go to the listener: app links as deep links, others as story
     * links; without a listener they open as usual.
     */
    public void setLinkCliclListner(final BaseFragment.OnInlinelinkClickListner listener) {
        setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
                    int offset = widget.getOffsetForPosition(event.getX(), event.getY());
                    URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
                    if (links.length > 0) {
                        String url = links[0].getURL();
                        if (ConfigManager.getInstance().getDeeplinkCategory(url) != null) {
                            listener.onDeeplinkStoryClicked(url);
                        } else {
                            listener.onWapStoryLinkClicked(url);
                        }
                        return true;
                    }
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        });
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
