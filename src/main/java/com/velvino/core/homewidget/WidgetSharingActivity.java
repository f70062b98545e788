/*
 * Shares a news item from the home widget without a screen of its own. onCreate reads a parcelable
 * NewsItems from the "homewidget_newsitem" extra and copies its title, link, id and category into
 * a ShareItem. It hands that to ShareUtil.shareHomeWidgetItem and finishes at once; a returned
 * result also just finishes.
 */
package com.velvino.core.homewidget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.share.ShareItem;
import com.velvino.core.ui.uiUtil.ShareUtil;

public class WidgetSharingActivity extends Activity{
    private NewsItems mNewsItem;
    private int RQ_GCM = 2000;
    private String deeplinkId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is locked only on versions before Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        loadNewsItem();
        // Must run after loadNewsItem, since sharing reads the mNewsItem field that it fills.
        shareNewsItem();
    }

    public final void loadNewsItem(){
        if(getIntent() !=null){
            mNewsItem = getIntent().getParcelableExtra("homewidget_newsitem");
        }
    }

    public final void shareNewsItem() {
        ShareItem shareItem = new ShareItem();
        shareItem.title = mNewsItem.title;
        shareItem.link = mNewsItem.link ;
        shareItem.itemID = mNewsItem.id;
        shareItem.category = mNewsItem.category;
        ShareUtil.shareHomeWidgetItem(WidgetSharingActivity.this, shareItem);
        // Finishes right after handing off the share, so the activity never stays on screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
