package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.core.message.Event

sealed interface ModeEvent : Event {
    /**
     * A single object, so every Complete is equal and carries no data.
     */
    data object Complete : ModeEvent
}
