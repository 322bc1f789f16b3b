/*
 * The single promote-mode event, signalling that a content item has started.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.core.message.Event

sealed interface PromoteModeEvent : Event {
    data object ContentStarted : PromoteModeEvent
}
