/*
 * Shows one quote as HTML in a light Roboto face inside a linear layout. Each constructor inflates
 * the quote layout, binds the text view and adds the inflated root, so setQuotesFromHtml and
 * setLinkClickListner can be called as soon as the view exists. Quote strings are passed through
 * ApplicationUtils.decodeString before being rendered as HTML.
 */
package com.velvino.core.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.UiUtil;

public class QuotesView extends LinearLayout {
    private View mRoot;
    private HtmlTextview mQuotesView;

    public QuotesView(Context context) {
        super(context);
        initView(context);
    }

    public QuotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuotesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QuotesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context){
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout attributes on the XML root are ignored and addView
        // applies this layout's defaults.
        mRoot = mInflater.inflate(R.layout.quotes_view,null);
        bindViews();
        addView(mRoot);

    }

    public final void bindViews(){
        mQuotesView = (HtmlTextview)mRoot.findViewById(R.id.quote_text);
        mQuotesView.setCustomTypaFace("fonts/Roboto-Light.ttf");
        UiUtil.applyDynamicFontSize(mQuotesView);
    }

    public void setLinkClickListner(BaseFragment.OnInlinelinkClickListner clickListner){
        mQuotesView.setLinkCliclListner(clickListner);
    }

    public void setQuotesFromHtml(String value){
        // Decoding happens first, so the HTML renderer sees the decoded text rather than the raw
        // input.
        mQuotesView.setHtmlFromString(ApplicationUtils.decodeString(value),getContext());
    }
}
