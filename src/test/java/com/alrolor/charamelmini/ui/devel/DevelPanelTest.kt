/*
 * Runs the app, opens the devel panel through its corner and the Devel password target, then steps
 * through every DevelTab and closes the panel. After each SelectTab it polls the devel view model
 * until the state's class name matches the tab and, for tabs in the live map, until the state
 * holds the expected running value. Closing sends Hide and waits for a null state.
 */
package com.alrolor.charamelmini.ui.devel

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.alrolor.charamelmini.ui.tap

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
        tap(activity, 1860, 1040) // the devel corner (1800-1920, 1000-1080)
        // The popup must ask for the Devel target; the Admin target here would fail the wait.
        awaitApp("password popup") {
            (AppProvider.adminPopupVm.uiState.value as? AdminPopupUiState.AdminPassword)
                ?.takeIf { it.target == AdminPasswordTarget.Devel }
        }
        AppProvider.adminPopupVm.onIntent(
            AdminPopupUiIntent.SubmitAdminPassword(DEFAULT_ADMIN_PASSWORD, AdminPasswordTarget.Devel)
        )
        awaitApp("panel open") { develVm.uiState.value }

        // The tabs with a known live value wait for it: the panel follows the app's state.
        val live = mapOf<DevelTab, (DevelUiState) -> Boolean>(
            DevelTab.APP to { it is DevelUiState.App && it.phase is AppPhaseState.Operating },
            DevelTab.ROBOT to { it is DevelUiState.Robot && it.snapshot?.batteryLevel == 100 },
            DevelTab.CROMS to { it is DevelUiState.Croms && it.snapshot?.cromsServiceState == CromsServiceState.Ready },
            DevelTab.OPERATING to { it is DevelUiState.Operating && it.state?.modeSnapshot != null },
        )
        // entries covers every tab, including the tabs with no check in live.
        DevelTab.entries.forEach { tab ->
            develVm.onIntent(DevelUiIntent.SelectTab(tab))
            awaitApp<DevelUiState>("$tab shown") {
                develVm.uiState.value?.takeIf {
                    // The tab name with underscores removed must equal the upper-cased class name,
                    // so tab OPERATING matches class Operating; live[tab] is null for a tab
                    // without a check, and != false lets it pass.
                    it::class.simpleName!!.uppercase() == tab.name.replace("_", "") && live[tab]?.invoke(it) != false
                }
            }
        }

        develVm.onIntent(DevelUiIntent.Hide)
        // takeIf gives null until the state is null, so the wait ends when the panel has closed.
        awaitApp("panel closed") { (develVm.uiState.value == null).takeIf { it } }
    }
}
