/*
 * Manual patrol goes on only while a non-null end time is still ahead.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import java.time.Instant

internal fun shouldContinueManualPatrol(
    endAt: Instant?,
    now: Instant,
): Boolean = endAt != null && now.isBefore(endAt)
