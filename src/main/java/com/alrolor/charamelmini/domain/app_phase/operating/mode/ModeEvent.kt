package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.core.message.Event

sealed interface ModeEvent : Event {
    /**
     * Carries the ending written by ModeEndingWork; a mode that ends without it sends none.
     */
    data class Complete(val modeEnding: ModeEnding? = null) : ModeEvent
}
