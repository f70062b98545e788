/*
 * Holds an entity record for Gson, which maps the JSON keys entity_id, NewsCount, VideoTag and
 * PhotoTag to these properties, while canonical keeps its own name.
 */
package com.cynera.ndtv.cricket.common.dto

import com.google.gson.annotations.SerializedName

data class EntityDataClass(
    @SerializedName("entity_id") val entityId: String,
    @SerializedName("NewsCount") val newsItemCount: Int,
    val canonical: String,
    @SerializedName("VideoTag") val VideoTag: String,
    @SerializedName("PhotoTag") val photoTag: String
) {

}
