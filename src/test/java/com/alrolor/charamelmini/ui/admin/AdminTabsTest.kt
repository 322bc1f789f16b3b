/*
 * Opens the admin in a full app run and walks its tabs, then sets a force charge threshold and
 * follows it into storage and into the mode. Every step sends an intent to the admin view model
 * from AppProvider and polls with awaitApp until the state shows the expected subtype or value.
 * The threshold goes from the intent into storage that RobotSettingRepositoryImpl reads over
 * AppProvider.appStorage, and after Hide the operating mode becomes LowPower.
 */
package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.robot_setting.RobotSettingRepositoryImpl
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.work.DEFAULT_ADMIN_PASSWORD
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each admin tab shows its state; the force charge threshold set on the robot tab is stored and,
 * once the admin closes, low power mode acts on it (the stand-in's battery is at 100 %).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class AdminTabsTest {
    @Test
    fun eachTabShowsAndARobotSettingReachesItsWork() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for guide mode before opening the admin, so the LowPower state at the end is a
        // change away from Guide.
        awaitApp("guide mode") { operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Guide }
        val adminVm = AppProvider.adminVm
        adminVm.onIntent(AdminUiIntent.Show)
        awaitApp("password popup") { AppProvider.adminPopupVm.uiState.value as? AdminPopupUiState.AdminPassword }
        AppProvider.adminPopupVm.onIntent(
            AdminPopupUiIntent.SubmitAdminPassword(DEFAULT_ADMIN_PASSWORD, AdminPasswordTarget.Admin)
        )
        awaitApp("admin open") { adminVm.uiState.value }

        // mapOf keeps insertion order, so the intents run as listed; the AppContent tab is
        // selected before its Contents sub-tab intent.
        val tabs = mapOf(
            AdminUiIntent.SelectTab(AdminTab.Schedule) to AdminUiState.Schedule::class,
            AdminUiIntent.SelectTab(AdminTab.Poi) to AdminUiState.Poi::class,
            AdminUiIntent.SelectTab(AdminTab.Offline) to AdminUiState.OfflineSchedule::class,
            AdminUiIntent.SelectTab(AdminTab.AppContent()) to AdminUiState.AppManagementContent::class,
            AdminUiIntent.SelectAppContentTab(AppContentTab.Contents) to AdminUiState.ContentsManagementContent::class,
            AdminUiIntent.SelectTab(AdminTab.Password) to AdminUiState.Password::class,
            AdminUiIntent.SelectTab(AdminTab.RobotSystem) to AdminUiState.RobotSystem::class,
        )
        tabs.forEach { (intent, shown) ->
            adminVm.onIntent(intent)
            // isInstance accepts any value, so the explicit type argument fixes the awaited type;
            // a null state or another subtype keeps the wait going.
            awaitApp<AdminUiState>("$intent shows ${shown.simpleName}") { adminVm.uiState.value?.takeIf { shown.isInstance(it) } }
        }

        adminVm.onIntent(AdminUiIntent.SetForceChargeThreshold(100))
        // The robot tab shows the new value before storage is checked.
        awaitApp("threshold shown") {
            (adminVm.uiState.value as? AdminUiState.RobotSystem)?.takeIf { it.forceChargeThreshold == 100 }
        }
        // A new repository over the same appStorage reads what was written, not a value held in
        // the view model.
        assertEquals(100, RobotSettingRepositoryImpl(AppProvider.appStorage).forceChargeThreshold)

        adminVm.onIntent(AdminUiIntent.Hide)
        // The wait starts after Hide and ends at the first LowPower state seen.
        awaitApp("low power at the new threshold") { operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.LowPower }
    }
}
