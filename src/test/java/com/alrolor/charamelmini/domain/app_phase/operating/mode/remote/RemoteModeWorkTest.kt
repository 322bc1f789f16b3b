package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

import com.alrolor.charamelmini.Broker
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceState
import com.alrolor.charamelmini.domain.service.tts.TtsServiceState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.port.mqtt.LowLevelCmd
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CTM control commands, published as the CTM server does: the first one switches the robot to
 * remote mode and speaks its text, the next one sends it to a POI.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteModeWorkTest {
    private fun remote() = (operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Remote)?.remoteModeState as? RemoteModeState.Run

    private fun lowLevel(body: String) = """{"type":"runTask","task":{"type":"lowLevel","lowLevel":$body}}"""

    @Test
    fun controlCommandSwitchesToRemoteSpeaksAndNavigates() {
        awaitApp("operating, CTM ready, TTS idle") {
            val snapshot = appSnapshot()
            (operating() != null && snapshot.ctmServiceSnapshot.ctmServiceState is CtmServiceState.Ready &&
                snapshot.ttsServiceSnapshot.state !is TtsServiceState.Synthesizing).takeIf { it }
        }
        val sn = appSnapshot().robotServiceSnapshot.robotSN!!
        val ctm = Broker("robot/+/control/ack")
        val sentAt = System.currentTimeMillis()
        ctm.publish("robot/$sn/control", lowLevel("""{"type":"outputTts","text":"관제 시험입니다"}"""))

        val run = awaitApp("remote mode") { remote() }
        assertEquals(LowLevelCmd.OutputTts("관제 시험입니다"), run.initialCommand)
        // Synthesised by the speech server when one runs (stubs/speech), else still asked for.
        awaitApp("speech of the command") {
            when (val tts = appSnapshot().ttsServiceSnapshot.state) {
                is TtsServiceState.Synthesizing -> tts.text == "관제 시험입니다"
                is TtsServiceState.Ready -> File(tts.outputPath).lastModified() >= sentAt - 1000
                else -> false
            }.takeIf { it }
        }

        val poi = appSnapshot().robotServiceSnapshot.poiList.first().name
        ctm.publish("robot/$sn/control", lowLevel("""{"type":"navigate","poiName":"$poi"}"""))
        awaitApp("navigating to $poi") { remote()?.navigating?.takeIf { it } }
        assertEquals(listOf("""{"success":true}""", """{"success":true}"""), ctm.texts("/control/ack"))
    }
}
