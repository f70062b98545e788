/*
 * Holds a list of search tags, each shown as a row in the adapter's nested list.
 */
package com.velvino.core.search.model

class SearchHistoryItems : ArrayList<SearchHistoryItems.SearchTags>() {
    data class SearchTags(
        val desc: String,
        val end_date: String,
        val link: String,
        val position: Int,
        val start_date: String,
        val title: String
    ) {
        /**
         * Equality and hash use only title, so two tags with the same title but different links or
         * dates count as equal, as in contains or set lookups.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is SearchTags) {
                title == other.title
            } else super.equals(other)

        }

        override fun hashCode(): Int {
            return title.hashCode()
        }
    }
}
