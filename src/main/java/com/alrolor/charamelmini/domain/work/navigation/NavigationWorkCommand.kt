package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType

/**
 * Sealed, so a when expression over these commands is checked for exhaustiveness and every new
 * command must be handled.
 */
sealed interface NavigationWorkCommand : Command {

    /**
     * Only poi is needed; the rest default to a run with no notice, no touch pause and a cancel
     * once the failure wait runs out.
     */
    data class Start(
        val poi: String,
        val pauseOnTouch: Boolean = false,
        val notice: Boolean = false,
        val waitingSec: Int = 0,
        val failureAction: NavigationFailureAction = NavigationFailureAction.Cancel,
        val failureWaitSec: Int = 0,
        val blockedRetryCount: Int = 0,
        val deadlineSec: Int? = null,
    ) : NavigationWorkCommand

    data object Cancel : NavigationWorkCommand

    data object Pause : NavigationWorkCommand

    data object Restart : NavigationWorkCommand

    data object Retry : NavigationWorkCommand

    data class Stop(val type: StopType) : NavigationWorkCommand

    data object Wait : NavigationWorkCommand

    data object TouchPause : NavigationWorkCommand

    data object TouchResume : NavigationWorkCommand

    data object NoticeCompleted : NavigationWorkCommand
}
