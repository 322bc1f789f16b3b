/*
 * Checks two pure mappings: toEmergencyCaption from the stop and admin flags, and
 * CaptionUiIntent.toMessage to AppUiCommand.
 */
package com.alrolor.charamelmini.ui.caption

import com.alrolor.charamelmini.display.work.AppUiCommand
import org.junit.Assert.assertEquals
import org.junit.Test

/** The emergency stop caption's three cases, and where its gear and close buttons lead. */
class CaptionRulesTest {
    @Test
    fun emergencyCaptionFollowsTheStopAndTheAdminScreen() {
        // Without an emergency stop the caption stays hidden even while the admin is visible.
        assertEquals(EmergencyCaption.Hidden, toEmergencyCaption(emergencyStopped = false, adminVisible = true))
        assertEquals(EmergencyCaption.GearOnly, toEmergencyCaption(emergencyStopped = true, adminVisible = false))
        // During a stop the caption shows Admin when the admin is visible, and only the gear
        // otherwise.
        assertEquals(EmergencyCaption.Admin, toEmergencyCaption(emergencyStopped = true, adminVisible = true))
    }

    @Test
    fun gearTogglesTheAdminAndCloseHidesIt() {
        // The gear toggles the admin, while close only hides it.
        assertEquals(AppUiCommand.ToggleAdmin, CaptionUiIntent.Admin.toMessage())
        assertEquals(AppUiCommand.HideAdmin, CaptionUiIntent.CloseAdmin.toMessage())
        assertEquals(AppUiCommand.ChangeLanguage, CaptionUiIntent.ChangeLanguage.toMessage())
    }
}
