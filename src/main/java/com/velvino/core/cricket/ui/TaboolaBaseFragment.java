/*
 * Loads a Taboola classic feed unit into the fragment's taboolaView and routes taps on its items.
 * loadTaboolaBottom configures the unit, registers it on a page with a click listener, and then
 * fetches content. Organic item clicks go through showTaboolaInAppContent to showInAppContent,
 * which shows a story in the app or opens the link externally, depending on the URL's domain. A
 * subclass must assign taboolaView before loadTaboolaBottom runs.
 */
package com.velvino.core.cricket.ui;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.listeners.TBLClassicListener;

import java.util.HashMap;
import java.util.Map;

public class TaboolaBaseFragment extends BaseFragment {
    protected TBLClassicUnit taboolaView;
    protected boolean isTaboolaAdLoaded;

    /**
     * Order matters: the publisher name and extra properties are set before the unit is added to
     * the page, and fetchContent comes last so the request uses that setup. A NullPointerException
     * is thrown if taboolaView has not been assigned.
     */
    public void loadTaboolaBottom(final String taboolaPublisherId, final String mode, final String placement,
                                     final String url, String pageType,final String sectionName) {
        LogUtils.LOGD(TAG, "Taboola Feed pagetype : " + pageType);

        taboolaView.setPublisherName(taboolaPublisherId);
        Map<String, String> extraProperties = new HashMap<>();
        extraProperties.put("useOnlineTemplate", "true");
        // These entries are added after the fixed one, so a "useOnlineTemplate" key from AdUtils
        // replaces the "true" set above.
        extraProperties.putAll(AdUtils.getTaboolaExtraProperties());

        taboolaView.setUnitExtraProperties(extraProperties);

        TBLClassicListener classicListener = new TBLClassicListener() {
            @Override
            public boolean onItemClick(String itemId, String placementName, String clickUrl, boolean organic, String itemType) {
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(TaboolaBaseFragment.this.getContext(),sectionName+" TaboolaAd",
                        "click","","","","");
                if (organic) {
                    showTaboolaInAppContent(TaboolaBaseFragment.this, clickUrl);
                } else {
                    return true;
                }
                return false;
            }


            @Override
            public void onAdReceiveFail(String reason) {

            }
        };

        Taboola.getClassicPage(url, pageType).addUnitToPage(taboolaView, placement,mode, 2, classicListener);
        taboolaView.setInterceptScroll(true);
        taboolaView.setAutoResizeHeight(true);
        taboolaView.fetchContent();
    }


    /**
     * If UrlUtils supports the URL's domain, the URL is turned into an inline story API URL and
     * shown in the app with the tag "TABOOLA OC TAP "; any other URL goes to openExternalLinks.
     */
    public final void showInAppContent(String url) {
        LogUtils.LOGD(" : TaboolaBaseFragment", " click showInAppContent :" + url);
        if (UrlUtils.isDomainSupported(url)) {
            String inlineStoryAPI = UrlUtils.getInlineStoryAPI(url);
            LogUtils.LOGD(url + " :TaboolaBaseFragment", " showInAppContent :" + inlineStoryAPI);
            handleStoryInlineLinks(url, inlineStoryAPI, "TABOOLA OC TAP ");
        } else {
            openExternalLinks(url);
        }
    }

    /**
     * Static bridge used by the anonymous listener; a null fragment throws NullPointerException.
     */
    public static void showTaboolaInAppContent(TaboolaBaseFragment fragment, String url) {
        fragment.showInAppContent(url);
    }
}
