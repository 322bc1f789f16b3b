/*
 * Closed set of outcome events the speak work reports: failure or completion.
 */
package com.alrolor.charamelmini.domain.work.speak

import com.alrolor.charamelmini.core.message.Event

sealed interface SpeakWorkEvent : Event {
    data object Failed : SpeakWorkEvent
    data object Completed : SpeakWorkEvent
}
