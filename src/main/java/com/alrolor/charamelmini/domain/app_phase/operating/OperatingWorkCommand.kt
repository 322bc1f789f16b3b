/*
 * Commands for the operating work; Start enters the operating phase.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.core.message.Command

sealed interface OperatingWorkCommand: Command {
    data object Start: OperatingWorkCommand
}
