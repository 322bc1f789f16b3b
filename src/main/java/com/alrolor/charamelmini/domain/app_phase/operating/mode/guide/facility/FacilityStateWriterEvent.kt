/*
 * Events the facility writer sends; ListEntered fires only when the phase becomes List from
 * another phase or from no state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.core.message.Event

sealed interface FacilityStateWriterEvent : Event {
    data object ListEntered : FacilityStateWriterEvent
}
