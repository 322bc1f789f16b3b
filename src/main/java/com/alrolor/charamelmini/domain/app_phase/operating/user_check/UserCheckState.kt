/*
 * Check status kept in the operating snapshot: either running timers with their limits, or a
 * reached timeout.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.user_check

sealed interface UserCheckState {
    data class Checking(
        val touchTimeoutSec: Long?,
        val personTimeoutSec: Long?,
        val touchElapsedMs: Long,
        val personElapsedMs: Long
    ) : UserCheckState

    /**
     * Written once every configured limit has been reached.
     */
    data object Timeout : UserCheckState
}
