/*
 * Event sent only after the stored check state actually changes, carrying the new state, possibly
 * null.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.user_check

import com.alrolor.charamelmini.core.message.Event

sealed interface UserCheckStateWriterEvent : Event {
    data class UserCheckChanged(val state: UserCheckState?) : UserCheckStateWriterEvent
}
