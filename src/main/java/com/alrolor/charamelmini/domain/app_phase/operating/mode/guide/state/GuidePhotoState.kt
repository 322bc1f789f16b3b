/*
 * Handles the photo guide state. The standby command starts standby work and returns true, and
 * other messages return false. Every exit from this state ends the photo session passed in at
 * construction, whichever way the state is left.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PhotoSession
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand

class GuidePhotoState(
    private val messageSender: MessageSender,
    private val photoSession: PhotoSession,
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
        photoSession.end()
    }
}
