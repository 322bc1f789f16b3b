package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.core.message.Event

sealed interface NavigationWorkEvent : Event {
    /**
     * Wraps a navigation outcome so it can travel as an Event.
     */
    data class Result(val result: NavigationWorkResult) : NavigationWorkEvent
}
