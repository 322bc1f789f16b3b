/*
 * Timeout limits in seconds; a null limit is left out of the timeout check.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.user_check

data class UserCheckPolicy(
    val touchTimeoutSec: Long?,
    val personTimeoutSec: Long?
)
