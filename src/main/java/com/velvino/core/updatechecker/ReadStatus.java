package com.velvino.core.updatechecker;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.utils.UiUtil;

/**
 * Looks up a story's read state off the main thread, then colours its row: a read story greys
 * its title, subline and opinion title; an unread one keeps the title in the normal colour.
 * Parameters: title view, story id, subline view, opinion title view (the last two may be null).
 */
public class ReadStatus extends AsyncTask<Object, Void, Boolean> {

    private final Context mContext;
    private TextView mTitle;
    private TextView mSubline;
    private TextView mOpinionTitle;

    public ReadStatus(Context context) {
        mContext = context;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        mTitle = (TextView) params[0];
        mSubline = (TextView) params[2];
        mOpinionTitle = (TextView) params[3];
        return ContentProviderUtils.IsItemRead(mContext, (String) params[1]);
    }

    @Override
    protected void onPostExecute(Boolean isRead) {
        int color = UiUtil.getColorWrapper(mContext, isRead ? R.color.body_text_3 : R.color.body_text_1);
        mTitle.setTextColor(color);
        if (isRead) {
            for (TextView view : new TextView[]{mSubline, mOpinionTitle}) {
                if (view != null) {
                    view.setTextColor(color);
                }
            }
        }
    }
}
