/*
 * Gives a doubling wait after each failure round and counts it down, returning null once it
 * reaches zero.
 */
package com.alrolor.charamelmini.domain.work.failure_wait

const val FAILURE_WAIT_FIRST_SEC = 30
const val FAILURE_WAIT_MAX_SEC = 10 * 60

fun failureWaitSec(round: Int): Int {
    val r = round.coerceAtLeast(0)
    var sec = FAILURE_WAIT_FIRST_SEC
    repeat(r) {
        // Round 5 doubles 480 to 960, which the final cap cuts to 600.
        if (sec >= FAILURE_WAIT_MAX_SEC) return FAILURE_WAIT_MAX_SEC
        sec *= 2
    }
    return sec.coerceAtMost(FAILURE_WAIT_MAX_SEC)
}

fun failureWaitAfterTick(remainingSec: Int): Int? {
    return (remainingSec - 1).takeIf { it > 0 }
}
