/*
 * Event type carrying changed mode data, the source of the change and an initial flag.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.ModeData

sealed interface DesiredModeEvent {
    data class Changed(
        val modeData: ModeData,
        val source: ModeChangeSource,
        val initial: Boolean,
    ) : DesiredModeEvent
}
