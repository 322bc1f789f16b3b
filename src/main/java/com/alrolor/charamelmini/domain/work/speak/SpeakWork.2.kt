/*
 * Derives a playback state and an optional request id from a speak snapshot.
 */
package com.alrolor.charamelmini.domain.work.speak

fun SpeakWorkSnapshot.playbackState(): SpeakPlaybackState {
    // Synthesizing reports STOPPED just like Idle; only Playing yields PAUSED or PLAYING, chosen
    // by its paused flag.
    return when (this) {
        is SpeakWorkSnapshot.Idle,
        is SpeakWorkSnapshot.Synthesizing -> SpeakPlaybackState.STOPPED

        is SpeakWorkSnapshot.Playing ->
            if (paused) SpeakPlaybackState.PAUSED
            else SpeakPlaybackState.PLAYING
    }
}

fun SpeakWorkSnapshot.requestIdOrNull(): Int? {
    return when (this) {
        is SpeakWorkSnapshot.Idle -> null
        is SpeakWorkSnapshot.Synthesizing -> requestId
        is SpeakWorkSnapshot.Playing -> requestId
    }
}
