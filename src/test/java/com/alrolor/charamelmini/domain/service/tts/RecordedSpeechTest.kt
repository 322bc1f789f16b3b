package com.alrolor.charamelmini.domain.service.tts

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.startActivity
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.send
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * A content speech given as a recorded file (its `audio`, a file of the contents folder) is played
 * by the screen's player and ends the speech when it ends; nothing is synthesized for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class RecordedSpeechTest {
    @Test
    fun aSpeechWithAnAudioFilePlaysThatFile() {
        val players = mutableListOf<DataSource>()
        startActivity(players)
        awaitApp("the guide's standby at its position", 60) {
            (guideState() as? GuideModeState.Standby)?.takeIf { it.standbyWorkState !is StandbyWorkState.Moving }
        }
        // The content's recorded file, installed in the contents folder like its other media.
        val recorded = File(AppProvider.contentsDir, "greeting.mp3").apply { parentFile?.mkdirs(); writeBytes(ByteArray(2000)) }

        send(SpeakWorkCommand.Speak(Speech(audioPath = "greeting.mp3")))
        awaitApp("the recorded file plays", 20) {
            (operating()?.speakWorkSnapshot as? SpeakWorkSnapshot.Playing)?.takeIf { it.path == recorded.absolutePath }
        }
        awaitApp("the speech ends with its file", 20) { operating()?.speakWorkSnapshot as? SpeakWorkSnapshot.Idle }
        assertEquals(1, players.count { it == DataSource.toDataSource(recorded.absolutePath) })
    }
}
