/*
 * Commands the diagnose mode accepts: Start in any state, Move and PlayVideo only from Home,
 * MoveResultConfirm only from MoveResult, and pause, resume and stop only during Video.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.ModeData

sealed interface DiagnoseModeCommand : Command {
    data class Start(
        val modeData: ModeData,
    ) : DiagnoseModeCommand

    data object Move : DiagnoseModeCommand

    data object MoveResultConfirm : DiagnoseModeCommand

    data class PlayVideo(val path: String) : DiagnoseModeCommand
    data object PauseVideo : DiagnoseModeCommand
    data object ResumeVideo : DiagnoseModeCommand
    data object StopVideo : DiagnoseModeCommand
}
