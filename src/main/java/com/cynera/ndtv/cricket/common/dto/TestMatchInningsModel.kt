package com.cynera.ndtv.cricket.common.dto

/**
 * The app's name for the core test-match innings score (runs, overs, wickets, declared).
 */
open class TestMatchInningsModel : com.velvino.core.cricket.dto.TestMatchInningsModel {
    constructor() : super()

    constructor(run: String?, over: String?, dec: Boolean, wick: String?) : super(run, over, dec, wick)
}
