package com.alrolor.charamelmini.domain.work.audio

/**
 * There is no stopped value: with no track, AudioWorkState is null instead.
 */
enum class AudioPlaybackState {
    PLAYING,
    PAUSED
}
