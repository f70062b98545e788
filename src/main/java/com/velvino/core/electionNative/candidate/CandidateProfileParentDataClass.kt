/*
 * Wraps candidate records keyed by string in a single items map.
 */
package com.velvino.core.electionNative.candidate

import java.util.HashMap

data class CandidateProfileParentDataClass(
    val items: HashMap<String,CandidateProfileDataClass>
)
