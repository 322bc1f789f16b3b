package com.alrolor.charamelmini.domain.work.video

import com.alrolor.charamelmini.core.message.Command

/**
 * Sealed, so the when in VideoWork covers every command without an else.
 */
sealed interface VideoWorkCommand: Command {
    data class Play(val path: String, val muteAudio: Boolean = false): VideoWorkCommand
    data object Resume: VideoWorkCommand
    data object Pause: VideoWorkCommand
    data object Stop: VideoWorkCommand
    /**
     * Stops only the request it names, so a late Clear cannot stop a newer video.
     */
    data class Clear(val requestId: Int): VideoWorkCommand
}
