/*
 * Holds the candidate entries as a mutable ArrayList under cd.
 */
package com.velvino.core.electionNative.subscribeconstituency

import java.util.ArrayList

data class WinningCandidateDataClass(
    var cd: ArrayList<WinningCandiateSpecific>
)
