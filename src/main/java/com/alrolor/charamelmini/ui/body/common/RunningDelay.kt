/*
 * Suspends until enough running time has built up, by polling in fixed steps.
 */
package com.alrolor.charamelmini.ui.body.common

import androidx.compose.runtime.State
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import kotlinx.coroutines.delay

private const val STEP_MS = 100L

/**
 * [appControlState] 가 RUNNING 일 때만 시간이 진행되는 delay.
 * RUNNING 이 아니면 시간이 진행되지 않음.
 */
suspend fun delayWhileRunning(millis: Long, appControlState: State<AppControlSnapshot.State?>) {
    var elapsed = 0L
    // A step counts only if the state is RUNNING when it ends; 250 ms needs three counted steps,
    // or 300 ms.
    while (elapsed < millis) {
        delay(STEP_MS)
        if (appControlState.value == AppControlSnapshot.State.RUNNING) {
            elapsed += STEP_MS
        }
    }
}
