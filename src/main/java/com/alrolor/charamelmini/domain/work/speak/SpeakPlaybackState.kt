/*
 * Names three playback states: stopped, playing and paused.
 */
package com.alrolor.charamelmini.domain.work.speak

enum class SpeakPlaybackState {
    STOPPED, PLAYING, PAUSED
}
