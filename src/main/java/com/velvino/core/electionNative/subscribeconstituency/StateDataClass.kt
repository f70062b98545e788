/*
 * Holds one state's s_id, ab, s and a string-keyed cs map.
 */
package com.velvino.core.electionNative.subscribeconstituency

import java.util.HashMap

data class StateDataClass(
    val s_id: Int,
    val ab: String,
    val s: String,
    val cs: HashMap<String,StateConstituencyDataMode>
)
