/*
 * Holds one news entry as Gson reads it from JSON, with @SerializedName mapping snake_case and
 * media: keys onto Kotlin property names; each item is also a BaseDataClass built with 1.
 */
package com.cynera.ndtv.cricket.home.dto

import com.google.gson.annotations.SerializedName

/**
 * Items nest through sublist, which holds more NewsItem values of the same shape, so a feed forms
 * a tree. Only the var properties can be reassigned after parsing, and as a data class its equals
 * and hashCode compare every constructor property, sublist included.
 */
data class NewsItem(val type: String,val sublist: List<NewsItem>,val id:String,
                    val title:String,val link:String,@SerializedName("thumb_image")val thumbImage:String,val identifier:String,val applink:String,
                    @SerializedName("by_line")val byLine:String,val category:String,
                    val device:String,@SerializedName("story_image")val storyImage:String,val template:String,val source:String,
                    @SerializedName("widget_name")val widgetName:String,val storyIndex:Int,val nodes:Nodes,var collage_image:String,
                    @SerializedName("big_image") var bigImage:String,var height:String?= null, var videourl:String?= null,
                    val updatedAt:String,@SerializedName("custom_label") val customLabel:String,val fullimage:String
                    ,@SerializedName("media:fullimage")var mediaFullImage:String, var rss:String
                    , @SerializedName("media:filepath") var mediaFilepath:String, var description:String
                    , @SerializedName("moretext") val moreText:String, val sectionlink:String
                    , @SerializedName("media:duration") val mediaDuration:Int, val pubDate:String
                    , var icon:String="", @SerializedName("widget_type") var widgetType:String="") : BaseDataClass(1)
