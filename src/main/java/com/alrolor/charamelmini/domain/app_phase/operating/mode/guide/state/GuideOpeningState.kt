/*
 * Runs the guide opening countdown. Entering sets the guide monitor angle and speaks the common
 * opening line. After that, each app control tick lowers the Opening state's waitingSec by one
 * through the state writer. When the count would reach zero, the value is not written and standby
 * work is started instead.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.state

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideModeStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.work.robot_setting.RobotSettingWorkCommand
import com.alrolor.charamelmini.domain.work.speak.CommonTtsPage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class GuideOpeningState(
    private val appStore: AppStore,
    private val guideModeStateWriter: GuideModeStateWriter,
    private val messageSender: MessageSender,
) {
    fun onStateMessage(message: Message): Boolean {
        // Ticks are reported as handled here. TTS results are too: the opening line is played by
        // the speak work that asked for it, so no other player takes it. Every other message
        // returns false.
        if (message is AppControlWorkEvent.Tick) {
            onTick()
            return true
        }
        return message is TtsServiceMessage
    }

    fun onEnter() {
        messageSender.send(RobotSettingWorkCommand.ApplyGuideMonitorAngle)
        messageSender.send(SpeakWorkCommand.SpeakCommon(CommonTtsPage.GuideOpening))
    }

    fun onExit() {
    }

    private fun onTick() {
        // If the stored guide mode state is not Opening, the tick is ignored.
        val openingState = appStore.appSnapshotSf.value.guideModeStateOrNull() as? GuideModeState.Opening ?: return
        // Example: with waitingSec 3, the ticks write 2, then 1, and the third tick computes 0 and
        // starts standby. A stored value of 1 or less starts standby on the very next tick.
        val nextSeconds = openingState.waitingSec - 1
        if (nextSeconds <= 0) {
            messageSender.send(StandbyWorkCommand.Start)
            return
        }
        guideModeStateWriter.updateOpeningTick(nextSeconds)
    }
}
