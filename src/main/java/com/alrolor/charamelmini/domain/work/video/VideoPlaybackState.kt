package com.alrolor.charamelmini.domain.work.video

/**
 * STOPPED means there is no video.
 */
enum class VideoPlaybackState {
    PLAYING,
    PAUSED,
    STOPPED,
}
