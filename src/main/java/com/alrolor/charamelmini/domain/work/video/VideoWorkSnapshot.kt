/*
 * Immutable video work state, defaulting to no request, an empty path and STOPPED playback.
 */
package com.alrolor.charamelmini.domain.work.video

data class VideoWorkSnapshot(
    val requestId: Int = 0,
    val path: String = "",
    val playbackState: VideoPlaybackState = VideoPlaybackState.STOPPED,
    val muteAudio: Boolean = false,
)
