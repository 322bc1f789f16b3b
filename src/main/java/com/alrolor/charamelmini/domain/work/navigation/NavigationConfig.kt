/*
 * Limits retries by attempt number and sets error-countdown length in ticks.
 */
package com.alrolor.charamelmini.domain.work.navigation

data class NavigationConfig(
    val maxAttemptCount: Int = 3,
    val initWaitCount: Int = 5,
)
