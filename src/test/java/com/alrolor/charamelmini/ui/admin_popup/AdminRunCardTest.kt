/*
 * Runs the app and works the schedule tab's run cards through the admin and popup view models,
 * waiting with awaitApp after each intent. The local openAdmin shows the admin, submits the
 * default password and returns the Schedule state, so it is called again after each run closes the
 * admin. The charge run is checked by the Rest mode and a null admin state, the guide run by a
 * Guide mode whose data has manualEndAt set.
 */
package com.alrolor.charamelmini.ui.admin_popup

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.work.DEFAULT_ADMIN_PASSWORD
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The schedule tab's run cards open their confirm popups; running one closes the admin and
 * switches the mode: the charge card to rest, then the guide card back to a guide for a set time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class AdminRunCardTest {
    @Test
    fun runCardsConfirmAndSwitchTheMode() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for a Guide mode that also has a navigation work state, not just any Guide mode,
        // before opening the admin.
        awaitApp("guide standby moving") {
            operating()?.takeIf { it.modeSnapshot?.modeTypeState is ModeTypeState.Guide && it.navigationWorkState != null }
        }
        val adminVm = AppProvider.adminVm
        val popupVm = AppProvider.adminPopupVm
        // The first admin state after the password must be the Schedule tab; any other state keeps
        // the wait going.
        fun openAdmin(): AdminUiState.Schedule {
            adminVm.onIntent(AdminUiIntent.Show)
            awaitApp("password popup") { popupVm.uiState.value as? AdminPopupUiState.AdminPassword }
            popupVm.onIntent(AdminPopupUiIntent.SubmitAdminPassword(DEFAULT_ADMIN_PASSWORD, AdminPasswordTarget.Admin))
            return awaitApp("schedule tab") { adminVm.uiState.value as? AdminUiState.Schedule }
        }

        openAdmin()
        popupVm.onIntent(AdminPopupUiIntent.ShowCharge)
        awaitApp("charge confirm") { popupVm.uiState.value as? AdminPopupUiState.ChargeConfirm }
        popupVm.onIntent(AdminPopupUiIntent.ChargeConfirmRun)
        awaitApp("rest mode") { operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Rest }
        // The charge run closes the admin by itself; no Hide is sent.
        assertNull("admin closed", adminVm.uiState.value)

        val schedule = openAdmin()
        // hasGuide must be true before ShowGuide is sent.
        assertTrue("guide card", schedule.hasGuide)
        popupVm.onIntent(AdminPopupUiIntent.ShowGuide)
        val confirm = awaitApp("guide confirm") { popupVm.uiState.value as? AdminPopupUiState.GuideConfirm }
        // Takes the first guide offered; an empty list makes first() throw.
        val guide = confirm.guideList.first()
        popupVm.onIntent(AdminPopupUiIntent.GuideConfirmRun(guide.modeDataId, Duration.ofMinutes(45)))
        // The wait ends at the first Guide state seen after the run.
        val mode = awaitApp("guide run by hand") {
            operating()?.modeSnapshot?.takeIf { it.modeTypeState is ModeTypeState.Guide }
        }
        // A guide run with a 45-minute length sets manualEndAt on the guide's mode data.
        assertNotNull((mode.modeData as ModeData.Guide).manualEndAt)
    }
}
