/*
 * Pure checks with no app running: adminRunCardsOf picks the schedule tab's cards from three
 * flags, and toMessage maps admin intents to the commands they send.
 */
package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The schedule tab's run cards and the admin intents that leave the admin screen. */
class AdminRulesTest {
    @Test
    fun chargeCardAlwaysComesFirstAndTheOthersOnlyWhenTheyApply() {
        // Charge is listed even when no flag is set.
        assertEquals(listOf(AdminRunCard.Charge), adminRunCardsOf(hasGuide = false, hasPatrol = false, hasPromote = false))
        assertEquals(
            listOf(AdminRunCard.Charge, AdminRunCard.Guide, AdminRunCard.Patrol, AdminRunCard.Promote),
            adminRunCardsOf(hasGuide = true, hasPatrol = true, hasPromote = true),
        )
        // The cards keep the fixed order Charge, Guide, Patrol, Promote, and a card left out
        // leaves no gap.
        assertEquals(listOf(AdminRunCard.Charge, AdminRunCard.Promote), adminRunCardsOf(hasGuide = false, hasPatrol = false, hasPromote = true))
    }

    @Test
    fun diagnoseAsksTheUserAndAContentIsAppliedByItsId() {
        val diagnose = AdminUiIntent.StartDiagnoseMode.toMessage() as ModeWorkCommand.RequestModeSwitch
        assertTrue(diagnose.modeData is ModeData.Diagnose)
        // The diagnose switch is sent with userConfirm true.
        assertTrue(diagnose.userConfirm)
        // The content id and the POI name pass through unchanged.
        assertEquals(AppUiCommand.StartContentUpdate("c-7"), AdminUiIntent.ApplyContent("c-7").toMessage())
        assertEquals(AppUiCommand.NavigateToPoi("로비"), AdminUiIntent.AdminPoiNavigateToPoi("로비").toMessage())
    }
}
