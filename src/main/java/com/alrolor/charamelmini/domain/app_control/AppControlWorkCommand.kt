package com.alrolor.charamelmini.domain.app_control

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason

/**
 * Pause and Resume add or remove only the Admin pause reason; UpdatePause names its reason.
 */
sealed interface AppControlWorkCommand : Command {
    data object Pause : AppControlWorkCommand
    data object Resume : AppControlWorkCommand
    data class UpdatePause(val reason: AppPauseReason, val paused: Boolean) : AppControlWorkCommand
}
