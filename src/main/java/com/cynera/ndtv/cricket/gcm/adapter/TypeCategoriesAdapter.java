package com.cynera.ndtv.cricket.gcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.gcm.dto.ListItems;

import java.util.List;

/**
 * The notification types, each with a switch showing whether it is on; the screen toggles a type
 * when its row is tapped.
 */
public class TypeCategoriesAdapter extends ArrayAdapter<ListItems> {

    private final int mRowLayout;
    private final int mToggleId;

    public TypeCategoriesAdapter(Context context, List<ListItems> types) {
        this(context, types, R.layout.notification_type_row, R.id.type_togglebutton);
    }

    /** Rows of the given layout, whose title is type_title and whose tick is the toggle given. */
    protected TypeCategoriesAdapter(Context context, List<ListItems> items, int rowLayout, int toggleId) {
        super(context, rowLayout, items);
        mRowLayout = rowLayout;
        mToggleId = toggleId;
    }

    /** Whether the row of the item shows ticked. */
    protected boolean isShownChecked(ListItems item) {
        return item.isChecked;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(mRowLayout, parent, false);
        ListItems item = getItem(position);
        ((TextView) row.findViewById(R.id.type_title)).setText(item.title);
        ((CompoundButton) row.findViewById(mToggleId)).setChecked(isShownChecked(item));
        return row;
    }
}
