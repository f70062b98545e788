/*
 * Builds GA4 analytics event bundles from app interactions and screen views and passes them to
 * FirebaseAnalyticsHelper.logGA4Event. Each public method fills a fresh Bundle with its own
 * parameters and cuts long text values to their first 100 characters. It then reads
 * PreferencesManager for the app language and, when edition tracking is on and the name is
 * non-empty, the edition name, writes one debug log line and sends the event. Screen-view methods
 * also prefix the screen name with "Premium - " for subscribed users and pick the event name from
 * the background-to-foreground flag. The object keeps no state between calls, so the methods can
 * be called in any order.
 */
package com.velvino.core.analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.getPublishDate

/**
 * Central GA4 analytics handler.
 * Adds the app language and, where enabled, the app edition to every event it logs.
 */
object GA4AnalyticsHandler {
    /**
     * Log tag used by every LogUtils.LOGD call in this object, so all GA4 debug lines can be
     * filtered together.
     */
    private const val TAG = "GA4Handler"

    /**
     * The constants sit in the companion object of this interface so they are read as KEYS.NAME,
     * and nothing here implements the interface. The groups are naming conventions only:
     * swipeStoryEvent and sendCubeTapGA4Event use EVENT_ELEMENT_TITLE as a parameter key, not as
     * an event name.
     */
    interface KEYS {
        companion object {
            // Event names
            const val EVENT_ALERT_CLICK = "alert_click"
            const val EVENT_CUBE_TAP = "cube_tap"
            const val EVENT_CUBE_LAUNCH = "cube_launch"
            const val EVENT_CUBE_DISMISS = "cube_dismiss"
            const val EVENT_TOP_NAV_CLICK = "top_navigation_click"
            const val EVENT_SUB_NAV_CLICK = "sub_navigation_click"
            const val EVENT_MICRO_NAV_CLICK = "micro_navigation_click"
            const val EVENT_SIDE_NAV_CLICK = "browse_menu_click"
            const val EVENT_BOTTOM_NAV_CLICK = "bottom_navigation_click"
            const val EVENT_LANGUAGE_SWITCH = "language_switch"
            const val EVENT_EDITION_SWITCH = "edition_switch"
            const val EVENT_EDITION_DIALOG = "edition_dialog"
            const val EVENT_EDITION = "edition"
            const val EVENT_DEFAULT_LANGUAGE_SELECTION = "default_language_selection"
            const val EVENT_SELECTED_LANGUAGE = "selected_language"
            const val EVENT_WIDGET_VIEW = "widget_view"
            const val EVENT_WIDGET_CLICK = "widget_click"
            const val EVENT_SEE_ALL_TAPPED = "see_all_tapped"
            const val EVENT_IN_APP_ALERT_RECEIVED = "in_app_alert_received"
            const val EVENT_IN_APP_ALERT_TAPPED = "in_app_alert_tapped"
            const val EVENT_IN_APP_ALERT_SWIPE = "in_app_alert_swipe"
            const val EVENT_STORY_SWIPE = "story_swipe_next"
            const val EVENT_PHOTO_SWIPE = "photo_swipe_next"
            const val EVENT_PODCAST_INTERACTION = "podcasts_interaction"
            const val EVENT_PIP_MODE = "pip_mode"
            const val EVENT_VIDEO_INTERACTION = "video_interaction"
            const val EVENT_RADIO_INTERACTION = "radio_interaction"
            const val EVENT_LATEST_STORY_CLICK = "latest_story_click"
            const val EVENT_LATEST_STORY_DISPLAY = "latest_story_display"
            const val EVENT_SEARCH_CLICK = "search_click"
            const val EVENT_SEARCH_TAG_CLICK = "search_tag_tapped"
            const val EVENT_SEARCH_TAG = "search_tag"
            const val EVENT_SEARCH_TERM = "search_term"
            const val EVENT_PREMIUM_PURCHASE = "premium_purchase"
            const val EVENT_OPTION_CHOSEN = "option_chosen"
            const val EVENT_SETTING_OPTIONS = "settings_option"
            const val EVENT_ELEMENT_TITLE = "element_title"
            const val EVENT_CHANNEL = "channel"

            // Keys
            const val GA_KEY_ALERT_CATEGORIES = "alerts_categories"
            /**
             * Despite its GA_KEY_ prefix, this is used as a value: logGA4ScreenView puts it in
             * front of the article identifier to build the screen name, giving "Article -
             * <identifier>".
             */
            const val GA_KEY_ARTICLE = "Article"
            const val GA_KEY_PHOTO = "Photo"
            const val GA_KEY_DARK_MODE = "dark_mode"
            const val GA_KEY_VIDEO_AUTO_PLAY = "video_autoplay_status"
            const val GA_KEY_PUBLICATION_DATE = "publication_date"
            const val GA_KEY_BY_LINE = "by_line"
            const val GA_KEY_ELEMENT_NAME = "element_name"
            const val GA_KEY_ARTICLE_CATEGORY = "article_category"
            const val GA_KEY_VERTICAL_VIDEO = "Vertical Video"
            const val GA_KEY_NOTIFICATION_DETAIL = "notification_detail"
            const val GA_KEY_APP_LANGUAGE = "app_language"
            const val GA_KEY_APP_EDITION = "app_edition"
            const val GA_KEY_HEADLINE_IDENTIFIER = "headline_identifier"
            const val GA_KEY_CATEGORY = "category"
            const val GA_KEY_SUB_CATEGORY = "subcategory"
            const val GA_KEY_ARTICLE_ID = "article_id"
            const val GA_KEY_TYPE = "type"
            const val GA_KEY_TYPE_INLINE_VIDEO = "Inline Video"
            const val GA_KEY_TYPE_INLINE_LIVE_TV = "Inline Live Tv"
            const val GA_KEY_INTERACTION_TYPE = "interaction_type"
            const val GA_KEY_INTERACTION_PLAY = "Play"
            const val GA_KEY_INTERACTION_RESUME = "Resume"
            const val GA_KEY_TYPE_LIVE_TV = "Live TV"
            const val GA_KEY_VIDEO = "Video"
            const val GA_KEY_CHANNEL_NAME = "channel_name"
            const val GA_KEY_WIDGET_POSITION = "widget_position"
            const val GA_KEY_WIDGET_TITLE = "widget_title"
            const val GA_KEY_VIDEO_CONSUMPTION = "consumption_percent"
            const val GA_KEY_SCREEN_NAME = "screen_name"
            const val GA_KEY_SCREEN_TITLE = "screen_title"
            /**
             * Event name that both screen-view push methods log instead of "screen_view" when
             * isFromBackgroundToForeground is true.
             */
            const val GA_KEY_SCREEN_VIEW_MANUAL = "screen_view_bg"
            const val GA_KEY_SUBSCRIPTION_PLAN = "subscription_plan_selected"

            // Screen names
            const val SCREEN_NAME_BASIC_WEBVIEW = "BasicWebViewFragments"
            const val SCREEN_NAME_BASE_ACTIVITY = "BaseActivity"
            const val SCREEN_NAME_HOME_FRAGMENT = "HomeFragment"
            const val SCREEN_NAME_NOTIFICATION_FRAGMENT = "NotificationFragmentNew"
            const val SCREEN_NAME_NOTIFICATION_HUB = "NotificationsHubFragment"
            const val SCREEN_NAME_MATERIAL_SETTINGS = "MaterialsSettingsFragment"
            const val SCREEN_NAME_LANGUAGE_LISTING = "LanguageListFragment"
            const val SCREEN_NAME_EDITION_LISTING = "EditionListFragment"
            const val SCREEN_NAME_BASIC_WEB_FRAGMENTS = "BasicWebFragments"
            const val SCREEN_NAME_PHOTO_LISTING = "PhotoListingFragment"
            const val SCREEN_NAME_PHOTO_LISTING_SEARCH = "PhotoListingSearchFragment"
            const val SCREEN_NAME_VIDEO_LISTING_SEARCH = "VideoListingSearchFragment"
            const val SCREEN_NAME_VIDEO_DETAIL_FRAGMENT = "VideoDetailFragment"
            const val SCREEN_NAME_PODCAST_LISTING = "PodcastListingFragment"
            const val SCREEN_NAME_LIVE_TV_PLAY = "LiveTvHomeFragment"
            const val SCREEN_NAME_LIVE_RADIO = "LiveRadioFragment"
            const val SCREEN_NAME_NEWS_LISTING = "NewsListingFragment"
            const val SCREEN_NAME_NEWS_LISTING_SEARCH = "NewsListingSearchFragment"
            const val SCREEN_NAME_NEWS_BEEP_FRAGMENT = "NewsBeepFragment"
            const val SCREEN_NAME_OTHER_APPS = "OtherAppsFragment"
            const val SCREEN_NAME_FEEDBACK = "FeedBackFragment"
            const val SCREEN_NAME_ON_BOARDING = "OnBoardingDialogueFragment"
            const val SCREEN_NAME_ON_BOARDING_LAUNCH = "Onboard Launch"
            const val SCREEN_NAME_ADS_FREE = "AdsFreeNew"
            const val SCREEN_NATIVE_DETAIL_FRAGMENT = "NativeDetailFragment"
            const val SCREEN_OPINION_BLOG_NATIVE_FRAGMENT = "OpinionBlogNativeFragment"
            const val SCREEN_WEB_STORIES_DETAIL = "WebStoriesDetailFragment"
            const val SCREEN_WEB_STORIES_ADAPTER = "WebStoriesAdapter"
            const val SCREEN_WEB_STORIES = "WebStoriesFragment"
            const val SCREEN_SHORTS_ADAPTER = "ShortsAdapter"
            const val SCREEN_CUBE_PLACEHOLDER_FRAGMENT = "CubePlaceHolderFragment"
            const val SCREEN_COMMENTS_FRAGMENT = "CommentsFragment"
            const val SCREEN_MATCH_LIST_FRAGMENT = "MatchListingFragment"
            const val SCREEN_VIDEO_LIST_ADAPTER = "VideoListAdapter"
            const val SCREEN_NEWS_LIST_ADAPTER = "NewsListAdapter"
            const val SCREEN_HTML_TEXTVIEW = "HtmlTextView"
            const val SCREEN_SECTION_PAGER_ADAPTER = "SectionPagerAdapter"
            const val SCREEN_LIVE_TV_SECTION_ADAPTER = "LiveTvSectionAdapter"
            const val SCREEN_CRICKET_HOME_WIDGET = "CricketHomeWidget"
            const val SCREEN_PRIME_SHOW = "PrimeShowsFragment"
            const val SCREEN_DEEPLINKING_NEWS_DETAIL = "DeepLinkingNewsDetailFragment"
            const val SCREEN_NEWS_DETAIL_WEB_FRAGMENT = "NewsDetailWebFragment"
            const val SCREEN_SHORTS_HOME_FRAGMENT = "ShortsHomeFragment"
            const val SCREEN_NAME_CATEGORY_DEEPLINK_FRAGMENT = "CategoryDeeplinkFragment"
            const val SCREEN_SHORTS_LISTING_FRAGMENT = "ShortsListingFragment"
            const val SCREEN_VIDEO_LISTING_FRAGMENT = "VideosListingFragment"
            const val SCREEN_CHEAT_SHEAT_FRAGMENT = "CheatSheatFragment"
            const val SCREEN_NAME_SPECIAL_FRAGMENT = "SpecialFragment"
            const val SCREEN_ALBUM_DETAIL = "PhotoGalleryFragment"
            const val SCREEN_BASE_FRAGMENT = "BaseFragment"
        }
    }

