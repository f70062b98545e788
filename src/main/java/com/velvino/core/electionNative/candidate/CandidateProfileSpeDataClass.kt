/*
 * Candidate profile detail, where data keeps its entries in insertion order.
 */
package com.velvino.core.electionNative.candidate

import java.util.LinkedHashMap

data class CandidateProfileSpeDataClass(
    val no: String,
    val link: String,
    val name: String,
    val data: LinkedHashMap<String, Any>
)
