/*
 * Checks the pure toMessage mapping of the admin popup's intents, with no app running. Closing and
 * confirming intents map to AppUiCommand values, while confirming an offline schedule delete maps
 * to a ScheduleWorkCommand, so popup intents reach more than one command type. Whole values are
 * compared, so a field dropped or altered on the way fails.
 */
package com.alrolor.charamelmini.ui.admin_popup

import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import com.alrolor.charamelmini.domain.work.schedule.ScheduleWorkCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.Duration

/** Where the admin popups' intents go: each closes its own popup, each confirm runs its mode. */
class AdminPopupUiIntentMapperTest {
    @Test
    fun eachCloseClosesItsOwnPopup() {
        // Each Hide intent maps to the matching Hide command, and the two password cancel intents
        // map to Hide commands too.
        val closes = mapOf(
            AdminPopupUiIntent.HideCharge to AppUiCommand.HideChargeConfirm,
            AdminPopupUiIntent.HidePatrol to AppUiCommand.HidePatrolConfirm,
            AdminPopupUiIntent.HidePromote to AppUiCommand.HidePromoteConfirm,
            AdminPopupUiIntent.HideGuide to AppUiCommand.HideGuideConfirm,
            AdminPopupUiIntent.HideOfflineSchedule to AppUiCommand.HideOfflineSchedule,
            AdminPopupUiIntent.HideDeleteOfflineScheduleConfirm to AppUiCommand.HideDeleteOfflineScheduleConfirm,
            AdminPopupUiIntent.CancelAdminPassword to AppUiCommand.HideAdminPassword,
            AdminPopupUiIntent.CancelChangePassword to AppUiCommand.HideChangePassword,
        )
        // The intent's text is the assertion message, so a failure names its entry.
        closes.forEach { (intent, command) -> assertEquals("$intent", command, intent.toMessage()) }
    }

    @Test
    fun confirmsRunTheirModeWithTheChosenScheduleAndLength() {
        val length = Duration.ofMinutes(45)
        // ChargeConfirmRun carries nothing, while the other runs carry their id and Duration
        // through unchanged.
        assertEquals(AppUiCommand.RunCharge, AdminPopupUiIntent.ChargeConfirmRun.toMessage())
        assertEquals(AppUiCommand.RunPatrol("p1", length), AdminPopupUiIntent.PatrolConfirmRun("p1", length).toMessage())
        assertEquals(AppUiCommand.RunPromote("m1", length), AdminPopupUiIntent.PromoteConfirmRun("m1", length).toMessage())
        assertEquals(AppUiCommand.RunGuide("g1", length), AdminPopupUiIntent.GuideConfirmRun("g1", length).toMessage())
    }

    @Test
    fun passwordAndScheduleEditsReachTheirWorks() {
        // The password target is kept, here Devel.
        assertEquals(
            AppUiCommand.SubmitAdminPassword("1234", AdminPasswordTarget.Devel),
            AdminPopupUiIntent.SubmitAdminPassword("1234", AdminPasswordTarget.Devel).toMessage(),
        )
        assertEquals(AppUiCommand.ChangeAdminPassword("4321"), AdminPopupUiIntent.SubmitChangePassword("4321").toMessage())
        // The same item is passed into both commands below and must come out unchanged.
        val item = ScheduleItem(600, 720, "guide-1", setOf(DayOfWeek.MONDAY))
        // Confirming the delete goes to the schedule work as Delete, while showing its confirm
        // stays an AppUiCommand.
        assertEquals(ScheduleWorkCommand.Delete(item), AdminPopupUiIntent.DeleteOfflineScheduleConfirmRun(item).toMessage())
        assertEquals(AppUiCommand.ShowDeleteOfflineScheduleConfirm(item), AdminPopupUiIntent.ShowDeleteOfflineScheduleConfirm(item).toMessage())
    }
}