    /**
     * Replaces forward slashes with dashes.
     */
    fun replaceSlashWithDash(source: String): String {
        // Replaces every slash, not only the first, so "world/asia/live" becomes
        // "world-asia-live". A string with no slash comes back with the same content.
        return source.replace("/", "-")
    }

    /**
     * Single-pair click event. Unlike the two- and three-pair overloads, this one puts eventKey
     * even when eventValue is null or empty, so the bundle carries the key with a null or empty
     * string. A 150-character value is sent as its first 100 characters, while the log line still
     * prints the full value.
     */
    fun ga4ClickEvent(context: Context?, eventName: String, eventKey: String, eventValue: String?) {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(eventValue)) {
            // TextUtils.isEmpty is true for null, so reaching this branch means eventValue is
            // non-null and the !! cannot throw. substring(0, 100) keeps characters 0 through 99.
            if (eventValue!!.length > 100) {
                bundle.putString(eventKey, eventValue.substring(0, 100))
            } else {
                bundle.putString(eventKey, eventValue)
            }
        } else {
            bundle.putString(eventKey, eventValue)
        }
        // The language is read on every call rather than cached, so a language switch shows up in
        // the next event. It is put even when it is null.
        val appLanguage: String? = PreferencesManager.getInstance(context).language
        bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, appLanguage)

        var appEdition = ""
        // app_edition is attached only when the edition-tracking flag is on and the stored edition
        // name is non-empty. In every other case the bundle has no app_edition key at all.
        // appEdition is used only for that put and for the log text.
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " " + eventKey + " = " + eventValue + " app_language = " + appLanguage + " app_edition = " + appEdition
                )
            } else {
                // The three log branches differ only in whether app_edition is printed. The bundle
                // contents were already settled above.
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " " + eventKey + " = " + eventValue + " app_language = " + appLanguage
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "EventGA4= " + eventName + " " + eventKey + " = " + eventValue + " app_language = " + appLanguage
            )
        }
        // The helper from getInstance is asserted non-null with !!, so a null helper throws
        // NullPointerException here and the event is not sent. The two screen-view push methods
        // use ?. instead and skip quietly.
        FirebaseAnalyticsHelper.getInstance(context)!!.logGA4Event(eventName, bundle)
    }


    /**
     * Logs an in-app alert event. headline_identifier is always put, including null or empty, and
     * is cut to 100 characters. notification_detail and the debug log line appear only when detail
     * is non-empty, so an alert without detail is sent without any log output.
     */
    fun ga4InAppAlertEvent(
        context: Context?,
        eventName: String,
        headlineIdentifier: String?,
        detail: String?
    ) {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(headlineIdentifier)) {
            if (headlineIdentifier!!.length > 100) {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier.substring(0, 100))
            } else {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
            }
        } else {
            bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
        }
        // Shadows the parameter so the slash replacement below can reassign it.
        var detail = detail
        if (!TextUtils.isEmpty(detail)) {
            // A detail containing "/" has every slash turned into a dash, so "india/politics"
            // becomes "india-politics". It is then put with the same 100-character cut that details
            // without a slash get.
            if (detail!!.contains("/")) {
                detail = replaceSlashWithDash(detail)
                // take(100) keeps at most the first 100 characters, the same cut substring gives
                // in the other branch. The log prints the dashed text at full length.
                bundle.putString(KEYS.GA_KEY_NOTIFICATION_DETAIL, detail.take(100))
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " notification_detail = " + detail + " headline_identifier = " + headlineIdentifier
                )
            } else {
                // Details without a slash are sent unchanged up to 100 characters. A 120-character
                // detail is cut to its first 100.
                if (!TextUtils.isEmpty(detail)
                    && detail.length > 100
                ) {
                    bundle.putString(KEYS.GA_KEY_NOTIFICATION_DETAIL, detail.substring(0, 100))
                } else {
                    bundle.putString(KEYS.GA_KEY_NOTIFICATION_DETAIL, detail)
                }
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " notification_detail = " + detail + " headline_identifier = " + headlineIdentifier
                )
            }
        }
        // Language is put after the alert fields, so it appears in every alert bundle even when
        // detail was skipped.
        bundle.putString(
            KEYS.GA_KEY_APP_LANGUAGE,
            PreferencesManager.getInstance(context).language
        )


        // The same edition rule as the other methods, written as an expression. If the flag is off
        // the value is "", and an empty stored name is also skipped by the check below. No log
        // line here prints the language or the edition.
        val appEdition = if ((PreferencesManager.getInstance(context).isEditionGAEnabled)
        ) PreferencesManager.getInstance(context).editionName
        else ""

        if (!TextUtils.isEmpty(appEdition)) {
            bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)

        }
        // Same non-null assertion on the helper as in ga4ClickEvent.
        FirebaseAnalyticsHelper.getInstance(context)!!.logGA4Event(eventName, bundle)
    }

    /**
     * Turns a NewsItems article into a screen view by delegating to pushGA4ScreenView. Nothing is
     * sent when the context, the item or its id is null. The screen name is "Article - " followed
     * by the identifier, or by the id when the identifier is null. For example, a null identifier
     * and id "123" give "Article - 123" before any Premium prefix is added downstream.
     */
    fun logGA4ScreenView(
        mContext: Context?, newsItem: NewsItems?, className: String,
        isFromBackgroundToForeground: Boolean
    ) {
        if (newsItem == null || mContext == null) {
            return
        }
        // Any exception thrown inside this block, such as one from getPublishDate or from the
        // push, is printed and swallowed. The caller never sees it, and no event is sent if the
        // failure comes before the push.
        try {
            if (newsItem.id == null) {
                return
            }
            val date: String = getPublishDate(newsItem)
            // The item's category becomes article_category, and pushGA4ScreenView drops it when it
            // is empty.
            val sub_category_name: String? = newsItem.category

            val screenName = KEYS.GA_KEY_ARTICLE + " - " + (newsItem.identifier
                ?: newsItem.id)
            // Arguments are positional: className becomes screen_class, title becomes
            // screen_title, by_line is the byline, date is publication_date and id is article_id.
            pushGA4ScreenView(
                mContext,
                screenName,
                className,
                newsItem.title,
                newsItem.by_line,
                date,
                newsItem.id,
                sub_category_name,
                isFromBackgroundToForeground
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always logs the fixed pip_mode event. action goes under interaction_type, and label goes
     * under the key the caller passes as category, cut to 100 characters. That category key is put
     * even when label is null or empty.
     */
    fun pipEnterLeave(
        context: Context?, action: String,
        category: String, label: String?
    ) {
        val bundle = Bundle()
        bundle.putString(KEYS.GA_KEY_INTERACTION_TYPE, action)
        if (!TextUtils.isEmpty(label)) {
            if (label!!.length > 100) {
                bundle.putString(category, label.substring(0, 100))
            } else {
                bundle.putString(category, label)
            }
        } else {
            bundle.putString(category, label)
        }
        // The language is read again inside each log string below, so the log and the bundle agree
        // unless preferences change between the reads.
        bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, PreferencesManager.getInstance(context).language)

        var appEdition = ""
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= pip_mode interaction_type = " + action + " " + category + " = " + label + " app_language " + PreferencesManager.getInstance(
                        context
                    ).language + " app_edition = " + appEdition
                )
            } else {
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= pip_mode interaction_type = " + action + " " + category + " = " + label + " app_language " + PreferencesManager.getInstance(
                        context
                    ).language
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "EventGA4= pip_mode interaction_type = " + action + " " + category + " = " + label + " app_language " + PreferencesManager.getInstance(
                    context
                ).language
            )
        }
        // The event name is fixed to EVENT_PIP_MODE, so callers cannot choose it.
        FirebaseAnalyticsHelper.getInstance(context)!!.logGA4Event(KEYS.EVENT_PIP_MODE, bundle)
    }

    /**
     * Logs a media interaction under a name the caller gives. interaction_type is always put, even
     * when null. Every other parameter is added only when non-empty, and only headline_identifier
     * is cut to 100 characters, so long channel names, types or categories are sent in full. The
     * log line prints every argument, including skipped ones as null.
     */
    fun playPauseVideoEvents(
        context: Context?, eventName: String,
        interaction_type: String?, channel_name: String?,
        type: String?, headlineIdentifier: String?,
        category: String?, article_id: String?
    ) {
        val bundle = Bundle()
        bundle.putString(KEYS.GA_KEY_INTERACTION_TYPE, interaction_type)
        if (!TextUtils.isEmpty(channel_name)) {
            bundle.putString(KEYS.GA_KEY_CHANNEL_NAME, channel_name)
        }
        if (!TextUtils.isEmpty(type)) {
            bundle.putString(KEYS.GA_KEY_TYPE, type)
        }
        if (!TextUtils.isEmpty(headlineIdentifier)) {
            if (headlineIdentifier!!.length > 100) {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier.substring(0, 100))
            } else {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
            }
        }
        if (!TextUtils.isEmpty(category)) {
            bundle.putString(KEYS.GA_KEY_CATEGORY, category)
        }
        if (!TextUtils.isEmpty(article_id)) {
            bundle.putString(KEYS.GA_KEY_ARTICLE_ID, article_id)
        }
        // Read once into appLanguage, so the bundle and all three log variants use the same value.
        val appLanguage: String? = PreferencesManager.getInstance(context).language
        bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, appLanguage)

        var appEdition = ""
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " interaction_type = " + interaction_type + " channel_name = " + channel_name + " type = " + type + " headline_identifier = " + headlineIdentifier + " category = " + category + " article_id = " + article_id + " app_language " + appLanguage + " app_edition = " + appEdition
                )
            } else {
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " interaction_type = " + interaction_type + " channel_name = " + channel_name + " type = " + type + " headline_identifier = " + headlineIdentifier + " category = " + category + " article_id = " + article_id + " app_language " + appLanguage
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "EventGA4= " + eventName + " interaction_type = " + interaction_type + " channel_name = " + channel_name + " type = " + type + " headline_identifier = " + headlineIdentifier + " category = " + category + " article_id = " + article_id + " app_language " + appLanguage
            )
        }
        FirebaseAnalyticsHelper.getInstance(context)!!.logGA4Event(eventName, bundle)
    }

    /**
     * Screen view for listing screens: screen name, screen_class, screen title, language and
     * edition. For a subscribed user the name gains a prefix, so "Home" becomes "Premium - Home".
     * That prefixed name is what both the bundle and the log carry.
     */
    fun pushGA4ListScreenView(
        context: Context?, screen_name: String, screen_class: String,
        screen_title: String?, isFromBackgroundToForeground: Boolean
    ) {
        var screen_name = screen_name
        if (PreferencesManager.getInstance(context).isSubscribedUser) {
            screen_name = "Premium - $screen_name"
        }
        val bundle = Bundle()
        bundle.putString(KEYS.GA_KEY_SCREEN_NAME, screen_name)
        // screen_class is a literal key, not a KEYS constant, and the log labels it
        // firebase_screen_class.
        bundle.putString("screen_class", screen_class)
        if (!TextUtils.isEmpty(screen_title)) {
            if (screen_title!!.length > 100) {
                bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screen_title.substring(0, 100))
            } else {
                bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screen_title)
            }
        } else {
            // The screen_title key is put even when the title is null or empty. Only non-empty
            // titles longer than 100 characters are cut.
            bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screen_title)
        }

        bundle.putString(
            KEYS.GA_KEY_APP_LANGUAGE,
            PreferencesManager.getInstance(context).language
        )
        var appEdition = ""
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "ScreenViewGA4= screenName = " + screen_name + " firebase_screen_class = " + screen_class + " screen_title= " + screen_title + " background " + isFromBackgroundToForeground + " app_language " + PreferencesManager.getInstance(
                        context
                    ).language + " app_edition = " + appEdition
                )
            } else {
                LogUtils.LOGD(
                    TAG,
                    "ScreenViewGA4= screenName = " + screen_name + " firebase_screen_class = " + screen_class + " screen_title= " + screen_title + " background " + isFromBackgroundToForeground + " app_language " + PreferencesManager.getInstance(
                        context
                    ).language
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "ScreenViewGA4= screenName = " + screen_name + " firebase_screen_class = " + screen_class + " screen_title= " + screen_title + " background " + isFromBackgroundToForeground + " app_language " + PreferencesManager.getInstance(
                    context
                ).language
            )
        }

        // When true, the view is logged under GA_KEY_SCREEN_VIEW_MANUAL instead of "screen_view",
        // so background-to-foreground returns are recorded as a separate event. A null helper
        // skips the send without an error.
        if (isFromBackgroundToForeground) {
            FirebaseAnalyticsHelper.getInstance(context)?.logGA4Event(
                KEYS.GA_KEY_SCREEN_VIEW_MANUAL,
                bundle
            )
        } else {
            FirebaseAnalyticsHelper.getInstance(context)
                ?.logGA4Event("screen_view", bundle)
        }
    }

    /**
     * Article screen view. It sends the same base fields as pushGA4ListScreenView, plus by_line,
     * publication_date, article_category and article_id when each is non-empty. screen_name is
     * nullable here, so a null name for a subscribed user becomes the text "Premium - null"
     * through the string template.
     */
    fun pushGA4ScreenView(
        context: Context?, screen_name: String?, screen_class: String?, screen_title: String?,
        by_line: String?, publication_date: String?, article_id: String?,
        article_category: String?, isFromBackgroundToForeground: Boolean
    ) {
        var screen_name = screen_name
        if (PreferencesManager.getInstance(context).isSubscribedUser) {
            screen_name = "Premium - $screen_name"
        }
        val bundle = Bundle()
        bundle.putString(KEYS.GA_KEY_SCREEN_NAME, screen_name)
        bundle.putString("screen_class", screen_class)
        if (!TextUtils.isEmpty(screen_title)) {
            if (screen_title!!.length > 100) {
                bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screen_title.substring(0, 100))
            } else {
                bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screen_title)
            }
        } else {
            bundle.putString(KEYS.GA_KEY_SCREEN_TITLE, screen_title)
        }
        // Only the screen title is truncated. Byline, publication date, category and article id
        // are sent at whatever length the caller passes.
        if (!TextUtils.isEmpty(by_line)) {
            bundle.putString(KEYS.GA_KEY_BY_LINE, by_line)
        }
        if (!TextUtils.isEmpty(publication_date)) {
            bundle.putString(KEYS.GA_KEY_PUBLICATION_DATE, publication_date)
        }
        if (!TextUtils.isEmpty(article_category)) {
            bundle.putString(KEYS.GA_KEY_ARTICLE_CATEGORY, article_category)
        }
        if (!TextUtils.isEmpty(article_id)) {
            bundle.putString(KEYS.GA_KEY_ARTICLE_ID, article_id)
        }
        bundle.putString(
            KEYS.GA_KEY_APP_LANGUAGE,
            PreferencesManager.getInstance(context).language
        )
        var appEdition = ""
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "ScreenViewGA4= screenName = " + screen_name + " firebase_screen_class = " + screen_class + " screen_title = " + screen_title + " byline = " + by_line + " publication_date = " + publication_date + " article_category = " + article_category + " article_id = " + article_id + " background " + isFromBackgroundToForeground + " app_language = " + PreferencesManager.getInstance(
                        context
                    ).language + " app_edition = " + appEdition
                )
            } else {
                LogUtils.LOGD(
                    TAG,
                    "ScreenViewGA4= screenName = " + screen_name + " firebase_screen_class = " + screen_class + " screen_title = " + screen_title + " byline = " + by_line + " publication_date = " + publication_date + " article_category = " + article_category + " article_id = " + article_id + " background " + isFromBackgroundToForeground + " app_language = " + PreferencesManager.getInstance(
                        context
                    ).language
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "ScreenViewGA4= screenName = " + screen_name + " firebase_screen_class = " + screen_class + " screen_title = " + screen_title + " byline = " + by_line + " publication_date = " + publication_date + " article_category = " + article_category + " article_id = " + article_id + " background " + isFromBackgroundToForeground + " app_language = " + PreferencesManager.getInstance(
                    context
                ).language
            )
        }

        // Same dispatch rule as the listing version: the flag chooses between the manual event
        // name and "screen_view", and a null helper is skipped.
        if (isFromBackgroundToForeground) {
            FirebaseAnalyticsHelper.getInstance(context)?.logGA4Event(
                KEYS.GA_KEY_SCREEN_VIEW_MANUAL,
                bundle
            )
        } else {
            FirebaseAnalyticsHelper.getInstance(context)
                ?.logGA4Event("screen_view", bundle)
        }
    }

    /**
     * Logs cube tap GA4 with derived category/subcategory.
     */
    fun sendCubeTapGA4Event(context: Context, url: String?) {
        // An empty or null url sends nothing.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // If the url contains "searchtag" or ConfigManager cannot resolve a deeplink category for
        // it, the raw url is sent as category. The empty subcategory is then dropped by the
        // three-pair ga4ClickEvent, so only element_title and category reach the bundle, and a url
        // longer than 100 characters is cut.
        if (url!!.contains("searchtag")
            || ConfigManager.getInstance().getDeeplinkCategory(url) == null
        ) {
            ga4ClickEvent(
                context, KEYS.EVENT_CUBE_TAP, KEYS.EVENT_ELEMENT_TITLE,
                "Cube Tapped", KEYS.GA_KEY_CATEGORY, url, KEYS.GA_KEY_SUB_CATEGORY, ""
            )
        } else if (ConfigManager.getInstance().getDeeplinkCategory(url) != null) {
            ga4ClickEvent(
                context, KEYS.EVENT_CUBE_TAP, KEYS.EVENT_ELEMENT_TITLE,
                "Cube Tapped", KEYS.GA_KEY_CATEGORY,
                ConfigManager.getInstance().getDeeplinkCategory(url), KEYS.GA_KEY_SUB_CATEGORY,
                ConfigManager.getInstance().getDeeplinkSubcategory(url)
            )
        }
    }

    /**
     * Logs a consumption event. type, article_id and category are added only when non-empty.
     * headline_identifier is always put, including null or empty, and is cut to 100 characters.
     * consumption_percent is always put exactly as the caller formatted it, because it arrives as
     * a non-null String and is not parsed or rounded here.
     */
    fun sendVideoAudioConsumptionGA(
        context: Context?, eventName: String,
        type: String?, headlineIdentifier: String?,
        consumption_percent: String, article_id: String?,
        category: String?
    ) {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(type)) {
            bundle.putString(KEYS.GA_KEY_TYPE, type)
        }
        if (!TextUtils.isEmpty(headlineIdentifier)) {
            if (headlineIdentifier!!.length > 100) {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier.substring(0, 100))
            } else {
                bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
            }
        } else {
            bundle.putString(KEYS.GA_KEY_HEADLINE_IDENTIFIER, headlineIdentifier)
        }

        bundle.putString(KEYS.GA_KEY_VIDEO_CONSUMPTION, consumption_percent)

        if (!TextUtils.isEmpty(article_id)) {
            bundle.putString(KEYS.GA_KEY_ARTICLE_ID, article_id)
        }
        if (!TextUtils.isEmpty(category)) {
            bundle.putString(KEYS.GA_KEY_CATEGORY, category)
        }

        // Language comes after the content parameters, so it is present even when all the optional
        // ones were skipped.
        bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, PreferencesManager.getInstance(context).language)
        var appEdition = ""
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " type = " + type + " consumption_percent = " + consumption_percent + "  headline_identifier = " + headlineIdentifier + " article_id = " + article_id + " category = " + category + " app_language " + PreferencesManager.getInstance(
                        context
                    ).language + " app_edition = " + appEdition
                )
            } else {
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " type = " + type + " consumption_percent = " + consumption_percent + "  headline_identifier = " + headlineIdentifier + " article_id = " + article_id + " category = " + category + " app_language " + PreferencesManager.getInstance(
                        context
                    ).language
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "EventGA4= " + eventName + " type = " + type + " consumption_percent = " + consumption_percent + "  headline_identifier = " + headlineIdentifier + " article_id = " + article_id + " category = " + category + " app_language " + PreferencesManager.getInstance(
                    context
                ).language
            )
        }
        FirebaseAnalyticsHelper.getInstance(context)!!.logGA4Event(eventName, bundle)
    }

    /**
     * Logs a swipe event with the title under element_title, which is always put, including null
     * or empty, and is cut to 100 characters. Element name, publication date, article id and
     * byline are each added only when non-empty and are not truncated.
     */
    fun swipeStoryEvent(
        context: Context?, eventName: String, title: String?,
        elementName: String?, publication_date: String?, article_id: String?,
        by_line: String?
    ) {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(title)) {
            if (title!!.length > 100) {
                bundle.putString(KEYS.EVENT_ELEMENT_TITLE, title.substring(0, 100))
            } else {
                bundle.putString(KEYS.EVENT_ELEMENT_TITLE, title)
            }
        } else {
            bundle.putString(KEYS.EVENT_ELEMENT_TITLE, title)
        }
        if (!TextUtils.isEmpty(elementName)) {
            bundle.putString(KEYS.GA_KEY_ELEMENT_NAME, elementName)
        }
        if (!TextUtils.isEmpty(publication_date)) {
            bundle.putString(KEYS.GA_KEY_PUBLICATION_DATE, publication_date)
        }

        if (!TextUtils.isEmpty(article_id)) {
            bundle.putString(KEYS.GA_KEY_ARTICLE_ID, article_id)
        }

        if (!TextUtils.isEmpty(by_line)) {
            bundle.putString(KEYS.GA_KEY_BY_LINE, by_line)
        }
        bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, PreferencesManager.getInstance(context).language)
        var appEdition = ""
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + ", element_title = " + title + " , element_name = " + elementName + " , by_line = " + by_line + " , publication_date = " + publication_date + " , article_id = " + article_id + " app_language " + PreferencesManager.getInstance(
                        context
                    ).language + " app_edition = " + appEdition
                )
            } else {
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + ", element_title = " + title + " , element_name = " + elementName + " , by_line = " + by_line + " , publication_date = " + publication_date + " , article_id = " + article_id + " app_language " + PreferencesManager.getInstance(
                        context
                    ).language
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "EventGA4= " + eventName + ", element_title = " + title + " , element_name = " + elementName + " , by_line = " + by_line + " , publication_date = " + publication_date + " , article_id = " + article_id + " app_language " + PreferencesManager.getInstance(
                    context
                ).language
            )
        }
        FirebaseAnalyticsHelper.getInstance(context)!!.logGA4Event(eventName, bundle)
    }

    /**
     * Accepts two key–value pairs.
     */
    fun ga4ClickEvent(
        context: Context?, eventName: String, key1: String, value1: String?
        , key2: String, value2: String?
    ) {
        // Each call builds a new Bundle, so nothing carries over from an earlier event.
        val bundle = Bundle()
        // A pair is added only when both key and value are non-empty, so a null or empty value
        // leaves its key out of the bundle entirely. This is what lets sendCubeTapGA4Event pass ""
        // for subcategory.
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            // Long values keep their first 100 characters, so a 140-character title is sent as
            // characters 0 through 99 and the log prints all 140.
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (value2!!.length > 100) {
                bundle.putString(key2, value2.substring(0, 100))
            } else {
                bundle.putString(key2, value2)
            }
        }
        val appLanguage: String? = PreferencesManager.getInstance(context).language
        bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, appLanguage)
        var appEdition = ""
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " " + key1 + " = " + value1 + " " + key2 + " = " + value2 + " app_language = " + appLanguage + " app_edition = " + appEdition
                )
            } else {
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " " + key1 + " = " + value1 + " " + key2 + " = " + value2 + "  app_language = " + appLanguage
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "EventGA4= " + eventName + " " + key1 + " = " + value1 + " " + key2 + " = " + value2 + "  app_language = " + appLanguage
            )
        }
        // If key1 equals key2 and both values are non-empty, Bundle.putString keeps only the
        // second value, because a later put overwrites an earlier one.
        FirebaseAnalyticsHelper.getInstance(context)!!.logGA4Event(eventName, bundle)
    }

    /**
     * Accepts three key–value pairs.
     */
    fun ga4ClickEvent(
        context: Context?, eventName: String, key1: String, value1: String?
        , key2: String, value2: String?, key3: String, value3: String?
    ) {
        // Each of the three pairs follows the same rule as in the two-pair overload, and they are
        // put in order, so a later pair overwrites an earlier one that shares its key.
        val bundle = Bundle()
        if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
            if (value1!!.length > 100) {
                bundle.putString(key1, value1.substring(0, 100))
            } else {
                bundle.putString(key1, value1)
            }
        }
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            if (value2!!.length > 100) {
                bundle.putString(key2, value2.substring(0, 100))
            } else {
                bundle.putString(key2, value2)
            }
        }
        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(value3)) {
            if (value3!!.length > 100) {
                bundle.putString(key3, value3.substring(0, 100))
            } else {
                bundle.putString(key3, value3)
            }
        }
        val appLanguage: String? = PreferencesManager.getInstance(context).language
        // Put after the caller's pairs, so a pair using the app_language key is replaced by the
        // stored language. A pair named app_edition is likewise replaced when edition tracking
        // adds one below.
        bundle.putString(KEYS.GA_KEY_APP_LANGUAGE, appLanguage)

        var appEdition = ""
        if (PreferencesManager.getInstance(context).isEditionGAEnabled) {
            appEdition = PreferencesManager.getInstance(context).editionName
            if (!TextUtils.isEmpty(appEdition)) {
                bundle.putString(KEYS.GA_KEY_APP_EDITION, appEdition)
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " " + key1 + " = " + value1 + " " + key2 + " = " + value2 + " " + key3 + " = " + value3 + " app_language = " + appLanguage + " app_edition = " + appEdition
                )
            } else {
                LogUtils.LOGD(
                    TAG,
                    "EventGA4= " + eventName + " " + key1 + " = " + value1 + " " + key2 + " = " + value2 + " " + key3 + " = " + value3 + " app_language = " + appLanguage
                )
            }
        } else {
            LogUtils.LOGD(
                TAG,
                "EventGA4= " + eventName + " " + key1 + " = " + value1 + " " + key2 + " = " + value2 + " " + key3 + " = " + value3 + " app_language = " + appLanguage
            )
        }
        // Same non-null assertion on the helper as in the other click-event methods, so a null
        // helper throws here instead of skipping.
        FirebaseAnalyticsHelper.getInstance(context)!!.logGA4Event(eventName, bundle)
    }
}
