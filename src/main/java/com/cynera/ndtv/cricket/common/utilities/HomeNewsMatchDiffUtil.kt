/*
 * Compares two lists of home-screen items for RecyclerView diffing. The type of the first element
 * of both lists picks the test. News items match by id, match items match by gameId, and any other
 * pairing counts as different. The Parcelable part writes and reads nothing.
 */
package com.cynera.ndtv.cricket.common.utilities

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.cynera.ndtv.cricket.home.dto.BaseDataClass
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.home.dto.NewsItem

class HomeNewsMatchDiffUtil() : DiffUtil.Callback(), Parcelable {

    /**
     * Only the two-list constructor sets these. The no-argument and parcel constructors leave both
     * unset.
     */
    lateinit var oldList: MutableList<BaseDataClass>
    lateinit var newList: MutableList<BaseDataClass>

    constructor(parcel: Parcel) : this() {
    }

    constructor(oldItems: MutableList<BaseDataClass>, newItems: MutableList<BaseDataClass>) : this() {
        oldList = oldItems
        newList = newItems
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The test is chosen from element 0, so every item in both lists is cast to that type, and
        // each list must hold a single item type. DiffUtil calls this only with valid positions,
        // so both lists are non-empty when it runs.
        if (oldList.get(0) is NewsItem && newList.get(0) is NewsItem) {
            return (oldList.get(oldItemPosition) as NewsItem).id == (newList.get(newItemPosition) as NewsItem).id
        }
        if (oldList.get(0) is MatchItemDataClass && newList.get(0) is MatchItemDataClass) {
            return (oldList.get(oldItemPosition) as MatchItemDataClass).gameId == (newList.get(newItemPosition) as MatchItemDataClass).gameId
        }
        // Mixed first types, such as news in the old list and matches in the new one, make every
        // pair different. The whole list is then removed and inserted again.
        return false
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * The whole items are compared with equals. An item whose fields changed counts as changed
     * and is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList.get(0) is NewsItem && newList.get(0) is NewsItem) {
            return (oldList.get(oldItemPosition) as NewsItem) == (newList.get(newItemPosition) as NewsItem)
        }
        if (oldList.get(0) is MatchItemDataClass && newList.get(0) is MatchItemDataClass) {
            return (oldList.get(oldItemPosition) as MatchItemDataClass) == (newList.get(newItemPosition) as MatchItemDataClass)
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeNewsMatchDiffUtil> {
        override fun createFromParcel(parcel: Parcel): HomeNewsMatchDiffUtil {
            return HomeNewsMatchDiffUtil(parcel)
        }

        override fun newArray(size: Int): Array<HomeNewsMatchDiffUtil?> {
            return arrayOfNulls(size)
        }
    }
}
