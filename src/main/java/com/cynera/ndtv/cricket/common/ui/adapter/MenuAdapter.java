/*
 * Backs the drawer list with an ArrayAdapter of LeftMenu entries and binds each row's title and
 * its icon, loaded through Glide. setSelectedIndex moves the highlight and forces every visible
 * row to rebind.
 */
package com.cynera.ndtv.cricket.common.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer rows: each navigation entry's icon and title. The selected row shows its selected icon
 * and the highlight colour.
 */
public class MenuAdapter extends ArrayAdapter<LeftMenu> {

    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int mSelectedIndex = -1;

    public MenuAdapter(Activity activity, List<LeftMenu> menuList) {
        // A null list becomes an empty one, giving a count of 0 instead of a crash.
        super(activity, R.layout.left_menu_item, menuList == null ? new ArrayList<>() : menuList);
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both the text colour and the icon are set again
        // below, so no highlight carries over from the row's previous position.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.left_menu_item, parent, false);
        LeftMenu menu = getItem(position);
        boolean selected = position == mSelectedIndex;
        TextView title = row.findViewById(R.id.menu_title_tv);
        title.setText(menu.title);
        title.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.selected_menu_item : R.color.body_text_1));
        ImageView icon = row.findViewById(R.id.menu_icon_iv);
        // A selected row falls back to the plain icon when it has no selected icon.
        Glide.with(icon.getContext()).load(selected && menu.iconSelected != null ? menu.iconSelected : menu.icon).into(icon);
        return row;
    }
}
