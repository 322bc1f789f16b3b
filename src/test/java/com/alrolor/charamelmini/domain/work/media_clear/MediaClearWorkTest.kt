/*
 * Walks docent mode through the shared app with UI intents. It starts the first docent content
 * from home standby, plays its list prompt and steps through two image items with speech. It then
 * reaches a video item and backs out to the list. Each step sends an intent to bodyVm or popupVm,
 * then waits in awaitApp until the app snapshot shows the expected phase or media state.
 */
package com.alrolor.charamelmini.domain.work.media_clear

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLoopOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.touchStandbyForHome
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Speech and video started on one screen stop when the screen changes. No screen is on show here,
 * so nothing plays either to its end: only the media clear can stop them.
 */
@RunWith(RobolectricTestRunner::class)
class MediaClearWorkTest {
    /**
     * The current docent phase, or null while no docent snapshot exists.
     */
    private fun phase(): DocentPhaseState? = appSnapshot().docentSnapshotOrNull()?.phaseState

    @Test
    fun speechAndVideoStopWhenTheScreenChanges() {
        // Starts from home standby, so the docent start below begins from a known screen.
        touchStandbyForHome()
        // The first Docent content in the guide data. first() throws if the guide has none.
        val docent = guideData().contentDataList.filterIsInstance<GuideContentData.Docent>().first()
        val body = AppProvider.bodyVm
        body.onIntent(BodyUiIntent.DocentStart(docent.name))
        awaitApp("list") { phase() as? DocentPhaseState.List }
        awaitApp("the list's prompt is spoken", 20) { operating()?.speakWorkSnapshot as? SpeakWorkSnapshot.Playing }
        // Guide all with the current location and the All loop option brings the first item up.
        body.onIntent(BodyUiIntent.DocentListReadyGuideAll)
        AppProvider.popupVm.onIntent(PopupUiIntent.DocentLocationSelectCurrent(DocentLoopOption.All))
        awaitApp("first item", 20) { phase() as? DocentPhaseState.ImageArrived }
        body.onIntent(BodyUiIntent.DocentArrivedImageNext)
        // The second item is the one at playingIndex 1, counting from zero.
        awaitApp("second item", 20) { (phase() as? DocentPhaseState.ImageArrived)?.takeIf { it.playingIndex == 1 } }
        // The second item's speech must be playing here, so the Idle check after the switch shows
        // that it was stopped.
        awaitApp("its speech plays", 20) { operating()?.speakWorkSnapshot as? SpeakWorkSnapshot.Playing }

        // The third item is a video with no speech of its own.
        body.onIntent(BodyUiIntent.DocentArrivedImageNext)
        awaitApp("video item") { phase() as? DocentPhaseState.VideoArrived }
        awaitApp("the video plays") { operating()?.videoWorkSnapshot?.takeIf { it.playbackState == VideoPlaybackState.PLAYING } }
        // The video item has no speech of its own, so Idle here can only come from the media clear
        // stopping the second item's speech.
        awaitApp("the item's speech stopped") { (operating()?.speakWorkSnapshot as? SpeakWorkSnapshot.Idle) }

        body.onIntent(BodyUiIntent.DocentArrivedVideoBack)
        // Backing out of the video asks for confirmation, and accepting it returns to the list.
        AppProvider.popupVm.onIntent(PopupUiIntent.DocentPlayEndConfirmAccept)
        awaitApp("list again") { phase() as? DocentPhaseState.List }
        // The video must be STOPPED once the list is back, since the screen change is what stops
        // it.
        awaitApp("the video stopped") { operating()?.videoWorkSnapshot?.takeIf { it.playbackState == VideoPlaybackState.STOPPED } }
    }
}
