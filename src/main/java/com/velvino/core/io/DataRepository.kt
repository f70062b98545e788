/*
 * Suspending reads of the app's feeds. Each method wraps a call to ApiService in safeApiCall, with
 * its own message. bodyOf turns a Retrofit Response into Success or Error, and execute first runs
 * a Call synchronously and then does the same. Paged feeds build their URL with getFinalUrl.
 */
package com.velvino.core.io

import com.velvino.core.config.model.CubeFeed
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.utils.safeApiCall
import com.velvino.core.search.model.SearchHistoryItems
import com.velvino.core.utils.UrlUtils
import com.velvino.core.video.dto.Videos
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * Suspending reads of core's feeds; each returns the parsed body, or an Error for a failed
 * request or an empty body.
 */
class DataRepository(private val apiService: ApiService) {

    /**
     * Success needs a response, a 2xx code and a non-null body; anything else becomes an
     * IOException carrying the code, for example "HTTP 404", or "HTTP null" when there is no
     * response.
     */
    private fun <T> bodyOf(response: Response<T>?): Result<T> {
        val body = response?.body()
        return if (response != null && response.isSuccessful && body != null) Result.Success(body)
        else Result.Error(IOException("HTTP " + response?.code()))
    }

    /**
     * Runs the call on the current thread; a null call gives the same Error as a null response.
     */
    private fun <T> execute(call: Call<T>?): Result<T> = bodyOf(call?.execute())

    /** A feed URL with its page placeholders filled. */
    fun getFinalUrl(url: String, pageNumber: Int, pageSize: Int): String =
        UrlUtils.buildUrl(url, pageNumber, pageSize.toString())

    suspend fun getCubeData(url: String?): Result<CubeFeed> =
        safeApiCall({ bodyOf(apiService.getCubeFeed(url)) }, "Cube feed failed")

    suspend fun getSectionList(url: String?): Result<Navigation> =
        safeApiCall({ execute(apiService.getSectionList(url)) }, "Section list failed")

    suspend fun getSearchHistoryList(url: String): Result<SearchHistoryItems> =
        safeApiCall({ bodyOf(apiService.getSearchTags(url)) }, "Search tags failed")

    suspend fun getWebStoriesData(url: String, pageNo: Int, pageSize: Int): Result<NewsFeed> =
        safeApiCall({ bodyOf(apiService.getWebStoryList(getFinalUrl(url, pageNo, pageSize))) }, "Web stories failed")

    /**
     * The start offset is passed where getFinalUrl expects a page number, so whatever the caller
     * passes goes straight into that placeholder.
     */
    suspend fun getShortsVideoData(url: String, start: Int, pageSize: Int): Result<NewsFeed> =
        safeApiCall({ bodyOf(apiService.getWebStoryList(getFinalUrl(url, start, pageSize))) }, "Shorts failed")

    suspend fun getVideosList(url: String): Result<NewsFeed> =
        safeApiCall({ execute(apiService.getNewsList(url)) }, "Video list failed")

    suspend fun getVideoItemData(url: String): Result<Videos> =
        safeApiCall({ execute(apiService.getVideoDetails(url)) }, "Video detail failed")
}
