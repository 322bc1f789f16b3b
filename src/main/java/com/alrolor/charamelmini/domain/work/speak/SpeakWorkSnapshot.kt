/*
 * Speak work states: idle, synthesizing given text, or playing a path, possibly paused; the last
 * two carry a request id.
 */
package com.alrolor.charamelmini.domain.work.speak

sealed interface SpeakWorkSnapshot {

    data object Idle : SpeakWorkSnapshot

    data class Synthesizing(
        val requestId: Int,
        val text: String
    ) : SpeakWorkSnapshot

    data class Playing(
        val requestId: Int,
        val path: String,
        val paused: Boolean
    ) : SpeakWorkSnapshot
}
