/*
 * Drives the app through MainActivity under Robolectric on a 1920 by 1080 landscape screen and
 * follows the admin password flow through the view models held in AppProvider. Each step sends a
 * tap or an intent, then polls with awaitApp until the popup or admin state shows the expected
 * result, so the steps run strictly in order. The admin view model's state is null while the admin
 * screen is closed, and the popup view model moves between AdminPassword, ChangePassword and None.
 */
package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.work.DEFAULT_ADMIN_PASSWORD
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.alrolor.charamelmini.ui.tap

/**
 * The admin's hidden corner asks for the password: a wrong one is refused, the stored one opens
 * the admin screen (and pauses the app for it); a password changed on its tab replaces it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class AdminPasswordTest {
    @Test
    fun hiddenCornerOpensTheAdminOnlyWithTheRightPassword() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitApp("operating") { operating() }
        val adminVm = AppProvider.adminVm
        val popupVm = AppProvider.adminPopupVm

        tap(activity, 60, 1040) // the hidden corner (0-120, 1000-1080)
        val asked = awaitApp("password popup") { popupVm.uiState.value as? AdminPopupUiState.AdminPassword }
        // The corner asks for the Admin target, which is then sent back with each submitted
        // password.
        assertEquals(AdminPasswordTarget.Admin, asked.target)

        popupVm.onIntent(AdminPopupUiIntent.SubmitAdminPassword("9999", asked.target))
        // A wrong password keeps the popup open with isError set.
        awaitApp("wrong password refused") {
            (popupVm.uiState.value as? AdminPopupUiState.AdminPassword)?.takeIf { it.isError }
        }
        // The refused password leaves the admin state null.
        assertNull(adminVm.uiState.value)

        popupVm.onIntent(AdminPopupUiIntent.SubmitAdminPassword(DEFAULT_ADMIN_PASSWORD, asked.target))
        awaitApp("admin open") { adminVm.uiState.value }
        // The right password closes the popup as well as opening the admin.
        assertEquals(AdminPopupUiState.None, popupVm.uiState.value)
        // Opening the admin adds Admin to the pause reasons of the app snapshot.
        assertTrue(AppPauseReason.Admin in AppProvider.appStore.appSnapshotSf.value.appControlSnapshot.pauseReasons)

        // The password tab stores a new password: from then on it alone opens the admin.
        adminVm.onIntent(AdminUiIntent.SelectTab(AdminTab.Password))
        // Selecting the Password tab opens the change-password popup.
        awaitApp("change password popup") { popupVm.uiState.value as? AdminPopupUiState.ChangePassword }
        popupVm.onIntent(AdminPopupUiIntent.SubmitChangePassword("2468"))
        // takeIf gives null while the popup is still open, so the wait lasts until its state is
        // None.
        awaitApp("change password closed") { (popupVm.uiState.value == AdminPopupUiState.None).takeIf { it } }
        adminVm.onIntent(AdminUiIntent.Hide)
        awaitApp("admin closed") { (adminVm.uiState.value == null).takeIf { it } }
        // Show brings back the password popup rather than the admin itself.
        adminVm.onIntent(AdminUiIntent.Show)
        awaitApp("password popup again") { popupVm.uiState.value as? AdminPopupUiState.AdminPassword }
        popupVm.onIntent(AdminPopupUiIntent.SubmitAdminPassword(DEFAULT_ADMIN_PASSWORD, AdminPasswordTarget.Admin))
        // The default password is refused once it has been replaced.
        awaitApp("old password refused") {
            (popupVm.uiState.value as? AdminPopupUiState.AdminPassword)?.takeIf { it.isError }
        }
        // Only the new password opens the admin now.
        popupVm.onIntent(AdminPopupUiIntent.SubmitAdminPassword("2468", AdminPasswordTarget.Admin))
        awaitApp("admin open with the new password") { adminVm.uiState.value }
    }
}
