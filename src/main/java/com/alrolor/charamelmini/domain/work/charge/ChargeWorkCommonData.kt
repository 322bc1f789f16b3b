/*
 * Counters carried across states: attempt counts charge tries, and waitingRound sets the failure
 * wait length.
 */
package com.alrolor.charamelmini.domain.work.charge

data class ChargeWorkCommonData(
    val attempt: Int = 0,
    val waitingRound: Int,
)
