package com.alrolor.charamelmini.domain.work.video

import com.alrolor.charamelmini.core.message.Command

/**
 * Sealed, so the when in VideoWork covers every command without an else.
 */
sealed interface VideoWorkCommand: Command {
    data class Play(val path: String): VideoWorkCommand
    data object Resume: VideoWorkCommand
    data object Pause: VideoWorkCommand
    data object Stop: VideoWorkCommand
}
