/*
 * Maps a Participant to its now value, typed to fit compareBy-style sort selectors.
 */
package com.cynera.ndtv.cricket.home.cp

import com.cynera.ndtv.cricket.home.dto.Participant

internal object MatchNowSelector4 : Function1<Participant, Comparable<*>> {
    override fun invoke(it: Participant): Comparable<*> {
       return it.now
    }
}
