/*
 * Throttles obstacle warnings: the first is always due, then at most one every ten seconds.
 */
package com.alrolor.charamelmini.domain.work.navigation

internal const val OBSTACLE_WARNING_INTERVAL_MS = 10_000L

/**
 * Example: with the last warning at 5_000, a now of 14_999 gives false and 15_000 gives true.
 */
internal fun isObstacleWarningDue(
    nowMs: Long,
    lastMs: Long?,
): Boolean = lastMs == null || nowMs - lastMs >= OBSTACLE_WARNING_INTERVAL_MS
