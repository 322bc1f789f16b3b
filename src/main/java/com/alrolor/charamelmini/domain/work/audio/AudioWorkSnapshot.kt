/*
 * Immutable audio work state, defaulting to an empty path and STOPPED playback.
 */
package com.alrolor.charamelmini.domain.work.audio

data class AudioWorkSnapshot(
    val path: String = "",
    val playbackState: AudioPlaybackState = AudioPlaybackState.STOPPED,
)
