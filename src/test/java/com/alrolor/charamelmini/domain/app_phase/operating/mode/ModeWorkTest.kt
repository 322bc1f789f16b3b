/*
 * Drives the admin's diagnose-mode request through the confirm popup. A rejection must close the
 * popup and leave the scheduled guide running. A second request that is accepted must switch to
 * diagnose mode. The popup's state is collected once, and every later wait reads it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.collected
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.runApp
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModeWorkTest {
    @Test
    fun aSwitchThatAsksForConfirmationWaitsForItAndARejectionKeepsTheMode() {
        awaitApp("the scheduled guide mode") { modeTypeState() as? ModeTypeState.Guide }
        // Collected before the first request, so the popup state can be polled by each awaitApp
        // below.
        val popup = AppProvider.popupVm.uiState.collected()

        AppProvider.adminVm.onIntent(AdminUiIntent.StartDiagnoseMode)
        awaitApp("the confirm popup") { popup.value as? PopupUiState.ModeSwitch }
        AppProvider.popupVm.onIntent(PopupUiIntent.ModeSwitchRejected)
        awaitApp("the popup closed") { popup.value.takeIf { it !is PopupUiState.ModeSwitch } }
        // Lets the app keep running before the check, so a switch that went ahead despite the
        // rejection has time to show in the mode type state.
        runApp(2)
        assertTrue("${modeTypeState()}", modeTypeState() is ModeTypeState.Guide)

        AppProvider.adminVm.onIntent(AdminUiIntent.StartDiagnoseMode)
        awaitApp("the confirm popup again") { popup.value as? PopupUiState.ModeSwitch }
        AppProvider.popupVm.onIntent(PopupUiIntent.ModeSwitchAccepted)
        awaitApp("the diagnose mode") { modeTypeState() as? ModeTypeState.Diagnose }
    }
}
