/*
 * Handles messages for the docent guide state. Only the standby command is handled: it starts
 * standby work and returns true to report the message as consumed. Every other message returns
 * false. Leaving this state restores the audio volume.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeService

class GuideDocentState(
    private val messageSender: MessageSender,
    private val audioVolumeService: AudioVolumeService,
) {
    fun onStateMessage(message: Message): Boolean {
        if (message == GuideModeCommand.Standby) {
            messageSender.send(StandbyWorkCommand.Start)
            return true
        }
        return false
    }

    fun onEnter() {
    }

    fun onExit() {
        audioVolumeService.restoreVolume()
    }
}
