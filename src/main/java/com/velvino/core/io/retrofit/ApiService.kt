/*
 * Declares the Retrofit HTTP endpoints the app calls, one method per request, each taking its
 * target through @Url. That URL is resolved against the Retrofit instance's base URL, so an
 * absolute one replaces it. Callers obtain an implementation with
 * RetrofitInstance.getRetrofitInstance().create(ApiService::class.java), as the response classes
 * in this package do. Methods come in three styles: Call for callback enqueueing, suspend
 * functions returning Response for coroutines, and RxJava 3 Observable streams, which work only if
 * that Retrofit instance registers a matching call adapter.
 */
package com.velvino.core.io.retrofit

import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.analytics.VideoDetail
import com.velvino.core.config.model.AdConfigApis
import com.velvino.core.config.model.Albums
import com.velvino.core.config.model.Comments
import com.velvino.core.config.model.Configuration
import com.velvino.core.config.model.CubeFeed
import com.velvino.core.config.model.LanguageConfigApis
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.ShareDetail
import com.velvino.core.cricket.dto.MatchesModel
import com.velvino.core.db.roomdatabase.NewsBeepResponse
import com.velvino.core.homewidget.HomeWidgetResponse
import com.velvino.core.homewidget.ScreenShotResponse
import com.velvino.core.homewidget.WidgetTabResponse
import com.velvino.core.hub.dto.Notifications
import com.velvino.core.livetv.dto.LiveTv
import com.velvino.core.nativedetail.dto.CategoryDeepLinkItem
import com.velvino.core.search.model.SearchHistoryItems
import com.velvino.core.shows.dto.PrimeShows
import com.velvino.core.utils.LocaleData
import com.velvino.core.video.dto.Videos
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {

    /**
     * Call results are run by the callers in this package with call?.enqueue, which sends the
     * request off the calling thread and delivers the Callback later.
     */
    @GET
    fun stringRequest(@Url url: String?): Call<String>?

    @GET
    fun jsonRequest(@Url url: String?): Call<JSONObject>?

    @POST
    fun sendFcmPostData(@Url url: String?,@Body arrayOfSids: String?): Call<String>?

    @GET
    fun getLiveTvScheduleList(@Url url: String?): Call<LiveTv>?

    @GET
    fun getNotificationHubList(@Url url: String?): Call<Notifications>?


    @GET
    fun getAdsConfig(@Url url: String?): Call<AdConfigApis>?

    @GET
    suspend fun getLocaleData(@Url url: String): Response<LocaleData>?

    @GET
    fun getConfig(@Url url: String?): Call<Configuration>?

    @GET
    fun getLanguageConfig(@Url url: String?): Call<LanguageConfigApis>

    /**
     * A suspend method returning Response does not throw on a non-2xx status, so the caller must
     * check isSuccessful. Network and conversion failures still throw.
     */
    @GET
    suspend fun getSearchTags(@Url url: String): Response<SearchHistoryItems>?




    @GET
    fun getSectionList(@Url url: String?): Call<Navigation>

    @GET
    fun getNewsList(@Url url: String?): Call<NewsFeed>?
    @GET
    fun getSearchNewsFeedObservable(@Url url: String?): Observable<NewsFeed>
    /**
     * Observable methods without a Response wrapper emit one parsed body and complete. A non-2xx
     * status or a network error arrives through onError instead.
     */
    @GET
    fun getSectionFeedObservable(@Url url: String?): Observable<NewsFeed>

    @GET
    fun getSearchVideosList(@Url url: String?): Observable<Videos>

    @GET
    fun getSearchPhotosList(@Url url: String?): Observable<PhotoFeed>

    @GET
    fun getVideosList(@Url url: String?): Call<Videos>?

    @GET
    suspend fun getVideosDetail(@Url url: String): Response<VideoDetail>?
    @GET
    fun getVideoDetails(@Url url: String): Call<Videos>


    @GET
    fun getShareDetailsObservable(@Url url: String): Observable<ShareDetail>?

    @GET
    suspend fun getWebStoryList(@Url url: String): Response<NewsFeed>


    @GET
    fun getSectionDeepLink(@Url url: String?): Observable<CategoryDeepLinkItem>

    @GET
    fun getMatchesDetail(@Url url: String): Call<MatchesModel>
    @GET
    fun getCommentsCount(@Url url: String?): Call<Comments>?

    /** A vote on a comment, by its id; the service URL (like or dislike) says which. */
    @FormUrlEncoded
    @POST
    fun likeDislikeComments(@Url url: String, @Field("comment_id") cid: String): Observable<Response<Void>>

    /**
     * Like likeDislikeComments, this sends the id as the form field comment_id. Wrapping the
     * result in Response lets a non-2xx status arrive through onNext rather than onError, with no
     * body parsed.
     */
    @FormUrlEncoded
    @POST
    fun reportComment(@Url url: String, @Field("comment_id") cid: String): Observable<Response<Void>>

    @GET
    fun getNewsBeepsList(@Url url: String?): Call<NewsBeepResponse>?


    @GET
    fun getTvShows(@Url url: String?): Call<PrimeShows>?

    @GET
    fun getRawWidgetTabFeeds(@Url url: String?): Call<String>
    @GET
    suspend fun getCubeFeed(@Url url: String?): Response<CubeFeed>?

    @GET
    fun getAppWidgetHomeFeeds(@Url url: String): Call<HomeWidgetResponse>

    @GET
    fun getWidgetTabFeeds(@Url url: String): Call<WidgetTabResponse>

    /**
     * Parses into the same LiveTv model that getLiveTvScheduleList uses, so one type serves both
     * feeds.
     */
    @GET
    suspend fun getLiveRadioList(@Url url: String): Response<LiveTv>?

    @GET
    fun getLatestStories(@Url url: String): Observable<NewsFeed>

    @GET
    fun getScreenshotFeed(@Url url: String): Call<ScreenShotResponse>

    /**
     * The Observable counterpart of getLiveTvScheduleList, producing the same LiveTv model as a
     * stream.
     */
    @GET
    fun getLiveTvScheduleData(@Url url: String?): Observable<LiveTv>

    /** Each channel's show on air, keyed by channel name. */
    @GET
    fun getNowPlayingData(@Url url: String?): Observable<Response<String>>

    @GET
    fun getVideoItemData(@Url url: String?): Observable<Videos>

    @GET
    fun getPhotoFeedObservable(@Url url: String?): Observable<PhotoFeed>

    @GET
    fun downloadPhotoAlbum(@Url url: String?): Observable<Albums>
}
