/*
 * Handles the home guide state. Entering it speaks the guide mode's own tts line. While the state
 * is active, the standby command starts standby work and returns true, and other messages return
 * false.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideModeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class GuideHomeState(
    private val appStore: AppStore,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
) {
    fun onStateMessage(message: Message): Boolean {
        if (message is GuideModeCommand.Standby) {
            messageSender.send(StandbyWorkCommand.Start)
            return true
        }
        return false
    }

    fun onEnter() {
        // Without guide mode data, entry stays silent. Otherwise the tts line is sent without
        // checking whether it is empty.
        val guideModeData = appStore.guideModeDataOrNull() ?: return

        messageSender.send(SpeakWorkCommand.Speak(guideModeData.tts))
    }

    fun onExit() {
    }
}
