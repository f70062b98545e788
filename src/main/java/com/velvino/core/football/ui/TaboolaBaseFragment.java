/*
 * Configures the fragment's Taboola widget with publisher, mode, placement, page data and two
 * listeners, then fetches its content. Each click is logged to analytics. Organic clicks go to
 * showInAppContent, which opens supported domains inline and other URLs as external links.
 * setScrollListener reports when the widget is seen while isTaboolaAdLoaded is false.
 */
package com.velvino.core.football.ui;

import android.text.TextUtils;
import android.view.View;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNative.utils.TaboolaElectionFragment;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.listeners.MediationEventListener;
import com.taboola.android.listeners.TaboolaEventListener;

import java.util.ArrayList;

public class TaboolaBaseFragment extends BaseFragment {

    /**
     * Read only by the scroll callback: while it is false, seeing the widget triggers the
     * visibility callback.
     */
    public boolean isTaboolaAdLoaded ;

    /**
     * Dereferenced with no null check in loadTaboolaBottom, so it must be assigned before that
     * runs.
     */
    public TaboolaWidget taboolaView ;

    public void loadTaboolaBottom(String publisher,String mode,String placement,String pageUrl,String pageType,String sectionName){

        LogUtils.LOGD(TAG,"Taboola Feed pagetype : "+pageType);
        taboolaView.setPublisher(publisher);
        taboolaView.setExtraProperties(AdUtils.getTaboolaExtraProperties());
        taboolaView.setMode(mode);
        taboolaView.setPlacement(placement);
        taboolaView.setPageUrl(pageUrl);
        // A null or empty pageType skips the call instead of being passed to the widget.
        if(!TextUtils.isEmpty(pageType))
            taboolaView.setPageType(pageType);

        taboolaView.setAutoResizeHeight(true);
        taboolaView.setInterceptScroll(true);
        taboolaView.setTaboolaEventListener(new TaboolaEventListener() {
            @Override
            public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int i) {
            }

            @Override
            public boolean taboolaViewItemClickHandler(String url, boolean isOrganic) {
                // Every click, organic or not, is logged first; with sectionName "Football" the
                // category reads "Football TaboolaAd".
                GAAnalyticsHandler.INSTANCE.pushTapEventAction(getContext(),sectionName+" TaboolaAd","click","","","","");

                // Organic links are routed through showInAppContent and answered with false; any
                // other link gets true with no further handling here.
                if (isOrganic){
                    TaboolaBaseFragment.this.showInAppContent(url);
                    return false;
                }else {

                    return true;
                }
            }
        });

        taboolaView.setMediationEventListener(new MediationEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailedToLoad(String s) {
                    // Only load failures are reported, and the failure text s is not sent; with
                    // sectionName "Football" the label is "TaboolaBottom - Football".
                    GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(getContext(),"adfail", "TaboolaBottom - " + sectionName,sectionName);
            }
        });

        // Called only after every property and both listeners have been set.
        taboolaView.fetchContent();
    }

    /**
     * Opens the URL inline if its domain is supported, otherwise as an external link.
     */
    public final void showInAppContent(String url) {
        LogUtils.LOGD(" : TaboolaBaseFragment"," click showInAppContent :"+url);
        if (UrlUtils.isDomainSupported(url))
        {
            String storyInlineUrl = UrlUtils.getInlineStoryAPI(url);
            LogUtils.LOGD(url + " :TaboolaBaseFragment"," showInAppContent :"+storyInlineUrl);
            // Passes both the original URL and its derived inline API URL, tagged "TABOOLA OC TAP
            // ".
            handleStoryInlineLinks(url, storyInlineUrl, "TABOOLA OC TAP ");

        }else {
            openExternalLinks(url);
        }
    }

    public void setScrollListener(TaboolaElectionFragment.ViewVisibleImpl viewVisibleImpl, FocusAwareScrollView scrollView) {
        // A null scroll view leaves nothing registered.
        if (scrollView!= null) {
            ArrayList<View> list = new ArrayList<>();
            // The list takes taboolaView's current value, so a widget assigned after this call is
            // not watched.
            list.add(taboolaView);
            scrollView.registerViewSeenCallBack(list, new FocusAwareScrollView.OnViewSeenListener() {

                @Override
                public void onViewSeen(View view, int position) {
                    // Reacts only to the Taboola widget and only while isTaboolaAdLoaded is false.
                    if (view == TaboolaBaseFragment.this.taboolaView && !isTaboolaAdLoaded) {
                        viewVisibleImpl.isTaboolaViewVisible();
                    }
                }


            });
        }
    }
}
