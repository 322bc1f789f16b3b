/*
 * Pairs a video path with its playback state, PLAYING, PAUSED or STOPPED.
 */
package com.alrolor.charamelmini.domain.work.video

data class VideoWorkState(
    val path: String,
    val playbackState: VideoPlaybackState
)
