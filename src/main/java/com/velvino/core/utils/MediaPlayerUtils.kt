/*
 * Tracks podcast playback for analytics and resume support. calculateAudioProgress maps the
 * current position to a quarter bucket and sends a GA4 event. The other methods share one
 * played-podcast list kept in PreferencesManager: savePlayedPodcastInfo writes positions and
 * completion flags and moves updated entries to the end, so the last entry is the most recently
 * saved. getLastPlayedPodcastPos and isPodcastPlayCompleted look an item up by id, and
 * getRecentlyPlayedPodcast reads the list newest first.
 */
package com.velvino.core.utils

import android.content.Context
import android.text.TextUtils
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems

class MediaPlayerUtils {
    companion object {
        fun calculateAudioProgress(
            mContext: Context,
            currentPlayingEpisode: NewsItems?,
            mCurrentDuration: Long
        ) {
            // Null episode or empty duration sends nothing; a non-numeric duration makes toLong
            // throw.
            if (TextUtils.isEmpty(
                    currentPlayingEpisode?.media_duration
                )
            )
                return

            val duration =
                (currentPlayingEpisode?.media_duration!!.toLong() * 1000) // Convert seconds to milliseconds
            // Positions of zero or less, or at or past the full length, send no event. Example:
            // duration "200" gives 200000 ms; a position of 90000 gives 90000*100/200000 = 45,
            // which falls in the "25" bucket.
            if (mCurrentDuration > 0 && duration > 0 && mCurrentDuration < duration) {
                val percentage = ((mCurrentDuration * 100) / duration).toInt()
                // An event is sent on every call, so repeated calls within one bucket send the
                // same bucket again.
                if (percentage < 25) {
                    sendVideoConsumptionGA4Event(
                        mContext,
                        "<25",
                        currentPlayingEpisode.title,
                        currentPlayingEpisode.id,
                        currentPlayingEpisode.getMediaCategory(),
                    )
                } else if (percentage < 50) {
                    sendVideoConsumptionGA4Event(
                        mContext,
                        "25",
                        currentPlayingEpisode.title,
                        currentPlayingEpisode.id,
                        currentPlayingEpisode.getMediaCategory(),
                    )
                } else if (percentage < 75) {
                    sendVideoConsumptionGA4Event(
                        mContext,
                        "50",
                        currentPlayingEpisode.title,
                        currentPlayingEpisode.id,
                        currentPlayingEpisode.getMediaCategory(),
                    )
                } else if (percentage < 100) {
                    sendVideoConsumptionGA4Event(
                        mContext,
                        "75",
                        currentPlayingEpisode.title,
                        currentPlayingEpisode.id,
                        currentPlayingEpisode.getMediaCategory(),
                    )
                }
            }
        }

        /**
         * Returns the saved seek position of the first entry whose id matches exactly
         * (case-sensitive), or 0 for a null id or no match.
         */
        fun getLastPlayedPodcastPos(mContext: Context, id: String?): Long {
            if (id != null) {
                val list: MutableList<NewsItems> =
                    PreferencesManager.getInstance(mContext).getPlayedPodcastList()

                if (list.size > 0) {
                    for (items: NewsItems in list) {
                        if (items.id.equals(id)) {
                            return items.getSeekPosition()
                        }
                    }
                }
            }
            return 0
        }

        fun savePlayedPodcastInfo(
            mContext: Context,
            mNewsItems: NewsItems,
            mCurrentDuration: Long,
            isCompleted: Boolean
        ) {
            val id: String? = mNewsItems.id
            val list: MutableList<NewsItems> =
                PreferencesManager.getInstance(mContext).getPlayedPodcastList()

            //Remove earliest played item from list
            if (list.size > 100) {
                list.removeAt(0)
            }
            // Empty ids and "-" in any case are not recorded.
            if (!TextUtils.isEmpty(id) && !id.equals("-", true)) {
                if (list.size > 0) {
                    var isFound = false
                    for ((index, items) in list.withIndex()) {
                        // Matching here ignores case, while the lookup methods compare ids
                        // case-sensitively.
                        if (items.id.equals(id, true)) {
                            // A matching entry with a position of 0 is skipped; the loop goes on,
                            // and since the !isFound branch also needs a non-zero position,
                            // nothing is saved.
                            if (mCurrentDuration != 0L) {
                                items.setSeekPosition(mCurrentDuration)
                                items.id = id
                                items.isAudioCompleted = isCompleted
                                // Removing and re-adding moves the entry to the end so the list
                                // stays ordered by last save; the break right after is needed
                                // because the list is changed while it is being iterated.
                                list.remove(list[index])
                                list.add(items)
                                isFound = true
                                PreferencesManager.getInstance(mContext)
                                    .savePlayedPodcastList(list)
                                break
                            }
                        }
                    }
                    if (!isFound) {
                        if (mCurrentDuration != 0L) {
                            mNewsItems.setSeekPosition(mCurrentDuration)
                            mNewsItems.isAudioCompleted = isCompleted
                            list.add(mNewsItems)
                            PreferencesManager.getInstance(mContext).savePlayedPodcastList(list)
                        }
                    }
                } else {
                    // When the list is empty the item is saved even with a position of 0.
                    mNewsItems.setSeekPosition(mCurrentDuration)
                    mNewsItems.isAudioCompleted = isCompleted
                    list.add(mNewsItems)
                    PreferencesManager.getInstance(mContext).savePlayedPodcastList(list)
                }
            }
        }

        /**
         * Same lookup as getLastPlayedPodcastPos, returning the completion flag; false for a null
         * id or no match.
         */
        fun isPodcastPlayCompleted(mContext: Context, id: String?): Boolean {
            if (id != null) {
                val list: MutableList<NewsItems> =
                    PreferencesManager.getInstance(mContext).getPlayedPodcastList()

                if (list.size > 0) {
                    for (items: NewsItems in list) {
                        if (items.id.equals(id)) {
                            return items.isAudioCompleted
                        }
                    }
                }
            }
            return false
        }

        fun getRecentlyPlayedPodcast(mContext: Context): MutableList<NewsItems>? {
            val list =
                PreferencesManager.getInstance(mContext)
                    .getPlayedPodcastList()

            if (list.size > 0) {
                // Reversing puts the most recently saved entries first.
                list.reverse()
            } else {
                return null
            }
            // Only unfinished podcasts are kept.
            val mItems: MutableList<NewsItems> = mutableListOf()
            for (item: NewsItems in list) {
                if (!item.isAudioCompleted) {
                    mItems.add(item)
                }
            }

            // Capped at the 10 newest; e.g. 15 unfinished entries yield the first 10 after
            // reversing.
            return if (mItems.size > 10) {
                val mNewsItems: MutableList<NewsItems> = mutableListOf()
                for (i in 0 until 10) {
                    mNewsItems.add(mItems[i])
                }
                mNewsItems
            } else {
                mItems
            }
        }
        fun sendVideoConsumptionGA4Event(
            mContext: Context,
            percent: String,
            title: String?,
            id: String?,
            category: String?
        ) {
            // The event name is fixed as "podcasts_interaction", the second argument is always
            // empty, and the bucket label goes in as percent.
            GA4AnalyticsHandler.sendVideoAudioConsumptionGA(
                mContext, "podcasts_interaction", "", title, percent, id, category
            )
        }
    }
}
