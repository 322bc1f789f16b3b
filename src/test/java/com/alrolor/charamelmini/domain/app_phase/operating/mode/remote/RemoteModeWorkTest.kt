package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

import com.alrolor.charamelmini.Broker
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.collected
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceState
import com.alrolor.charamelmini.domain.work.audio.AudioPlaybackState
import com.alrolor.charamelmini.domain.service.tts.TtsServiceState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.startActivity
import com.alrolor.charamelmini.port.mqtt.LowLevelCmd
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CTM control commands, published as the CTM server does: the first one switches the robot to
 * remote mode and sends it to a POI, the next one is spoken. A mode the admin then switches to
 * starts once remote mode is done, with the app running.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteModeWorkTest {
    private fun remote() = (operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Remote)?.remoteModeState as? RemoteModeState.Run

    private fun lowLevel(body: String) = """{"type":"runTask","task":{"type":"lowLevel","lowLevel":$body}}"""

    @Test
    fun controlCommandSwitchesToRemoteNavigatesAndSpeaks() {
        // The screen plays the speech to its end, after which remote mode can finish.
        startActivity()
        // As the CTM stand-in does, the first command comes while the scheduled guide is opening.
        awaitApp("guide opening, CTM ready") {
            val guide = operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Guide
            (guide?.guideModeSnapshot?.guideModeState is GuideModeState.Opening &&
                appSnapshot().ctmServiceSnapshot.ctmServiceState is CtmServiceState.Ready).takeIf { it }
        }
        val sn = appSnapshot().robotServiceSnapshot.robotSN!!
        val ctm = Broker("robot/+/control/ack")
        val poi = appSnapshot().robotServiceSnapshot.poiList.first().name
        ctm.publish("robot/$sn/control", lowLevel("""{"type":"navigate","poiName":"$poi"}"""))
        val run = awaitApp("remote mode") { remote() }
        assertEquals(LowLevelCmd.Navigate(poi), run.initialCommand)
        awaitApp("navigating to $poi") { remote()?.navigating?.takeIf { it } }

        // Every text the speech service takes up (synthesised when stubs/speech runs, else still asked for).
        val spoken = CopyOnWriteArrayList<String>()
        val watch = CoroutineScope(Dispatchers.Default).launch {
            AppProvider.appStore.appSnapshotSf.collect { (it.ttsServiceSnapshot.state as? TtsServiceState.Synthesizing)?.let { s -> spoken += s.text } }
        }
        awaitApp("TTS idle") { (appSnapshot().ttsServiceSnapshot.state !is TtsServiceState.Synthesizing).takeIf { it } }
        ctm.publish("robot/$sn/control", lowLevel("""{"type":"outputTts","text":"관제 시험입니다"}"""))
        awaitApp("speech of the command") { spoken.takeIf { "관제 시험입니다" in it } }
        watch.cancel()
        assertEquals(listOf("""{"type":"runTaskAck","success":true}""", """{"type":"runTaskAck","success":true}"""), ctm.texts("/control/ack"))

        awaitApp("the speech playing") { operating()?.audioWorkSnapshot?.takeIf { it.playbackState == AudioPlaybackState.PLAYING } }
        awaitApp("the speech played") { operating()?.audioWorkSnapshot?.takeIf { it.playbackState != AudioPlaybackState.PLAYING } }
        val popup = AppProvider.popupVm.uiState.collected()
        AppProvider.adminVm.onIntent(AdminUiIntent.StartDiagnoseMode)
        awaitApp("the confirm popup") { popup.value as? PopupUiState.ModeSwitch }
        AppProvider.popupVm.onIntent(PopupUiIntent.ModeSwitchAccepted)
        awaitApp("the diagnose mode") { operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Diagnose }
        assertEquals(AppControlSnapshot.State.RUNNING, appSnapshot().appControlSnapshot.state)
    }
}
