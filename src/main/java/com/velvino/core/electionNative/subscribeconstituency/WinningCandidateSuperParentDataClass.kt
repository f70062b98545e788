/*
 * Top-level wrapper: Gson reads JSON key Candidates into the lowercase candidates property.
 */
package com.velvino.core.electionNative.subscribeconstituency

import com.google.gson.annotations.SerializedName

data class WinningCandidateSuperParentDataClass(
    @SerializedName("Candidates")
    val candidates: WinningCandidateParentDataClass
)
