/*
 * Pairs the INDIA candidate list with stateName, which Gson reads from JSON key s.
 */
package com.velvino.core.electionNative.subscribeconstituency

import com.google.gson.annotations.SerializedName

data class WinningCandidateParentDataClass(
    var INDIA: WinningCandidateDataClass,
    @SerializedName("s")
    var stateName: String
)
