/*
 * Event that AppStartupWork sends one second after Start, carrying the step's outcome.
 */
package com.alrolor.charamelmini.domain.app_phase.app_startup

import com.alrolor.charamelmini.core.message.Event

sealed interface AppStartupWorkEvent : Event {
    data class Result(val result: AppStartupWorkResult) : AppStartupWorkEvent
}
