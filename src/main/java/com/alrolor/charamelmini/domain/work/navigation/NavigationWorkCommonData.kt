package com.alrolor.charamelmini.domain.work.navigation

/**
 * Equality covers every field, so the same poi with another attempt is unequal. The options of the
 * Start command travel here, so retries and restarts keep them.
 */
data class NavigationWorkCommonData(
    val poi: String,
    val attempt: Int,
    val pauseOnTouch: Boolean = false,
    val touchPaused: Boolean = false,
    val notice: Boolean = false,
    val waitingSec: Int = 0,
    val failureAction: NavigationFailureAction = NavigationFailureAction.Cancel,
    val failureWaitSec: Int = 0,
    val blockedRetryCount: Int = 0,
    val deadlineSec: Int? = null,
)
