/*
 * Drawer toggle for BaseActivity that, besides the standard hamburger handling, refreshes the
 * options menu, keeps the activity's isLeftMenuOpen flag current and sends open and close
 * analytics labelled with the current navigation title. When a drawer opened via More closes, it
 * restores the bottom-bar selection held in mLastSelectedBottomItemPos and loads that item's
 * selected icon through SelectedIconTarget.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.Api;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.utilities.Utility;

class BaseActivityDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Typed as BaseActivity so the toggle can read and write that activity's fields.
     */
    final BaseActivity activity;
    BaseActivityDrawerToggle(BaseActivity activity,
                             Activity hostActivity, DrawerLayout drawerLayout,
                             Toolbar toolbar,
                             int openDrawerContentDescRes,
                             int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        activity.invalidateOptionsMenu();
        this.activity.isLeftMenuOpen = false;
        Navigation currentNav = DataManager.INSTANCE.getNavigation(activity.mCurrentNavPos);
        if (null != currentNav && !TextUtils.isEmpty(currentNav.title)) {
            Utility.trackEvents(CricketApplication.getAppContext(), "Close",
                    "Hamburger", currentNav.title);
            this.activity.pushScreenEvent("Hamburger", "Close", currentNav.title, System.currentTimeMillis());
        }
        // If More opened the drawer and an item was selected before, that item is checked again
        // and its selected icon reloaded, posted to the nav view's queue. With no earlier
        // selection the group is made uncheckable, so no item shows as checked.
        if (this.activity.mIsMoreClicked && null != this.activity.viewBottomNav && (-1 != this.activity.mLastSelectedBottomItemPos)) {
            this.activity.viewBottomNav.post(() -> {
                this.activity.viewBottomNav.getMenu().setGroupCheckable(0, true, true);
                final Api customBottomNav = DataManager.INSTANCE.getCustomAPIObject(BaseActivity.KEY_CUSTOM_API_BOTTOM_ITEMS);
                if (customBottomNav == null || customBottomNav.items == null)
                    return;

                this.activity.viewBottomNav.getMenu().getItem(this.activity.mLastSelectedBottomItemPos).setChecked(true);
                Glide.with(this.activity).load(customBottomNav.items.get(this.activity.mLastSelectedBottomItemPos).iconSelected).into(new SelectedIconTarget(this));
            });
        } else if (this.activity.mIsMoreClicked && (-1 == this.activity.mLastSelectedBottomItemPos)) {
            this.activity.viewBottomNav.getMenu().setGroupCheckable(0, false, true);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu();
        this.activity.isLeftMenuOpen = true;
        // Open events mirror close events: both go to Utility.trackEvents and Tag Manager with the
        // navigation title as label, and are skipped when that title is empty.
        Navigation currentNav = DataManager.INSTANCE.getNavigation(activity.mCurrentNavPos);
        if (null != currentNav && !TextUtils.isEmpty(currentNav.title)) {
            Utility.trackEvents(CricketApplication.getAppContext(), "Open",
                    "Hamburger", currentNav.title);
            this.activity.pushScreenEvent("Hamburger", "Open", currentNav.title, System.currentTimeMillis());
        }
    }
}
