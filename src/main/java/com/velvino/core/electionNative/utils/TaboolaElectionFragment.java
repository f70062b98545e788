package com.velvino.core.electionNative.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.electionNative.common.BaseExtendedElectionGAFragment;
import com.velvino.core.football.ui.TaboolaBaseFragment;
import com.velvino.core.utils.PreferencesManager;

/**
 * Base of the election screens: the Taboola feed below the content (config
 * "taboola-elections-detail", not for subscribers), once it scrolls into sight, and screen views
 * named after the screen's navigation and section.
 */
public class TaboolaElectionFragment extends TaboolaBaseFragment {

    private static final String TABOOLA_CONFIG = "taboola-elections-detail";
    private static final String TABOOLA_PAGE_URL = "news.example/elections";

    /** Told when the Taboola feed has scrolled into sight. */
    public interface ViewVisibleImpl {
        void isTaboolaViewVisible();
    }

    public int getNavigationPosition() {
        return 0;
    }

    public int getSectionPosition() {
        return 0;
    }

    /** Whether the scroll view's content is taller than the view. */
    public boolean canScroll(FocusAwareScrollView scrollView) {
        if (scrollView == null || scrollView.getChildCount() == 0) {
            return false;
        }
        View child = scrollView.getChildAt(0);
        return scrollView.getHeight() < child.getHeight() + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
    }

    /**
     * Loads the feed into taboolaView once; the adapter (when the feed sits in a list) is told
     * to show it.
     */
    public void showTaboolaAd(RecyclerView.Adapter<?> adapter, String title) {
        if (taboolaView == null || isTaboolaAdLoaded) {
            return;
        }
        isTaboolaAdLoaded = true;
        Api taboolaApi = ConfigManager.getInstance().getCustomApiObj(TABOOLA_CONFIG);
        boolean subscribed = PreferencesManager.getInstance(NdtvApplication.getApplication()).getIsSubscribedUser();
        if (subscribed || taboolaApi == null || !"1".equals(taboolaApi.getStatus())) {
            taboolaView.setVisibility(View.GONE);
            return;
        }
        taboolaView.setVisibility(View.VISIBLE);
        loadTaboolaBottom(getString(R.string.publisher), taboolaApi.getMode(), taboolaApi.getTaboolaplacement(),
                TABOOLA_PAGE_URL, taboolaApi.getPagetype(), title);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void sendScreenViewGAEvent() {
        sendScreenViewGAEvent(null);
    }

    public void sendScreenViewGAEvent(String label) {
        BaseExtendedElectionGAFragment.pushScreenView(this, getNavigationPosition(), getSectionPosition(), label);
    }
}
