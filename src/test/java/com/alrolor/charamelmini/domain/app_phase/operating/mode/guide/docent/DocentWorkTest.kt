package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.send
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * Docent from the home menu of the shipped guide, with MainActivity on screen: one item guided
 * with a move, then the whole group on the spot. Each item's text is synthesized by the speech
 * stand-in (stubs/speech) and played by the screen's audio player; the end asks first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class DocentWorkTest {
    private fun guideState(): GuideModeState? =
        (operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Guide)?.guideModeSnapshot?.guideModeState

    private fun phase(): DocentPhaseState? = appSnapshot().docentSnapshotOrNull()?.phaseState

    private fun popup(): PopupUiState = AppProvider.popupVm.uiState.value

    private fun speaking(): SpeakWorkSnapshot.Playing? = operating()?.speakWorkSnapshot as? SpeakWorkSnapshot.Playing

    /** The item's speech came back from the stand-in as an MP3 file and is what the screen plays. */
    private fun assertSpoken(tts: DocentTts) {
        val path = (tts as? DocentTts.Ready)?.path ?: throw AssertionError("no speech: $tts")
        val head = File(path).readBytes()
        assertTrue("not an MP3 of some length: $path", head.size > 1000 &&
            (String(head, 0, 3) == "ID3" || (head[0] == 0xFF.toByte() && head[1].toInt() and 0xE0 == 0xE0)))
        awaitApp("the speech plays", 20) { speaking()?.takeIf { it.path == path } }
    }

    @Test
    fun guidesOneItemThenTheGroupSpeakingEachArrivalAndEndsOnConfirmation() {
        // Robolectric's MediaPlayer plays no sound: each file runs 1.5 s of the looper's clock.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1500, 0) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitApp("standby waits", 60) { (guideState() as? GuideModeState.Standby)?.takeIf { it.standbyWorkState !is StandbyWorkState.Moving } }
        send(GuideModeCommand.UserInteraction)
        awaitApp("home") { guideState() as? GuideModeState.Home }
        val guide = operating()!!.modeSnapshot!!.modeData as ModeData.Guide
        val docent = guide.contentDataList.filterIsInstance<GuideContentData.Docent>().first()
        val body = AppProvider.bodyVm

        // One item, moving there.
        body.onIntent(BodyUiIntent.DocentStart(docent.name))
        awaitApp("list") { phase() as? DocentPhaseState.List }
        awaitApp("the list's prompt is spoken", 20) { speaking() }
        body.onIntent(BodyUiIntent.DocentSelect(1))
        body.onIntent(BodyUiIntent.DocentListReadyGuide(1))
        awaitApp("location asked") { popup() as? PopupUiState.DocentLocationCurrentOrMove }
        AppProvider.popupVm.onIntent(PopupUiIntent.DocentLocationSelectMove(DocentLoopOption.Single(1)))
        awaitApp("moving", 20) { phase() as? DocentPhaseState.Moving }
        body.onIntent(BodyUiIntent.NavigationNoticeCompleted)
        val arrived = awaitApp("arrived", 20) { phase() as? DocentPhaseState.ImageArrived }
        assertEquals(1, arrived.playingIndex)
        assertSpoken(arrived.tts)
        // A volume set during the item is given back when it ends.
        val volume = appSnapshot().audioVolume
        body.onIntent(BodyUiIntent.DocentArrivedImageIncVol)
        awaitApp("louder") { appSnapshot().audioVolume.takeIf { it > volume } }
        awaitApp("completed when the speech ends", 20) { phase() as? DocentPhaseState.Completed }
        awaitApp("volume restored") { appSnapshot().audioVolume.takeIf { it == volume } }
        // A speech still synthesizing would make the next item's synthesis busy.
        awaitApp("the end is spoken", 20) { speaking() }

        // The whole group on the spot: item 0, wait, item 1, then the end asks first.
        body.onIntent(BodyUiIntent.DocentCompletedList)
        awaitApp("list again") { phase() as? DocentPhaseState.List }
        body.onIntent(BodyUiIntent.DocentListReadyGuideAll)
        awaitApp("location asked") { popup() as? PopupUiState.DocentLocationCurrentOrMove }
        AppProvider.popupVm.onIntent(PopupUiIntent.DocentLocationSelectCurrent(DocentLoopOption.All))
        val first = awaitApp("first item", 20) { (phase() as? DocentPhaseState.ImageArrived)?.takeIf { it.playingIndex == 0 } }
        assertSpoken(first.tts)
        awaitApp("waiting for the next", 20) { phase() as? DocentPhaseState.Waiting }
        awaitApp("the wait is spoken", 20) { speaking() }
        body.onIntent(BodyUiIntent.DocentArrivedWaitingNext)
        val second = awaitApp("second item", 20) { (phase() as? DocentPhaseState.ImageArrived)?.takeIf { it.playingIndex == 1 } }
        assertSpoken(second.tts)
        body.onIntent(BodyUiIntent.DocentArrivedImageBack)
        awaitApp("end confirmation") { popup() as? PopupUiState.DocentPlayEndConfirm }
        assertTrue("ended unasked: ${phase()}", phase() is DocentPhaseState.ImageArrived)
        AppProvider.popupVm.onIntent(PopupUiIntent.DocentPlayEndConfirmAccept)
        awaitApp("back on the list") { phase() as? DocentPhaseState.List }
    }
}
