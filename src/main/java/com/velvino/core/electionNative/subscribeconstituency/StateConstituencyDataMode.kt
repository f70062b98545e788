package com.velvino.core.electionNative.subscribeconstituency

/**
 * One constituency of a state in the subscribe-constituency feed, keyed in StateDataClass.cs by
 * "cs" plus its id.
 */
data class StateConstituencyDataMode(
    val c_id: Int,
    val c: String
)
