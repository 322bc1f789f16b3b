/*
 * Holds patrol wait constants and decides whether a pause reason is a navigation error whose error
 * reason is Pause.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.domain.work.navigation.NavigationErrorReason
import com.alrolor.charamelmini.domain.work.navigation.PauseReason

const val PATROL_PAUSE_WAIT_SEC = 60
const val PATROL_WAIT_SEC = 300

/**
 * True only for NavigationError with errorReason Pause; UndockError and User always give false.
 */
fun isTouchPause(reason: PauseReason): Boolean = when (reason) {
    is PauseReason.NavigationError -> reason.errorReason == NavigationErrorReason.Pause
    is PauseReason.UndockError -> false
    PauseReason.User -> false
}
