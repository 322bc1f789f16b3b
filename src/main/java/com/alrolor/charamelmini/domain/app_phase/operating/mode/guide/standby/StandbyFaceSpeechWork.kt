/*
 * Decides on every app control tick whether to speak the standby line when a face is seen. Each
 * tick reads the latest app snapshot and sends the line only when a person is detected, the
 * current standby item has a non-empty tts line and speech is idle. The idle check keeps the same
 * line from being sent again on every tick while it is still playing.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.service.robot.PersonState
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot

class StandbyFaceSpeechWork(
    private val appStore: AppStore,
    private val messageSender: MessageSender,
) : MessageReceiver {
    override fun onMessage(message: Message) {
        when (message) {
            is AppControlWorkEvent.Tick -> onTick()
            else -> Unit
        }
    }

    private fun onTick() {
        val snapshot = appStore.appSnapshotSf.value
        val speech = snapshot.standbySpeechOrNull()
        val shouldSpeak = shouldSpeakOnFace(
            faceDetected = snapshot.robotServiceSnapshot.personState is PersonState.Detected,
            hasSpeech = speech != null,
            isSpeaking = snapshot.operatingSnapshotOrNull()?.speakWorkSnapshot !is SpeakWorkSnapshot.Idle,
        )
        if (!shouldSpeak) return
        speech ?: return
        messageSender.send(SpeakWorkCommand.Speak(speech))
    }
}
