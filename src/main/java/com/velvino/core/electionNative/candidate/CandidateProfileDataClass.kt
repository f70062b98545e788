/*
 * Gson maps the JSON keys candidate_name and candidate_profile to candName and candProfile, and
 * the other keys to same-named properties.
 */
package com.velvino.core.electionNative.candidate

import com.google.gson.annotations.SerializedName

data class CandidateProfileDataClass(
    val state : String,
    @SerializedName("candidate_name")
    val candName : String,
    val description: String,
    val image : String,
    @SerializedName("candidate_profile")
    val candProfile: CandidateProfileSpeDataClass
)
