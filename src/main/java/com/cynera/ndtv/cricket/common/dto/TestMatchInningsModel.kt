package com.cynera.ndtv.cricket.common.dto

import android.text.TextUtils

/**
 * The app's name for the core test-match innings score (runs, overs, wickets, declared).
 */
open class TestMatchInningsModel : com.velvino.core.cricket.dto.TestMatchInningsModel {
    constructor() : super()

    constructor(run: String?, over: String?, dec: Boolean, wick: String?) : super(run, over, dec, wick)

    /**
     * The score with the overs in brackets, e.g. "250/6 (80.2)"; just the score when there are no
     * overs.
     */
    fun getRunOverWithWick(): String? =
            if (TextUtils.isEmpty(over)) runWithWick else "$runWithWick ($over)"
}
