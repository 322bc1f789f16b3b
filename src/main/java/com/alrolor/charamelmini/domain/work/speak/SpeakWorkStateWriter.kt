/*
 * Single-method port through which the current speak snapshot is published.
 */
package com.alrolor.charamelmini.domain.work.speak

interface SpeakWorkStateWriter {
    fun updateSpeakWorkState(state: SpeakWorkSnapshot)
}
