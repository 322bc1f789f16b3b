/*
 * Event carrying the result of the operating work, success or failure.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.core.message.Event

sealed interface OperatingWorkEvent: Event {
    data class Result(val result: OperatingWorkResult): OperatingWorkEvent
}
