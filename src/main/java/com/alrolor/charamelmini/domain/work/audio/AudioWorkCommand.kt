/*
 * Commands to AudioWork: Play carries a file path, while Stop, Pause and Resume act on the current
 * track.
 */
package com.alrolor.charamelmini.domain.work.audio

import com.alrolor.charamelmini.core.message.Command

sealed interface AudioWorkCommand : Command {
    data class Play(val path: String) : AudioWorkCommand
    data object Stop : AudioWorkCommand
    data object Pause : AudioWorkCommand
    data object Resume : AudioWorkCommand
}
