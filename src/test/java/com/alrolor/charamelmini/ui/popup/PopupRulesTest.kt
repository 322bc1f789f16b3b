/*
 * Checks two conversions of the popup layer. toPopupUiState turns a pending mode switch in the app
 * control snapshot into a ModeSwitch popup or into None. PopupUiIntent.toMessage turns each docent
 * location choice into a docent work command. Each snapshot comes from a new app store's current
 * value, with only the control snapshot replaced.
 */
package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLoopOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/** The popup layer's rules: which mode switch asks the user, and where the docent location choices go. */
class PopupRulesTest {
    /**
     * Builds a snapshot whose only pause reason is an immediate switch to Diagnose mode. Only
     * userConfirm varies between calls, so any difference in the popup comes from that flag alone.
     */
    private fun switching(userConfirm: Boolean) = AppStoreImpl().appSnapshotSf.value.copy(
        appControlSnapshot = AppControlSnapshot(
            setOf(AppPauseReason.ModeSwitch(UUID(0, 1), ModeData.Diagnose(ModeCommonData("")), StopType.Immediate, userConfirm))
        )
    )

    @Test
    fun onlyASwitchThatWantsConfirmingShowsItsPopup() {
        assertEquals(
            PopupUiState.ModeSwitch(UUID(0, 1), ModeData.Diagnose(ModeCommonData(""))),
            toPopupUiState(switching(userConfirm = true), AppDisplaySnapshot()),
        )
        // Without confirmation the switch shows nothing, even though the same pause reason is
        // present.
        assertEquals(PopupUiState.None, toPopupUiState(switching(userConfirm = false), AppDisplaySnapshot()))
    }

    @Test
    fun docentLocationChoicesGuideOneOrAllOrUnready() {
        assertEquals(
            DocentWorkCommand.GuideSingle(2, DocentLocationOption.MoveToLocation),
            PopupUiIntent.DocentLocationSelectMove(DocentLoopOption.Single(2)).toMessage(),
        )
        assertEquals(
            DocentWorkCommand.GuideAll(DocentLocationOption.CurrentLocation),
            PopupUiIntent.DocentLocationSelectCurrent(DocentLoopOption.All).toMessage(),
        )
        // Cancelling keeps the Single index, 1 here, but carries no location option, and gives an
        // un-ready command instead of a guide command.
        assertEquals(DocentWorkCommand.UnReadyGuideSingle(1), PopupUiIntent.DocentLocationSelectCancel(DocentLoopOption.Single(1)).toMessage())
        assertEquals(DocentWorkCommand.UnReadyGuideAll, PopupUiIntent.DocentLocationSelectCancel(DocentLoopOption.All).toMessage())
    }
}
