/*
 * Translates popup button intents into the Message commands that the app's work layers act on, so
 * popup views never need to know which command a choice triggers. Each intent maps to exactly one
 * message, and several intents share a target: both charge answers hide the charge confirm, and
 * both docent end accepts send End. The docent location choices read the intent's loopOption to
 * choose between single-item and whole-loop guidance.
 */
package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLoopOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand

/**
 * With no else branch, every PopupUiIntent subtype must have a case, so a new intent fails
 * compilation until it is mapped here. For the three docent location intents, a Single option
 * forwards its index, so Single with index 2 plus the move choice yields GuideSingle(2,
 * MoveToLocation). All carries no index, and choosing cancel yields the matching UnReady command
 * instead of a guide command.
 */
fun PopupUiIntent.toMessage(): Message = when (this) {
    is PopupUiIntent.ModeSwitchAccepted      -> ModeWorkCommand.ModeSwitchAccepted
    is PopupUiIntent.ModeSwitchRejected      -> ModeWorkCommand.ModeSwitchRejected
    is PopupUiIntent.ChargeAccepted          -> AppUiCommand.HideChargeConfirm
    is PopupUiIntent.ChargeRejected          -> AppUiCommand.HideChargeConfirm

    is PopupUiIntent.FacilityVoiceSearch            -> FacilityWorkCommand.VoiceSearch
    is PopupUiIntent.FacilityVoiceSearchEnd          -> FacilityWorkCommand.VoiceSearchEnd
    is PopupUiIntent.FacilityGuideConfirmAccept         -> FacilityWorkCommand.GuideAccepted
    is PopupUiIntent.FacilityGuideConfirmReject         -> FacilityWorkCommand.GuideRejected
    is PopupUiIntent.FacilityVoiceSearchSelect -> FacilityWorkCommand.SelectFacility(index)

    // loopOption의 타입으로 All/Single 구분
    is PopupUiIntent.DocentLocationSelectCurrent -> when (val opt = loopOption) {
        is DocentLoopOption.Single -> DocentWorkCommand.GuideSingle(opt.index, DocentLocationOption.CurrentLocation)
        is DocentLoopOption.All    -> DocentWorkCommand.GuideAll(DocentLocationOption.CurrentLocation)
    }
    is PopupUiIntent.DocentLocationSelectMove -> when (val opt = loopOption) {
        is DocentLoopOption.Single -> DocentWorkCommand.GuideSingle(opt.index, DocentLocationOption.MoveToLocation)
        is DocentLoopOption.All    -> DocentWorkCommand.GuideAll(DocentLocationOption.MoveToLocation)
    }
    is PopupUiIntent.DocentLocationSelectCancel -> when (val opt = loopOption) {
        is DocentLoopOption.Single -> DocentWorkCommand.UnReadyGuideSingle(opt.index)
        is DocentLoopOption.All    -> DocentWorkCommand.UnReadyGuideAll
    }

    is PopupUiIntent.DocentPlayEndConfirmAccept  -> DocentWorkCommand.End
    is PopupUiIntent.DocentPlayEndConfirmReject  -> DocentWorkCommand.EndRejected
    is PopupUiIntent.DocentGuideEndConfirmAccept -> DocentWorkCommand.End

    // 테스트 이동 종료
    is PopupUiIntent.TestMoveEndConfirmAccept    -> NavigationWorkCommand.Cancel

    // 시설물 안내 종료
    is PopupUiIntent.FacilityGuideEndConfirmAccept -> FacilityWorkCommand.End

    is PopupUiIntent.GuideEndConfirmReject -> NavigationWorkCommand.TouchResume
}
