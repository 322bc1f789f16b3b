/*
 * Builds a real TtsService over an in-process TtsPort, enters DocentTtsSynthesizingState, and
 * replays the service's messages into it. The port returns the requested result and, on success,
 * writes the item's text to the output path. Replies are taken from what the fixture's sender
 * caught, so the state sees them only through onMessage. Each test then reads what the state wrote
 * to tell whether the item moved or arrived, and with which DocentTts.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import android.app.Application
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentFixture.Companion.image
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state.DocentTtsSynthesizingState
import com.alrolor.charamelmini.domain.service.tts.TtsConfig
import com.alrolor.charamelmini.domain.service.tts.TtsService
import com.alrolor.charamelmini.domain.service.tts.TtsServiceMessage
import com.alrolor.charamelmini.domain.service.tts.TtsServiceState
import com.alrolor.charamelmini.domain.service.tts.TtsServiceStateWriter
import com.alrolor.charamelmini.port.tts.TtsLanguage
import com.alrolor.charamelmini.port.tts.TtsOption
import com.alrolor.charamelmini.port.tts.TtsPort
import com.alrolor.charamelmini.port.tts.TtsResult
import com.alrolor.charamelmini.port.tts.TtsVoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException

/**
 * An item's speech: synthesized before it moves or arrives; a failed or refused synthesis lets the
 * item go on without speech, and only the first reply to its own request counts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocentTtsSynthesizingStateTest {
    /**
     * location picks moving versus arriving in place, and started decides whether the service
     * runs. text is the item's speech and, on success, the content of the written file.
     */
    private fun run(location: DocentLocationOption, started: Boolean, result: TtsResult = TtsResult.Success, text: String = "hello"): DocentFixture {
        // A single item with speech, already in TtsSynthesizing(0), so onEnter has an item to
        // synthesize.
        val f = DocentFixture(listOf(image(0, text)), DocentPhaseState.TtsSynthesizing(0), location = location)
        val tts = TtsService(
            context = RuntimeEnvironment.getApplication(),
            ttsConfig = TtsConfig(5, TtsOption(TtsLanguage.Kor, TtsVoice.KoreanStandardA, 1f)),
            ttsPort = object : TtsPort {
                // Parent directories are created first, because writeText fails if the output
                // path's directory is not there.
                override suspend fun synthesize(text: String, option: TtsOption, outputPath: String, timeoutSec: Int): TtsResult =
                    result.also { if (it == TtsResult.Success) File(outputPath).apply { parentFile?.mkdirs() }.writeText(text) }
            },
            ttsServiceStateWriter = object : TtsServiceStateWriter {
                override fun updateTtsServiceState(state: TtsServiceState) = Unit
            },
            messageSender = f.sender,
        )
        // Dispatchers.Unconfined runs the service's work on the calling thread until its first
        // suspension. The port here never suspends, so replies can be in f.sent by the time
        // onEnter returns.
        if (started) tts.start(CoroutineScope(Dispatchers.Unconfined))
        val state = DocentTtsSynthesizingState(f.store, f.writer, tts, f.processor)
        // With a stopped service no reply ever comes, so a Failed move in that case must be
        // written by onEnter itself. The loop below feeds a reply with requestId 99 first, then
        // each real reply twice. It feeds them only while the phase is still TtsSynthesizing, so a
        // single written state shows the stray reply was ignored.
        state.onEnter()
        // The service's replies come back as messages; a stray reply to another request first.
        val replies = f.sent.filterIsInstance<TtsServiceMessage>()
        (replies.take(1).map { it.copy(requestId = 99) } + replies + replies).forEach { reply ->
            (f.state().phaseState as? DocentPhaseState.TtsSynthesizing)?.let { state.onMessage(f.state(), it, reply) }
        }
        // Returned so each test can read f.written; after one accepted reply it holds exactly one
        // state.
        return f
    }

    @Test
    fun aSynthesizedItemMovesOrArrivesWithItsSpeech() {
        // MoveToLocation with a successful synthesis writes exactly one Moving, whose Ready path
        // holds the synthesized text.
        val moved = run(DocentLocationOption.MoveToLocation, started = true)
        val path = ((moved.written.single() as DocentPhaseState.Moving).tts as DocentTts.Ready).path
        assertEquals("hello", File(path).readText())
        // The expected path is taken from the moving run, so both runs must produce the same
        // output path for item 0.
        assertEquals(
            listOf(DocentPhaseState.ImageArrived(0, DocentPlayState.PLAYING, DocentTts.Ready(path), null)),
            run(DocentLocationOption.CurrentLocation, started = true).written,
        )
    }

    @Test
    fun aFailedSynthesisLetsTheItemGoOnWithoutSpeech() {
        // An Error result from the port still gives a single Moving with Failed, not a stay in
        // synthesis.
        assertEquals(
            listOf(DocentPhaseState.Moving(0, DocentTts.Failed)),
            run(DocentLocationOption.MoveToLocation, started = true, result = TtsResult.Error(IOException("down")), text = "down").written,
        )
    }

    @Test
    fun aBusyServiceNeverRepliesSoTheItemGoesOnAtOnce() {
        // A service that is not yet running refuses every request as busy.
        assertEquals(listOf(DocentPhaseState.Moving(0, DocentTts.Failed)), run(DocentLocationOption.MoveToLocation, started = false, text = "busy").written)
    }
}
