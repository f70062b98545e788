package com.cynera.ndtv.cricket.gcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cynera.ndtv.cricket.gcm.dto.ListItems;

import java.util.List;

/**
 * The match types (T20, ODI, Test) whose alerts can be customised; a tap opens the type's alerts.
 */
public class CustomizeByMatchTypeAdapter extends ArrayAdapter<ListItems> {

    public CustomizeByMatchTypeAdapter(Context context, List<ListItems> matchTypes) {
        super(context, android.R.layout.simple_list_item_1, matchTypes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).title);
        return row;
    }
}
