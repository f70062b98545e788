/*
 * Holds the app's configuration and a team colour cache in one process-wide object and answers
 * lookups from them. keepConfig must run first, because most readers dereference the kept
 * Configuration with !! and throw without it. Navigation items are found by position, title or
 * type. Their sections either come straight from the held configuration or are downloaded through
 * ApiHelper, stored back on the Navigation item, and handed to an OnSectionDataAvailable callback.
 * Custom API entries are read by integer key, with empty or null fallbacks, while team colours are
 * fetched into a map and then read by team id.
 */
package com.cynera.ndtv.cricket.common.manager

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.cynera.ndtv.cricket.base.Manager
import com.cynera.ndtv.cricket.common.dto.Api
import com.cynera.ndtv.cricket.common.dto.Configuration
import com.cynera.ndtv.cricket.common.dto.LeftMenu
import com.cynera.ndtv.cricket.common.dto.Navigation
import com.cynera.ndtv.cricket.common.dto.Section
import com.cynera.ndtv.cricket.common.dto.SectionTabDTO
import com.cynera.ndtv.cricket.common.dto.SectionWrapperDataClass
import com.cynera.ndtv.cricket.common.dto.SessionTextResponseModel
import com.cynera.ndtv.cricket.common.dto.TeamColorDataClass
import com.cynera.ndtv.cricket.common.ui.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

object DataManager : Manager {

    /**
     * Set only by keepConfig and null until then; the readers that check for null treat that as
     * having no configuration.
     */
    private var mConfig: Configuration? = null

    /**
     * Replaced whole on each successful colour download, and null until the first one.
     */
    private var mTeamColors: HashMap<Int, TeamColorDataClass>? = null


    /**
     * Stores the reference as given, so sections later written onto its navigation items by a
     * download are seen by every reader.
     */
    fun keepConfig(config: Configuration) {
        this.mConfig = config
    }


    /**
     * Has no bounds or null checks, so it needs a kept config and valid navPos and secPos, or it
     * throws.
     */
    fun getSectionTabs(secPos: Int, navPos: Int): List<SectionTabDTO> {
        return mConfig!!.navigation[navPos].section[secPos].tab
    }


    /**
     * Returns null for secPos -1, a navPos at or past the navigation size, a missing section list
     * or a secPos at or past its size; for example, navPos 3 with two navigation items gives null.
     * A kept config is required, since the !! on navigation throws without one.
     */
    fun getSection(secPos: Int, navPos: Int): Section? {
        if (-1 != secPos) {
            if (mConfig?.navigation!!.size > navPos && mConfig!!.navigation[navPos].section != null && secPos < mConfig!!.navigation[navPos].section.size)
                return if (mConfig!!.navigation[navPos].section[secPos] != null) mConfig!!.navigation[navPos].section[secPos] else null

        }
        return null
    }


    /**
     * Builds one menu entry per navigation item in order and records each item's position, so a
     * selection maps back to getNavigation; with no config the list is empty.
     */
    fun getNavigationList(): List<LeftMenu> {
        val list = arrayListOf<LeftMenu>()
        if (null != DataManager.mConfig) {
            val navigation = DataManager?.mConfig?.navigation
            if (null != navigation) {
                for (i in navigation.indices) {
                    val menu = LeftMenu()
                    menu.navigationPos = i
                    menu.title = navigation[i].title
                    menu.titleHi = navigation[i].title_hi
                    menu.icon = navigation[i].menuIcon
                    menu.iconSelected = navigation[i].icon_selected
                    menu.status = navigation[i].status
                    menu.type = navigation[i].type
                    // TextUtils.isEmpty is true for both null and "", so an item with no group or
                    // group "" lands in group "0".
                    if (TextUtils.isEmpty(navigation[i].group))
                        menu.group = "0"
                    else
                        menu.group = navigation[i].group
                    list.add(menu)
                }
            }
        }
        return list
    }

