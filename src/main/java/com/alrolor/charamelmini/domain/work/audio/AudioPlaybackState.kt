package com.alrolor.charamelmini.domain.work.audio

/**
 * STOPPED means there is no track.
 */
enum class AudioPlaybackState {
    PLAYING,
    PAUSED,
    STOPPED,
}
