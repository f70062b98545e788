/*
 * Serves as the base for the extended infographic tabs. onCreate copies the launch arguments into
 * fields that subclasses read through getters. onResume requests a banner ad for the stored
 * navigation and section positions, and onPause hides the banner and the soft keyboard.
 * sendScreenViewGAEvent builds the analytics screen name from the three stored titles. Until
 * onCreate runs, the getters return null or 0.
 */
package com.velvino.core.electionNative.infographics.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;

public class BaseExtendedInfographicsFragment extends TaboolaElectionFragment {
    private String dataURL;
    private String itemType;
    /**
     * This field is public and also returned by the overridden getter; it is 0 when the argument
     * is missing.
     */
    public int navigationPosition;
    private String navigationTitle;
    public int sectionPosition;
    private String sectionTitle;
    private String sponsors;
    private String statusColor;
    private String statusColorInner;
    private String tabTitle;

    public String getDataURL() {
        return this.dataURL;
    }

    public String getItemType() {
        return this.itemType;
    }

    @Override
    public int getNavigationPosition() {
        return this.navigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return this.sectionPosition;
    }

    public String getSponsors() {
        return this.sponsors;
    }

    public String getStatusColor() {
        return this.statusColor;
    }

    public String getStatusColorInner() {
        return this.statusColorInner;
    }

    public String getTabTitle() {
        return this.tabTitle;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Missing keys fall back to 0 for positions and null for strings; a null title later
            // prints as "null" in screen names.
            this.navigationPosition = getArguments().getInt("navigation_position", 0);
            this.sectionPosition = getArguments().getInt("section_position", 0);
            this.navigationTitle = getArguments().getString("navigation_title", null);
            this.sectionTitle = getArguments().getString("section_name", null);
            this.tabTitle = getArguments().getString("tab_title", null);
            this.itemType = getArguments().getString("item_type", null);
            this.dataURL = getArguments().getString("data_url", null);
            this.statusColor = getArguments().getString("status_color", null);
            this.statusColorInner = getArguments().getString("status_color_inner", null);
            this.sponsors = getArguments().getString("sponsors", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideBannerIf();
        // The keyboard is hidden only when the activity still exists and some view holds focus,
        // because the focused view's window token is required.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            View currentFocus = getActivity().getCurrentFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String simpleName = getClass().getSimpleName();
        Log.d(TAG, simpleName + " Navigation position: " + this.navigationPosition);
        Log.d(TAG, simpleName + " Section position: " + this.sectionPosition);
        // The banner placement follows the positions read in onCreate; the remaining arguments are
        // fixed constants.
        loadBannerAd(this.navigationPosition, this.sectionPosition, "www.news-portal.example/elections", false, -1, false, false, false);
    }

    @Override
    public void sendScreenViewGAEvent(String str) {
        // A null or empty suffix gives "navigation - section - tab". Otherwise the suffix is
        // appended, so "Results", "State", "Age" and "male" give "Results - State - Age - male".
        if (TextUtils.isEmpty(str)) {
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), String.format("%s - %s - %s", new Object[]{this.navigationTitle, this.sectionTitle, this.tabTitle}), "");
        } else {
            GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), String.format("%s - %s - %s - %s", new Object[]{this.navigationTitle, this.sectionTitle, this.tabTitle, str}), "");
        }
    }
}