    /**
     * Compares titles ignoring case and returns the first match; an unknown title or a missing
     * config yields 0, the same as a match on the first item.
     */
    fun getNavIndexBasedOnTitle(title: String): Int {
        if (null != DataManager.mConfig) {
            val navigationList = mConfig!!.navigation
            navigationList.forEachIndexed { index, navigationItem ->
                if (null != navigationItem && navigationItem.title.equals(title, true)) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * Applies the rule of getNavIndexBasedOnTitle to one navigation item's sections; navpos must
     * be a valid index, because the list lookup is not bounds-checked.
     */
    fun getSectionIndexBasedOnTitle(navpos: Int, title: String): Int {
        if (null != DataManager.mConfig) {
            if (null != DataManager.mConfig?.navigation) {
                if (null != DataManager.mConfig?.navigation!![navpos]) {
                    if (null != DataManager.mConfig?.navigation!![navpos].section) {
                        val sections = mConfig?.navigation!![navpos].section
                        sections.forEachIndexed { index, section ->
                            if (null != section && section.title.equals(title, true)) {
                                return index
                            }
                        }
                    }
                }
            }
        }
        return 0
    }


    /**
     * Each custom API reader below looks up the entry by key and falls back when the config is
     * missing or the entry is null; this one falls back to "".
     */
    fun getCustomAPIURL(key: Int): String {
        return if (null != mConfig && null != mConfig!!.customapis[key])
            mConfig!!.customapis[key]!!.url
        else
            ""
    }

    /**
     * Falls back to -1 when the config or the entry is missing.
     */
    fun getCustomAPIStatus(key: Int): Int {
        return if (null != mConfig && null != mConfig!!.customapis[key])
            mConfig!!.customapis[key]!!.status
        else
            -1
    }

    fun getCustomAPIURLEn(key: Int): String? {
        return if (null != mConfig && null != mConfig!!.customapis[key])
            mConfig!!.customapis[key]!!.urlEn
        else
            ""
    }


    fun getCustomApiHoursForMatchDisplayDelayed(key: Int): String? {
        return if (null != mConfig && null != mConfig!!.customapis[key])
            mConfig!!.customapis[key]!!.hours
        else
            ""
    }

    /**
     * Returns the whole entry, which getBottomNavPosByNavTitle uses for its items list.
     */
    fun getCustomAPIObject(key: Int): Api? {
        return if (null != mConfig && null != mConfig!!.customapis[key])
            mConfig!!.customapis[key]
        else
            null
    }

    fun getCustomAPIHeight(key: Int): String? {
        return if (null != mConfig && null != mConfig!!.customapis[key])
            mConfig!!.customapis[key]!!.height
        else
            ""
    }

    fun getCustomAPIIcon(key: Int): String? {
        return if (null != mConfig && null != mConfig!!.customapis[key])
            mConfig!!.customapis[key]!!.icon
        else
            ""
    }

    /**
     * Returns null when the URL is missing or empty, and otherwise a list of one or more URLs.
     */
    fun getMatchFileForDisplayUntilMatches(): ArrayList<String>? {
        val apiURL = getCustomAPIURL(162)
        if (TextUtils.isEmpty(apiURL)) {
            return null
        }

        var requestUrls: ArrayList<String>

        // the value may hold several comma-separated URLs
        if (!TextUtils.isEmpty(apiURL) && apiURL.contains(",")) {
            // dropLastWhile removes only trailing empty parts, so "a,b," gives [a, b] while "a,,b"
            // keeps the empty middle entry.
            requestUrls = ArrayList(apiURL.split(",".toRegex()).dropLastWhile { it.isEmpty() })
        } else {
            // A value without a comma becomes a one-element list, so "a" gives [a].
            requestUrls = ArrayList()
            requestUrls.add(apiURL)
        }

        return requestUrls
    }

    fun getMatchSessionText(): SessionTextResponseModel? {
        var sessionTextResponseModel: SessionTextResponseModel? = null
        // the "url" of this custom API carries the JSON itself
        val response = getCustomAPIURL(161)
        if (!TextUtils.isEmpty(response)) {
            // Gson throws on malformed JSON, so an invalid value fails here instead of returning
            // null.
            sessionTextResponseModel = Gson().fromJson(response, SessionTextResponseModel::class.java)
        }
        return sessionTextResponseModel
    }

    /**
     * Only the upper bound is checked: a navPos equal to or past the size gives null, while a
     * negative one throws.
     */
    fun getNavigation(navPos: Int): Navigation? {
        val navs = mConfig?.navigation
        return if (null != navs && navPos < navs.size) {
            mConfig?.navigation!![navPos]
        } else {
            null
        }
    }

    /**
     * Held, non-empty sections go to the callback at once. With no sections and an empty link, an
     * empty list is sent right away, and the download call after it does nothing because its URL
     * check fails. A non-empty link is downloaded and answered later, and an unknown navPos calls
     * nothing.
     */
    fun getSectionByNavPos(navPos: Int, onSectionAvailable: DataManager.OnSectionDataAvailable) {
        val navigation = getNavigation(navPos)
        navigation?.let {
            if (null != it.section && !it.section.isEmpty())
                onSectionAvailable.onSectionAvaiable(it.section)
            else {
                if (TextUtils.isEmpty(it.sectionLink)) {
                    onSectionAvailable.onSectionAvaiable(arrayListOf())
                }
                downloadAndSetSection(navigation, it.sectionLink, onSectionAvailable)
            }
        }
    }

    /**
     * Hands over a one-element list with the requested section when it is held. A download is
     * tried only when the section list is null; an empty list or an out-of-range secPos leads to
     * no callback.
     */
    fun getSectionByNavAndSecPos(navPos: Int, secPos: Int, onSectionAvailable: DataManager.OnSectionDataAvailable) {
        val navigation = getNavigation(navPos)
        navigation?.let {
            if (null != it.section && !it.section.isEmpty() && secPos < it.section.size && it.section[secPos] != null) {
                onSectionAvailable.onSectionAvaiable(arrayListOf(it.section[secPos]))
            } else if (null == it.section) {
                downloadAndSetSection(navigation, it.sectionLink, onSectionAvailable)
            }
        }
    }

    /**
     * Checks every navigation item of the given type, so the callback may run once per matching
     * item, each time with that item's own sections.
     */
    fun getSectionsByNavId(id: Int, onSectionDataAvailable: DataManager.OnSectionDataAvailable) {
        mConfig?.navigation?.forEach {
            if (it.type == id) {
                it?.let {
                    if (null != it.section && !it.section.isEmpty()) {
                        onSectionDataAvailable.onSectionAvaiable(it.section)
                    } else {
                        downloadAndSetSection(it, it.sectionLink, onSectionDataAvailable)
                    }
                }
            }
        }
    }


    /**
     * With an empty URL or ApiHelper not ready, nothing happens and the callback is never run.
     */
    private fun downloadAndSetSection(item: Navigation, url: String, onSectionAvailable: DataManager.OnSectionDataAvailable) {
        if (!TextUtils.isEmpty(url) && ApiHelper.isServiceReady()) {
            // retry(2) resubscribes after up to two errors, so the request is tried at most three
            // times before the error consumer sends an empty list.
            val disposable = ApiHelper.requestSpecificSections(url)
                    .retry(2)
                    .subscribe(Consumer<SectionWrapperDataClass?> { swdc ->
                        swdc?.let {
                            // Storing the downloaded list on the Navigation item lets later
                            // lookups find the sections held and answer without another request.
                            item?.section = it.list

                            item?.let {
                                onSectionAvailable?.onSectionAvaiable(
                                        it.section)
                            }
                        }
                    }, Consumer<Throwable> { onSectionAvailable.onSectionAvaiable(arrayListOf()) })
            CompositeDisposable().add(disposable)
        }
    }

    /**
     * Scans the sections of every navigation item of the given type and returns the URL of the
     * first section of type 22; it returns "" when there is none.
     */
    fun getLiveMatchFeedUrl(navigationItemType: Int): String {
        mConfig?.navigation?.forEach {
            if (it.type == navigationItemType) {
                it?.let {
                    if (null != it.section && !it.section.isEmpty()) {
                        it.section.forEach {
                            // section type of the live match feed
                            if (it.type == 22) {
                                return it.url
                            }
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Returns the position of the first item with the given type, and 1 when none matches or no
     * config is kept.
     */
    fun getNavPosByType(type: Int): Int {
        mConfig?.navigation?.forEachIndexed { index, item ->
            if (item.type == type) {
                return index
            }
        }
        return 1
    }

    /**
     * Reads the ad id from the navigation item alone, and needs a kept config and a valid navPos.
     */
    fun getBannerAdId(navPos: Int, secPos: Int): String? {
        return mConfig?.navigation!![navPos].dfp_ad_site_id
    }

    /**
     * Returns 0 when navPos has no navigation item or its title is empty, -1 when the title
     * matches no bottom item name, and the matching bottom item's position otherwise. The
     * comparison is case-sensitive, unlike the title lookups above.
     */
    fun getBottomNavPosByNavTitle(navPos: Int): Int {
        val navigation = getNavigation(navPos)
        if (null != navigation && !TextUtils.isEmpty(navigation.title)) {
            val bottomNav = getCustomAPIObject(BaseActivity.KEY_CUSTOM_API_BOTTOM_ITEMS)
            val list = bottomNav?.items
            list?.let {
                if (!it.isEmpty()) {
                    it.forEachIndexed { index, item ->
                        if (navigation.title.equals(item.name)) {
                            return index
                        }
                    }
                }
            }
            return -1
        }
        return 0
    }

    fun requestTeamColorNCache(url: String, onTeamColorAvailable: DataManager.OnTeamColorAvailable) {
        if (!TextUtils.isEmpty(url) && ApiHelper.isServiceReady()) {
            ApiHelper.requestTeamColor(url)?.let {
                // The cache is replaced before the callback runs, so getColorCodeBasedOnTeamId
                // already sees the new colours inside it. Errors are dropped and leave the
                // previous cache unchanged.
                it.subscribe(Consumer<HashMap<Int, TeamColorDataClass>> { colors ->
                    mTeamColors = colors
                    mTeamColors?.let { cached ->
                        onTeamColorAvailable.onTeamsColorAvailable(cached)
                    }
                }, Consumer<Throwable> { })?.let {
                    CompositeDisposable().add(it)
                }
            }
        }
    }

    /**
     * Gives null both before any colours are cached and for a team id missing from the cache.
     */
    fun getColorCodeBasedOnTeamId(teamId: Int): TeamColorDataClass? {
        mTeamColors?.let {
            return mTeamColors?.get(teamId)
        }
        return null
    }

    /**
     * Neither init nor clear touches the kept config or the colour cache.
     */
    override fun init(context: Context?) {
    }

    override fun clear() {
    }

    /**
     * This is called synchronously when sections are already held, or later after a download
     * completes, with an empty list when the download fails.
     */
    interface OnSectionDataAvailable {
        /**
         * The list may be empty when a download failed or a navigation item has neither sections
         * nor a section link.
         */
        fun onSectionAvaiable(sections: List<Section>)
    }

    /**
     * The same callback under the name the match screens use.
     */
    interface DataManagerGetSectionListener : OnSectionDataAvailable {
        fun onSectionReceived(section: List<Section>)

        /**
         * Forwards the shared callback to onSectionReceived, so implementers only need to write
         * onSectionReceived.
         */
        override fun onSectionAvaiable(sections: List<Section>) = onSectionReceived(sections)
    }

    interface OnTeamColorAvailable {
        /**
         * Receives the whole cached map keyed by team id, the same object that
         * getColorCodeBasedOnTeamId reads from.
         */
        fun onTeamsColorAvailable(colors: HashMap<Int, TeamColorDataClass>)
    }

}
