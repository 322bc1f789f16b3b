package com.alrolor.charamelmini.ui.devel

import android.view.MotionEvent
import android.view.ViewGroup
import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.devel.DevelTab
import com.alrolor.charamelmini.display.work.DEFAULT_ADMIN_PASSWORD
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.service.croms.CromsServiceState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The devel corner opens the panel after the password; each tab shows the live state of its part
 * of the running app, and the corner closes it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class DevelPanelTest {
    @Test
    fun panelOpensAndEachTabShowsItsLiveState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitApp("operating") { operating() }
        val develVm = AppProvider.develVm
        // A tap in the devel corner (x 1800-1920, y 1000-1080 of the 1920 x 1080 screen).
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val x = 1860f * screen.width / 1920
        val y = 1040f * screen.height / 1080
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        awaitApp("password popup") {
            (AppProvider.adminPopupVm.uiState.value as? AdminPopupUiState.AdminPassword)
                ?.takeIf { it.target == AdminPasswordTarget.Devel }
        }
        AppProvider.adminPopupVm.onIntent(
            AdminPopupUiIntent.SubmitAdminPassword(DEFAULT_ADMIN_PASSWORD, AdminPasswordTarget.Devel)
        )
        awaitApp("panel open") { develVm.uiState.value }

        DevelTab.entries.forEach { tab ->
            develVm.onIntent(DevelUiIntent.SelectTab(tab))
            val state = awaitApp<DevelUiState>("$tab shown") {
                develVm.uiState.value?.takeIf { it::class.simpleName!!.uppercase() == tab.name.replace("_", "") }
            }
            when (state) {
                is DevelUiState.App -> assertTrue(state.phase is AppPhaseState.Operating)
                is DevelUiState.Robot -> assertEquals(100, state.snapshot?.batteryLevel)
                is DevelUiState.Croms -> assertEquals(CromsServiceState.Ready, state.snapshot?.cromsServiceState)
                is DevelUiState.Operating -> assertNotNull(state.state?.modeSnapshot)
                else -> Unit
            }
        }

        develVm.onIntent(DevelUiIntent.Hide)
        awaitApp("panel closed") { (develVm.uiState.value == null).takeIf { it } }
        assertNull(develVm.uiState.value)
    }
}
