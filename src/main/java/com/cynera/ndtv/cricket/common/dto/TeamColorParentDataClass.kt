/*
 * Maps integer keys to TeamColorDataClass entries in a java.util.HashMap.
 */
package com.cynera.ndtv.cricket.common.dto

import java.util.HashMap

data class TeamColorParentDataClass(
    val teamsWithColor: HashMap<Int, TeamColorDataClass>
)
