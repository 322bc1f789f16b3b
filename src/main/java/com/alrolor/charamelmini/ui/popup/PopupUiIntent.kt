package com.alrolor.charamelmini.ui.popup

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
}
