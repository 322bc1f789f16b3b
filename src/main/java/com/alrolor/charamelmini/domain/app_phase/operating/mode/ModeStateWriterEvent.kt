/*
 * Messages sent by the mode state writer after a stop request state or desired mode value actually
 * differs from the stored one. The desired mode message also flags whether no desired mode was
 * stored before.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.core.message.Event
import com.alrolor.charamelmini.data.mode.ModeData

sealed interface ModeStateWriterEvent : Event {
    data class ModeStopStateChanged(
        val state: ModeStopRequestState,
    ) : ModeStateWriterEvent

    data class DesiredModeChanged(
        val modeData: ModeData,
        val source: ModeChangeSource,
        val initial: Boolean,
    ) : ModeStateWriterEvent
}
