package com.velvino.core.utils;

import android.text.TextUtils;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom menu of core's screens: the items of the "bottommenu" custom API (on when its status
 * is "1"), each opening the navigation entry of the same title. Item ids are their positions.
 */
public class BottomBarNavigationUtility {

    private static final String BOTTOM_MENU_API = "bottommenu";

    private String mCurrentTitle;

    public static BottomBarNavigationUtility getNewInstance() {
        return new BottomBarNavigationUtility();
    }

    public static boolean isBottomBarEnable() {
        Api api = ConfigManager.getInstance().getCustomApiObj(BOTTOM_MENU_API);
        return api != null && "1".equals(api.getStatus()) && api.getMenuItems() != null && !api.getMenuItems().isEmpty();
    }

    /** Title of the screen being shown; its item is checked when the menu is built. */
    public void setCurrentTitle(String title) {
        mCurrentTitle = title;
    }

    public List<String> getMenuTitleList() {
        List<String> titles = new ArrayList<>();
        Api api = ConfigManager.getInstance().getCustomApiObj(BOTTOM_MENU_API);
        if (api != null && api.getMenuItems() != null) {
            for (MenuItem item : api.getMenuItems()) {
                titles.add(item.title);
            }
        }
        return titles;
    }

    public void createBottomBarFromConfig(BottomNavigationView bottomBar, boolean showLabels) {
        Menu menu = bottomBar.getMenu();
        menu.clear();
        List<String> titles = getMenuTitleList();
        for (int i = 0; i < titles.size() && i < bottomBar.getMaxItemCount(); i++) {
            menu.add(Menu.NONE, i, i, titles.get(i)).setIcon(R.drawable.ic_place_holder)
                    .setChecked(!TextUtils.isEmpty(mCurrentTitle) && mCurrentTitle.equalsIgnoreCase(titles.get(i)));
        }
        bottomBar.setLabelVisibilityMode(showLabels
                ? BottomNavigationView.LABEL_VISIBILITY_LABELED : BottomNavigationView.LABEL_VISIBILITY_UNLABELED);
    }
}
