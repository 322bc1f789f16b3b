/*
 * Builds a TtsService that was never started and a SpeakWork over it, both sending into one list,
 * and records every SpeakWorkSnapshot the work writes. One Speak command must leave two states,
 * Synthesizing with 1001 and the text, then Idle, and one message, SpeakWorkEvent.Failed. The
 * refusal must end the speech at once rather than leave it waiting.
 */
package com.alrolor.charamelmini.domain.work.speak

import android.app.Application
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.data.mode.impl.ModeRepositoryImpl
import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.domain.service.tts.TtsConfig
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceState
import com.alrolor.charamelmini.domain.service.tts.TtsServiceStateWriter
import com.alrolor.charamelmini.port.tts.TtsLanguage
import com.alrolor.charamelmini.port.tts.TtsOption
import com.alrolor.charamelmini.port.tts.TtsPort
import com.alrolor.charamelmini.port.tts.TtsResult
import com.alrolor.charamelmini.port.tts.TtsVoice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A speech the TTS service refuses as busy ends at once as failed instead of waiting for a reply that never comes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeakWorkTest {
    @Test
    fun aRefusedSynthesisEndsAsFailed() {
        val sent = mutableListOf<Message>()
        // The service and the work share this sender, so sent holds both parties' messages. Only
        // the work's Failed is expected.
        val sender = object : MessageSender { override fun send(message: Message) { sent += message } }
        val states = mutableListOf<SpeakWorkSnapshot>()
        // A service that is not yet running refuses every request as busy.
        val tts = TtsService(
            RuntimeEnvironment.getApplication(), TtsConfig(5, TtsOption(TtsLanguage.Kor, TtsVoice.KoreanStandardA, 1f)),
            object : TtsPort {
                // The port itself would succeed, so the failure comes from the service refusing
                // the request.
                override suspend fun synthesize(text: String, option: TtsOption, outputPath: String, timeoutSec: Int) = TtsResult.Success
            },
            object : TtsServiceStateWriter { override fun updateTtsServiceState(state: TtsServiceState) = Unit },
            sender,
        )
        val work = SpeakWork(
            appStore = AppStoreImpl(),
            ttsService = tts,
            speakWorkStateWriter = object : SpeakWorkStateWriter { override fun updateSpeakWorkState(state: SpeakWorkSnapshot) { states += state } },
            messageSender = sender,
            modeRepository = ModeRepositoryImpl { null },
        )
        work.onMessage(SpeakWorkCommand.Speak(Speech("안녕하세요")))
        // The Synthesizing state comes first, then Idle right away once the service refuses.
        assertEquals(listOf(SpeakWorkSnapshot.Synthesizing(1001, "안녕하세요"), SpeakWorkSnapshot.Idle), states)
        assertEquals(listOf<Message>(SpeakWorkEvent.Failed), sent)
    }
}
