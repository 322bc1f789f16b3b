package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.core.message.Event

sealed interface NavigationWorkEvent : Event {
    /**
     * Wraps a navigation outcome so it can travel as an Event.
     */
    data class Result(val result: NavigationWorkResult) : NavigationWorkEvent

    /**
     * Sent when a pause or an error stops the robot on its way.
     */
    data class Paused(val reason: PauseReason) : NavigationWorkEvent

    /**
     * Sent when the robot reports that it started moving to poi.
     */
    data class Started(val poi: String) : NavigationWorkEvent

    /**
     * Sent when the robot reports that it started leaving the charger for poi.
     */
    data class UndockStarted(val poi: String) : NavigationWorkEvent
}
