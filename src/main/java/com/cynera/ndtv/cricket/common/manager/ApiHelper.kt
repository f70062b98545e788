/*
 * Turns each CricketService call into a Single that subscribes on the IO scheduler and delivers on
 * the Android main thread. init must be called first with a non-null Context, after which the
 * service is kept for the life of the process. Before that, each request method throws
 * IllegalStateException from service().
 */
package com.cynera.ndtv.cricket.common.manager

import android.content.Context
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.api.CricketService
import com.cynera.ndtv.cricket.common.dto.Configuration
import com.cynera.ndtv.cricket.common.dto.EntityTopDataClass
import com.cynera.ndtv.cricket.common.dto.SectionWrapperDataClass
import com.cynera.ndtv.cricket.common.dto.TeamColorDataClass
import com.cynera.ndtv.cricket.home.dto.HomeNewsFeedDataClass
import com.cynera.ndtv.cricket.home.dto.MatchDataClass
import com.cynera.ndtv.cricket.homeWidget.HomeConfigDataClass
import com.cynera.ndtv.cricket.matches.dto.MiniMatchDetailDataClass
import com.cynera.ndtv.cricket.matches.dto.PlayerMappingDTO
import com.cynera.ndtv.cricket.matches.dto.SquadDTO
import com.cynera.ndtv.cricket.videos.dto.VideosDTO
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's JSON requests, one per CricketService call. Each runs on the IO scheduler and
 * reports on the main thread. init builds the service once; the base URL is a setting
 * (R.string.cricket_api_base_url), every call passes its full URL.
 */
object ApiHelper {

    private var mService: CricketService? = null

    /**
     * A null Context, or a call after the service exists, leaves the state unchanged.
     */
    fun init(context: Context?) {
        if (mService == null && context != null) {
            // Retrofit rejects a base URL whose path does not end in a slash, so the resource must
            // end in one.
            mService = Retrofit.Builder()
                    .baseUrl(context.getString(R.string.cricket_api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CricketService::class.java)
        }
    }

    /**
     * Lets callers check for init before requesting, and so avoid the exception in service().
     */
    fun isServiceReady(): Boolean = mService != null

    /**
     * The exception is thrown at the call itself, not through the Single, so a caller before init
     * gets an exception rather than an onError.
     */
    private fun service(): CricketService =
            mService ?: throw IllegalStateException("ApiHelper.init has not been called")

    /**
     * subscribeOn moves the request to an IO thread, and observeOn sends the result or error to
     * the main thread for the views. Nothing is sent until a subscriber attaches, and each new
     * subscription sends the request again.
     */
    private fun <T> Single<T>.onMain(): Single<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun requestEntityData(url: String): Single<EntityTopDataClass> =
            service().requestEntityData(url).onMain()

    fun requestConfiguration(url: String): Single<Configuration> =
            service().requestConfigurationObservable(url).map { it!! }.onMain()

    fun requestMatchData(url: String): Single<MatchDataClass> =
            service().requestMatchesObservable(url).onMain()

    fun requestMatchDetailFeed(url: String): Single<MiniMatchDetailDataClass> =
            service().requestMatchDetailsObservable(url).onMain()

    fun requestHomeWidgetConfig(url: String): Single<HomeConfigDataClass?> =
            service().requestHomeWidgetConfigObservable(url).onMain()

    fun requestHomeNewsFeed(url: String): Single<HomeNewsFeedDataClass?> =
            service().requestHomeNewsFeedObservable(url).onMain()

    fun requestTeamColor(url: String): Single<HashMap<Int, TeamColorDataClass>> =
            service().requestTeamColor(url).onMain()

    fun requestSpecificSections(url: String): Single<SectionWrapperDataClass> =
            service().requestSpecificSection(url).onMain()

    fun requestVideoDetailData(url: String?): Single<VideosDTO> =
            (service().requestVideoDetailData(url) ?: Single.error(IllegalStateException("no request for $url"))).onMain()

    fun requestPlayersImgUrl(url: String?): Single<PlayerMappingDTO?> =
            service().requestSinglePlayerImgUrl(url).onMain()

    fun requestSeriesSquads(url: String?): Single<SquadDTO?> =
            service().requestSeriesSquads(url).onMain()
}
