/*
 * Pairs a track path with its playback state.
 */
package com.alrolor.charamelmini.domain.work.audio

data class AudioWorkState(
    val path: String,
    val playbackState: AudioPlaybackState
)
