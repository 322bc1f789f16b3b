/*
 * Defines the event that reports a finished basic patrol along with its result.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

import com.alrolor.charamelmini.core.message.Event

sealed interface BasicPatrolEvent : Event {
    data class Completed(val basicPatrolResult: BasicPatrolResult) : BasicPatrolEvent
}
