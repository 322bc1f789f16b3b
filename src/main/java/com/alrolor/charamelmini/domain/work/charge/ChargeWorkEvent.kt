/*
 * The single event ChargeWork sends when a run ends as Completed or Cancelled.
 */
package com.alrolor.charamelmini.domain.work.charge

import com.alrolor.charamelmini.core.message.Event

sealed interface ChargeWorkEvent : Event {
    data class Result(val result: ChargeWorkResult) : ChargeWorkEvent
}
