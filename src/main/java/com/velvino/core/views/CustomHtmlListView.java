/*
 * Renders one list entry: a LinearLayout that inflates a layout holding an HTML-capable text view,
 * an index label and a bullet image, then shows the entry as an ordered item (index visible,
 * bullet gone) or an unordered item (bullet visible, index gone). Every constructor calls
 * initView, which inflates and binds the child views before attaching them, so the getters and
 * setters rely on those fields being set.
 */
package com.velvino.core.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;

public class CustomHtmlListView extends LinearLayout {

    private View mRoot;
    private HtmlTextview mList;
    private TextView mListIndex;
    private AppCompatImageView mBullet;


    public CustomHtmlListView(Context context) {
        super(context);
        initView(context);
    }

    public CustomHtmlListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomHtmlListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomHtmlListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        final LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own layout params are not applied
        // against this view; the root is added as this view's only child after binding.
        mRoot = mInflater.inflate(R.layout.custom_list_view, null);
        bindViews();
        this.addView(mRoot);

    }

    public final void bindViews() {
        mList = (HtmlTextview) mRoot.findViewById(R.id.unordered_list);
        mListIndex = (TextView) mRoot.findViewById(R.id.list_index);
        mBullet= (AppCompatImageView) mRoot.findViewById(R.id.bullet);
        // The typeface path is passed to HtmlTextview as given, so each item uses that font.
        mList.setCustomTypaFace("fonts/product_sans_regular.ttf");
    }

    public HtmlTextview getList() {
        return mList;
    }

    public TextView getListIndex() {
        return mListIndex;
    }

    public void hideBullet() {
        if (mBullet != null) {
            mBullet.setVisibility(GONE);
        }
    }

    public void hideListIndex() {
        if (mListIndex != null) {
            mListIndex.setVisibility(GONE);
        }
    }

    public void setLinkClickListner(BaseFragment.OnInlinelinkClickListner listner) {
        if (getContext() != null) {
            mList.setLinkCliclListner(listner);
        }
        // The text size is applied even when the context check fails, so this call always resets
        // the text to the native description size.
        mList.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.native_description_size));
    }

    public void setListSize(){
        mList.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium));
        // The cast requires the bullet's parent in the inflated layout to be a FrameLayout; any
        // other parent type throws ClassCastException here.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mBullet.getLayoutParams();
        // Left margin is zero, top comes from the categories padding, and right and bottom both
        // use the bullet margin.
        param.setMargins(0, (int) getResources().getDimension(R.dimen.settings_categories_padding), (int) getResources().getDimension(R.dimen.bullet_list_margin), (int) getResources().getDimension(R.dimen.bullet_list_margin));
        mBullet.setLayoutParams(param);
    }

    public void setListnerToTextview(int pos,OnClickListener listener){

        // A null listener leaves both the click handler and the tag unchanged.
        if(listener!=null){
            mList.setOnClickListener(listener);
            mList.setTag(pos);
        }

    }

    public void setOrderedList(String text, int value) {
        if (getContext() != null) {
            mList.setLineSpacing(10, 1);
            mList.setHtmlFromString(text, getContext());
            // The label is the number followed by a dot, so a value of 3 shows "3.".
            mListIndex.setText((value) + ".");
            hideBullet();
            showListIndex();
        }
    }

    public void setUnorderedList(String text) {
        // Unlike setOrderedList, this runs without checking getContext() first.
        mList.setLineSpacing(10, 1);
        mList.setHtmlFromString(text, getContext());
        hideListIndex();
        showBullet();
    }


    public void showBullet() {
        if (mBullet != null) {
            mBullet.setVisibility(VISIBLE);
        }
    }

    public void showListIndex() {
        if (mListIndex != null) {
            mListIndex.setVisibility(VISIBLE);
        }
    }
}
