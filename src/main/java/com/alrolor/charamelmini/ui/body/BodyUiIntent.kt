package com.alrolor.charamelmini.ui.body

/**
 * UI 사용자 인텐트(Intent)들을 정의하는 포괄적 형태의 sealed interface입니다.
 */
sealed interface BodyUiIntent {
    /**
     * Intents with no data are data objects: there is one instance of each, they compare equal
     * only to themselves, and toString prints the plain name.
     */
    data object RobotStartupStart : BodyUiIntent
    
    data object RobotStartupRetry : BodyUiIntent
    
    data object RobotStartupWait : BodyUiIntent

    data object DiagnoseMove : BodyUiIntent
    
    data object DiagnoseMoveRetry : BodyUiIntent
    
    data object DiagnoseMoveCancel : BodyUiIntent
    
    data object DiagnoseMoveWait : BodyUiIntent
    
    data object DiagnoseMoveResultConfirm : BodyUiIntent

    /**
     * Equality is by path, so two selections of the same path are equal values.
     */
    data class MovieSelect(val path: String) : BodyUiIntent

    data class DiagnoseMovie(val path: String) : BodyUiIntent

    /** 영상 일시정지 */
    data object MoviePause : BodyUiIntent

    /** 영상 재생 */
    data object MovieResume : BodyUiIntent

    data object MovieBack : BodyUiIntent

    data object ContentUpdateSuccess : BodyUiIntent

    data object NavigationRestart : BodyUiIntent

    /** 길찾기 일시정지 */
    data object NavigationPause : BodyUiIntent

    data object NavigationWait : BodyUiIntent

    /** 길찾기 재시도 */
    data object NavigationRetry : BodyUiIntent

    /** 길찾기 취소 */
    data object NavigationCancel : BodyUiIntent
    
    /**
     * Indexes are plain Ints with no range check here, so the handler must check them against its
     * current list.
     */
    data class FacilitySelectCategory(val index: Int) : BodyUiIntent
    data class FacilitySelectFacility(val index: Int) : BodyUiIntent
    data class FacilityStart(val guideName: String) : BodyUiIntent
    data object FacilityEnd : BodyUiIntent
    data object FacilityVoiceSearch : BodyUiIntent
    data object FacilityBack : BodyUiIntent
    data object FacilityGuide : BodyUiIntent

    data class DocentSelect(val index: Int) : BodyUiIntent
    data class DocentStart(val guideName: String) : BodyUiIntent
    data class DocentGuide(val index: Int) : BodyUiIntent
    data object DocentNext : BodyUiIntent
    data object DocentEnd : BodyUiIntent
    data object DocentGuideAll : BodyUiIntent
    data object DocentBack : BodyUiIntent
}
