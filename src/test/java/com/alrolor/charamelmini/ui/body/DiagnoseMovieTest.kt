package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.startActivity
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.runApp
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.body.diagnose.DIAGNOSE_MOVIE_URL
import com.alrolor.charamelmini.ui.openAdmin
import com.alrolor.charamelmini.ui.popup.PopupUiState
import com.alrolor.charamelmini.ui.tap
import com.alrolor.charamelmini.ui.tapWord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The diagnose mode, asked for by the admin's drive test button and confirmed by the switch popup's
 * button that shows its word, shows its home screen; its test movie button plays the movie on the
 * video screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class DiagnoseMovieTest {
    @Test
    fun testMovieButtonPlaysTheMovie() {
        val activity = startActivity()
        awaitApp("guide standby moving") {
            operating()?.takeIf { it.modeSnapshot?.modeTypeState is ModeTypeState.Guide && it.navigationWorkState != null }
        }
        val body = AppProvider.bodyVm
        openAdmin(activity)
        AppProvider.adminVm.onIntent(AdminUiIntent.SelectTab(AdminTab.RobotSystem))
        awaitApp("robot tab") { AppProvider.adminVm.uiState.value as? AdminUiState.RobotSystem }
        runApp(1) // the screen draws the tab
        tap(activity, 1730, 172) // the drive test button (1620-1840, 140-204)
        awaitApp("mode switch popup") { AppProvider.popupVm.uiState.value as? PopupUiState.ModeSwitch }
        tap(activity, 60, 1040) // the admin closes by its hidden corner
        runApp(1)
        tapWord(activity, "확인") // the popup's accept button
        awaitApp("diagnose home") { body.uiState.value as? BodyUiState.DiagnoseHome }

        body.onIntent(BodyUiIntent.DiagnoseMovie(DIAGNOSE_MOVIE_URL))
        val video = awaitApp("movie playing") {
            (body.uiState.value as? BodyUiState.DiagnoseVideo)?.takeIf { it.playbackState == VideoPlaybackState.PLAYING }
        }
        assertEquals(DIAGNOSE_MOVIE_URL, video.path)
    }
}
