package com.velvino.core.electionNative.common;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseFragment;

/**
 * Base of the election screens without a Taboola feed: screen views named after the screen's
 * navigation entry and section, given by the subclass's positions.
 */
public class BaseExtendedElectionGAFragment extends BaseFragment {

    public int getNavigationPosition() {
        return 0;
    }

    public int getSectionPosition() {
        return 0;
    }

    public void sendScreenViewGAEvent() {
        sendScreenViewGAEvent(null);
    }

    public void sendScreenViewGAEvent(String label) {
        pushScreenView(this, getNavigationPosition(), getSectionPosition(), label);
    }

    /** Pushes "navigation - section" for the fragment, with " - " and the label when one is given. */
    public static void pushScreenView(Fragment fragment, int navigationPosition, int sectionPosition, String label) {
        Navigation navigation = ConfigManager.getInstance().getNavigation(navigationPosition);
        Section section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);
        String screen = (navigation != null ? navigation.getTitle() : "") + " - " + (section != null ? section.getTitle() : "");
        if (!TextUtils.isEmpty(label)) {
            screen += " - " + label;
        }
        GAAnalyticsHandler.INSTANCE.pushScreenView(fragment.getActivity(), screen, fragment.getClass().getSimpleName());
    }
}
