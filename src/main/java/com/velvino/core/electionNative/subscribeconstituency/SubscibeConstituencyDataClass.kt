/*
 * Holds totalstates and the states map, whose TreeMap keeps string keys sorted during iteration.
 */
package com.velvino.core.electionNative.subscribeconstituency

import java.util.TreeMap

data class SubscibeConstituencyDataClass(
    val totalstates: Int,
    val states: TreeMap<String, StateDataClass>
)
