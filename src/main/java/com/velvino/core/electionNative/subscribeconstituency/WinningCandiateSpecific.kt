/*
 * One candidate entry; SerializedName makes Gson map JSON keys p_s, l_s and c onto these longer
 * property names.
 */
package com.velvino.core.electionNative.subscribeconstituency

import com.google.gson.annotations.SerializedName

data class WinningCandiateSpecific(
    var id: String,
    var key: String,
    @SerializedName("p_s")
    var presentStatusLead: String,
    @SerializedName("l_s")
    var leadStatus: String,
    @SerializedName("c")
    var canidateName: String
)
