/*
 * Retrofit service in which each method sends a GET to the full URL given by the caller. Each call
 * returns an RxJava Single that emits the response body parsed into the declared type. Nothing
 * runs until the Single is subscribed. The endpoints cover entity, configuration, match, home
 * feed, team colour, section, video, player image and squad data.
 */
package com.cynera.ndtv.cricket.common.api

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

import retrofit2.http.GET
import retrofit2.http.Url

interface CricketService {

    @GET
    fun requestEntityData(@Url url: String): Single<EntityTopDataClass>

    @GET
    fun requestConfigurationObservable(@Url url: String): Single<Configuration?>

    @GET
    fun requestMatchesObservable(@Url url: String): Single<MatchDataClass>

    @GET
    fun requestMatchDetailsObservable(@Url url: String): Single<MiniMatchDetailDataClass>

    @GET
    fun requestHomeWidgetConfigObservable(@Url url: String): Single<HomeConfigDataClass?>

    @GET
    fun requestHomeNewsFeedObservable(@Url url: String): Single<HomeNewsFeedDataClass?>

    /**
     * The body is read as a map from integer keys to team colour entries.
     */
    @GET
    fun requestTeamColor(@Url url: String): Single<HashMap<Int, TeamColorDataClass>>

    @GET
    fun requestSpecificSection(@Url url: String): Single<SectionWrapperDataClass>


    /**
     * Unlike the other methods, both the url and the returned Single are declared nullable, so
     * callers must null-check the result before subscribing.
     */
    @GET
    fun requestVideoDetailData(@Url url: String?): Single<VideosDTO>?

    @GET
    fun requestSinglePlayerImgUrl(@Url url: String?): Single<PlayerMappingDTO?>

    @GET
    fun requestSeriesSquads(@Url url: String?): Single<SquadDTO?>
}
