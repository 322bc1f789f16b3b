package com.alrolor.charamelmini.domain.work.navigation

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType

/**
 * Sealed, so a when expression over these commands is checked for exhaustiveness and every new
 * command must be handled.
 */
sealed interface NavigationWorkCommand : Command {

    data class Start(val poi: String) : NavigationWorkCommand

    data object Cancel : NavigationWorkCommand

    data object Pause : NavigationWorkCommand

    data object Restart : NavigationWorkCommand

    data object Retry : NavigationWorkCommand

    data class Stop(val type: StopType) : NavigationWorkCommand

    data object Wait : NavigationWorkCommand
}
