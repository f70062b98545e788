package com.velvino.core.share.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velvino.core.databinding.LoginPopUpItemBinding;
import com.velvino.core.share.CommentApp;
import com.velvino.core.ui.BaseFragment;

import java.util.List;

/**
 * The sign-in options of the comment login dialog; tapping one hands it to the listener.
 */
public class CustomLoginAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CommentApp> mApps;
    private final BaseFragment.onLoginItemClickListner mListener;

    public CustomLoginAdapter(Context context, List<CommentApp> apps, BaseFragment.onLoginItemClickListner listener) {
        mContext = context;
        mApps = apps;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mApps.size();
    }

    @Override
    public Object getItem(int position) {
        return mApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoginPopUpItemBinding row = LoginPopUpItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        CommentApp app = mApps.get(position);
        row.appIcon.setImageDrawable(app.icon);
        row.popUpItemTitle.setText(app.title);
        row.loginPopUp.setOnClickListener(v -> mListener.onLoginItemClicked(v, app));
        return row.getRoot();
    }
}
