/*
 * Shows a list of login choices built from CommentApp entries and passes a tap on any row to the
 * fragment's login listener. getView hands each row to createItemView. It inflates a new row or
 * reuses a recycled one through the ViewHolder stored as the row's tag, then calls bindItem to
 * fill it in. Each row's clickable container carries its list position as a tag, so onClick can
 * look the entry up again.
 */
package com.velvino.core.share.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.share.CommentApp;
import com.velvino.core.ui.BaseFragment;

import java.util.List;

/**
 * The adapter itself acts as the click listener for every row container.
 */
public class CustomLoginAdapter extends ArrayAdapter<CommentApp> implements View.OnClickListener {
    private final LayoutInflater mInflator;
    private BaseFragment.onLoginItemClickListner mListener;
    private Context mContext;

    public CustomLoginAdapter(Context context, List<CommentApp> apps, BaseFragment.onLoginItemClickListner _listener) {
        // The resource id is 0 because rows are inflated here rather than by ArrayAdapter's
        // default view.
        super(context, 0, apps);
        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mListener = _listener;
        mContext = context;

    }

    public final View createItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            convertView = mInflator.inflate(R.layout.login_pop_up_item, parent, false);

            holder = new ViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.pop_up_item_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.container = (LinearLayout) convertView.findViewById(R.id.login_pop_up);
            // The listener is attached only when a row is first inflated, and recycled rows keep
            // it.
            holder.container.setOnClickListener(this);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        final CommentApp item = getItem(position);

        // The position is set on every bind, recycled rows included, so the tag always matches the
        // entry now shown; onClick reads it back.
        holder.container.setTag(position);

        // A null item skips binding, so the row keeps whatever it showed before.
        if (item != null) {
            bindItem(holder, item);
        }

        return convertView;
    }

    public final void bindItem(ViewHolder holder, final CommentApp item) {
        holder.icon.setBackground(item.icon);
        // Package names are compared ignoring case. Three fixed names each get their own string
        // resource, and any other name gets the anonymous label.
        if (item.packageName.equalsIgnoreCase("com.google.android.apps.plus")) {
            holder.title.setText(mContext.getString(R.string.google));
        } else if (item.packageName.equalsIgnoreCase("com.facebook.katana")) {
            holder.title.setText(mContext.getString(R.string.facebook));
        } else if (item.packageName.equalsIgnoreCase("com.twitter.android")) {
            holder.title.setText(mContext.getString(R.string.twitter));
        } else {
            holder.title.setText(mContext.getString(R.string.anonymous));
        }
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        return createItemView(position, convertView, parent);
    }

    public static class ViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout container;
    }

    @Override
    public void onClick(View v) {
        int position = ((Integer) v.getTag()).intValue();

        // With no listener, taps do nothing.
        if (null != mListener) {

            mListener.onLoginItemClicked(v, getItem(position));
        }

    }
}
