/*
 * Wraps SubscibeConstituencyDataClass under a single data property, one nesting level up.
 */
package com.velvino.core.electionNative.subscribeconstituency

data class SubscibeConstituencyParentDataClass(
    val data: SubscibeConstituencyDataClass
)
