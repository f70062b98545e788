package com.velvino.core.db.roomdatabase

import com.velvino.core.config.model.NewsItems

/**
 * A News Beeps feed reply: the beeps, shown as flip cards.
 */
class NewsBeepResponse {
    var results: List<NewsItems>? = null
}
