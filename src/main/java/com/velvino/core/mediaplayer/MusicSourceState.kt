package com.velvino.core.mediaplayer

/**
 * Where the player's episode list is: created empty, being built, ready, or failed.
 */
enum class MusicSourceState {
    CREATED,
    INITIALIZING,
    INITIALIZED,
    ERROR
}
