package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLoopOption

/**
 * Sealed, so a when over intents can be exhaustive without an else branch.
 */
sealed interface PopupUiIntent {

    /// 시설안내 > 목적지 등록/검색 터치
    data object FacilityVoiceSearch: PopupUiIntent

    /// 시설안내 > 목적지 등록/검색 터치에서 버튼 눌러서 끝난 경우
    data object FacilityVoiceSearchEnd: PopupUiIntent

    // 모드 전환 확인 후 예
    data object ModeSwitchAccepted: PopupUiIntent

    // 모드 전환 취소
    data object ModeSwitchRejected: PopupUiIntent

    // 충전소 이동 확인 후 예
    data object ChargeAccepted: PopupUiIntent

    // 충전소 이동 확인 후 취소
    data object ChargeRejected: PopupUiIntent

    /// 시설안내 > 음성 검색 결과 선택
    data class FacilityVoiceSearchSelect(val index: Int): PopupUiIntent

    // 시설안내 시작 확인
    data object FacilityGuideConfirmAccept: PopupUiIntent
    data object FacilityGuideConfirmReject: PopupUiIntent

    // 도슨트 안내 위치 선택 (현재 위치 / 이동 / 취소)
    data class DocentLocationSelectCurrent(val loopOption: DocentLoopOption): PopupUiIntent
    data class DocentLocationSelectMove(val loopOption: DocentLoopOption): PopupUiIntent
    data class DocentLocationSelectCancel(val loopOption: DocentLoopOption): PopupUiIntent

    // 도슨트 재생 중 종료 확인
    data object DocentPlayEndConfirmAccept: PopupUiIntent
    data object DocentPlayEndConfirmReject: PopupUiIntent

    // 이동 중 안내 종료 확인
    data object DocentGuideEndConfirmAccept: PopupUiIntent
    data object FacilityGuideEndConfirmAccept: PopupUiIntent
    data object TestMoveEndConfirmAccept: PopupUiIntent
    data object GuideEndConfirmReject: PopupUiIntent
}
