/*
 * Pairs the app control state with its pause reasons, as copied from the app control snapshot.
 */
package com.alrolor.charamelmini.ui.caption

import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason

data class Control(
    val state: AppControlSnapshot.State,
    val pauseReasons: Set<AppPauseReason>,
)
