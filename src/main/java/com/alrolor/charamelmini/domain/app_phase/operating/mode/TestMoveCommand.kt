/*
 * Command that starts a test move toward the named POI.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.core.message.Command

sealed interface TestMoveCommand : Command {
    data class Start(val poi: String) : TestMoveCommand
}
