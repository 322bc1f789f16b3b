/*
 * Event carrying the updated control snapshot, sent by the writer when the running/paused state
 * flips.
 */
package com.alrolor.charamelmini.domain.app_control

import com.alrolor.charamelmini.core.message.Event
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot

sealed interface AppControlStateWriterEvent : Event {
    data class StateChanged(val state: AppControlSnapshot) : AppControlStateWriterEvent
}
