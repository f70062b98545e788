package com.velvino.core.electionNative.utils;

import com.velvino.core.ui.BaseFragment;

/**
 * Base of the screens that show a Taboola widget below their content.
 */
public class TaboolaElectionFragment extends BaseFragment {

    /** Told when the Taboola widget has scrolled into view. */
    public interface ViewVisibleImpl {
        void isTaboolaViewVisible();
    }
}
