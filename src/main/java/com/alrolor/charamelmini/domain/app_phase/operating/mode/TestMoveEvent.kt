/*
 * Event sent when a moving test move receives any navigation result.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.core.message.Event

sealed interface TestMoveEvent : Event {
    data object Finished : TestMoveEvent
}
