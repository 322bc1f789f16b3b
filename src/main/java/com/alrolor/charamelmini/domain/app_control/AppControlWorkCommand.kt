package com.alrolor.charamelmini.domain.app_control

import com.alrolor.charamelmini.core.message.Command

/**
 * Pause and Resume add or remove only the Admin pause reason.
 */
sealed interface AppControlWorkCommand : Command {
    data object Pause : AppControlWorkCommand
    data object Resume : AppControlWorkCommand
}
