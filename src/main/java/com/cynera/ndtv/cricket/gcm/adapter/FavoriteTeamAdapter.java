package com.cynera.ndtv.cricket.gcm.adapter;

import android.content.Context;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.gcm.dto.ListItems;

import java.util.List;

/**
 * The favourite teams, each with a check box. While match alerts are off the boxes show unticked.
 */
public class FavoriteTeamAdapter extends TypeCategoriesAdapter {

    private boolean mShowSelection;

    public FavoriteTeamAdapter(Context context, List<ListItems> teams, boolean showSelection) {
        super(context, teams, R.layout.favorite_team_row, R.id.type_checkbox);
        mShowSelection = showSelection;
    }

    /** True shows each team's own tick, false shows every box unticked. */
    public void setCheckBoxsUnselected(boolean showSelection) {
        mShowSelection = showSelection;
        notifyDataSetChanged();
    }

    @Override
    protected boolean isShownChecked(ListItems item) {
        return mShowSelection && item.isChecked;
    }
}
