package com.alrolor.charamelmini.domain.work.video

/**
 * A missing video is a null VideoWorkState, not a third value.
 */
enum class VideoPlaybackState {
    PLAYING,
    PAUSED
}
