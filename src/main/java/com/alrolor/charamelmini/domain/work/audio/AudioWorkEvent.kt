/*
 * Events about playback ending, either naturally completed or explicitly stopped.
 */
package com.alrolor.charamelmini.domain.work.audio

import com.alrolor.charamelmini.core.message.Event

sealed interface AudioWorkEvent : Event {
    data object Completed : AudioWorkEvent
    data object Stopped : AudioWorkEvent
}
