/*
 * Shows a bottom recommendation widget in a list row. Binding calls showTaboolaAd, which acts only
 * when the DataManager entry for 167 exists with status 1. It then waits 100 ms, fills a default
 * placement if none is set, and stretches the widget. It passes the entry's fields to
 * loadTaboolaBottom, which configures the widget, attaches listeners that report analytics events,
 * sends an init event and then fetches content.
 */
package com.cynera.ndtv.cricket.common.ui.adapter.vh

import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.base.BaseViewHolder
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.utilities.Utility
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.taboola.android.TaboolaWidget
import com.taboola.android.listeners.MediationEventListener
import com.taboola.android.listeners.TaboolaEventListener
import com.taboola.android.utils.SdkDetailsHelper

class TaboolaBottomVH(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Every bind schedules a new delayed load, so rebinding the same holder fetches the widget
     * content again.
     */
    override fun onBind(dataSource: List<BaseDataClass>, pos: Int) {
        showTaboolaAd()
    }

    /**
     * loading taboola ad bottom
     */
    fun showTaboolaAd() {
        if (DataManager.getCustomAPIObject(167) != null &&
                DataManager.getCustomAPIObject(167)!!.status == 1) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // The entry is read again when the delay ends, so the runnable sees the entry
                    // as it is then, not as it was at the status check.
                    val api = DataManager.getCustomAPIObject(167)
                    if (TextUtils.isEmpty(api?.taboolaplacement)) {
                        // The default is written back into the shared entry, so later binds find a
                        // placement already set.
                        api?.taboolaplacement = "App Below Gallery Thumbnails Android"
                    }
                    // No load without a url. A null pubid or placement throws here.
                    if (api != null && !TextUtils.isEmpty(api.url)) {
                        itemView.findViewById<TaboolaWidget>(R.id.taboola_view).invalidate()
                        // The height is twice the display height, for example 3840 for a display
                        // 1920 pixels high.
                        itemView.findViewById<TaboolaWidget>(R.id.taboola_view).layoutParams.height = (SdkDetailsHelper.getDisplayHeight(itemView.context) * 2)
                        // Arguments bind by position: api.url fills the mode parameter and the
                        // fixed page address fills taboolaAdContentUrl. A null pagetype becomes an
                        // empty string, which is then not applied.
                        loadTaboolaBottom(itemView.findViewById(R.id.taboola_view), api.pubid!!,
                                api.url!!,
                                api.taboolaplacement!!,
                                "news.example/cricket", api.pagetype ?: "", "TaboolaBottom")
                    }
                }
            }, 100)

        }

    }

    /**
     * loading taboola ad list
     *
     * @param taboolaView
     * @param pubId
     * @param mode
     * @param taboolaPlacementValue
     * @param taboolaAdContentUrl
     * @param taboolaPageType
     * @param category
     */
    private fun loadTaboolaBottom(taboolaView: TaboolaWidget, pubId: String, mode: String,
                                  taboolaPlacementValue: String, taboolaAdContentUrl: String,
                                  taboolaPageType: String, category: String) {

        taboolaView.setPublisher(pubId)
        taboolaView.setMode(mode)
        taboolaView.setPlacement(taboolaPlacementValue)
        taboolaView.setPageUrl(taboolaAdContentUrl)
        if (!TextUtils.isEmpty(taboolaPageType)) {
            taboolaView.setPageType(taboolaPageType)
        }
        taboolaView.setInterceptScroll(true)
        SdkDetailsHelper.getDisplayHeight(taboolaView.context)

        taboolaView.setTaboolaEventListener(object : TaboolaEventListener {
            override fun taboolaViewItemClickHandler(s: String, b: Boolean): Boolean {
                // Each item click is tracked as a Click event, with the category placed in front
                // of the label.
                Utility.trackEvents(CricketApplication.getAppContext(), "Click", category + " HomeTaboolaAd", "HomeTaboolaAd")
                return true
            }

            override fun taboolaViewResizeHandler(taboolaWidget: TaboolaWidget, i: Int) {

            }
        })

        // The init, success and failure events share one label built from the category, leading
        // spaces included, so the three can be matched.
        Utility.sendAdCallInitEvent(CricketApplication.getAppContext(), " TaboolaBottom", " HomeTaboolaAd " + category, "")

        taboolaView.setMediationEventListener(object : MediationEventListener {
            override fun onAdLoaded() {
                Utility.sendAdCallSuccessedEvent(CricketApplication.getAppContext(), " TaboolaBottom", " HomeTaboolaAd " + category, "")
            }


            override fun onAdClicked() {

            }

            override fun onAdFailedToLoad(s: String) {
                Utility.sendAdCallFailEvent(CricketApplication.getAppContext(), " TaboolaBottom", " HomeTaboolaAd " + category, "")
            }

            override fun onAdClosed() {

            }

            override fun onAdLeftApplication() {

            }

            override fun onAdOpened() {

            }
        })

        // Fetching comes after the publisher, mode, placement, page and both listeners are set, so
        // load callbacks reach the listeners.
        taboolaView.fetchContent()
    }



}
