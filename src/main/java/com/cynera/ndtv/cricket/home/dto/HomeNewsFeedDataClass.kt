package com.cynera.ndtv.cricket.home.dto

/**
 * Data class to hold news item data.
 */
data class HomeNewsFeedDataClass(
    val results: List<NewsItem>
)
