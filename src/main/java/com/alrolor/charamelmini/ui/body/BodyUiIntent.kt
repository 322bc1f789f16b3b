/*
 * Lists every user action the body screen can emit, grouped by feature: robot startup, movement
 * diagnosis, movie playback, navigation, facility and docent guides, info, program, FAQ, photo,
 * content update, charging, promotion and rest. Each action is either a data object with no
 * payload or a data class holding one index, path or guide name. The interface is sealed and all
 * its cases are nested here, so a when over BodyUiIntent can be exhaustive, and adding a case
 * makes every exhaustive when fail to compile until it handles the new case.
 */
package com.alrolor.charamelmini.ui.body

/**
 * UI 사용자 인텐트(Intent)들을 정의하는 포괄적 형태의 sealed interface입니다.
 */
sealed interface BodyUiIntent {
    /**
     * Data objects are singletons whose toString is just their name, so checks and logs can use
     * them directly without allocating new instances.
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
     * Data classes compare by value, so two MovieSelect intents with the same path string are
     * equal and have the same hashCode, even if they are separate instances.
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
     * Index values are plain Ints that this type never checks; a negative index or one past the
     * end of a list still creates a valid intent.
     */
    data class FacilitySelectCategory(val index: Int) : BodyUiIntent
    data class FacilitySelectFacility(val index: Int) : BodyUiIntent
    /**
     * guideName is any String, including an empty one; only its text is stored.
     */
    data class FacilityStart(val guideName: String) : BodyUiIntent
    data object FacilityEnd : BodyUiIntent
    data object FacilityVoiceSearch : BodyUiIntent
    data object FacilityBack : BodyUiIntent
    data object FacilityGuide : BodyUiIntent

    /**
     * DocentSelect and DocentGuide have the same shape but are different types, so an equality
     * check or a when branch never mixes them up even when their index values match.
     */
    data class DocentSelect(val index: Int) : BodyUiIntent
    data class DocentStart(val guideName: String) : BodyUiIntent
    data class DocentGuide(val index: Int) : BodyUiIntent
    data object DocentNext : BodyUiIntent
    data object DocentEnd : BodyUiIntent
    data object DocentGuideAll : BodyUiIntent
    data object DocentBack : BodyUiIntent

    data object FacilityImagePrev : BodyUiIntent
    data object FacilityImageNext : BodyUiIntent
    data object FacilityArrivedOther : BodyUiIntent
    data object FacilityArrivedHome : BodyUiIntent

    /**
     * This payload is named groupIndex, not index, so a named argument must use groupIndex, though
     * destructuring by position gives the same single component.
     */
    data class DocentGroupSelect(val groupIndex: Int) : BodyUiIntent
    data class DocentListReadyGuide(val index: Int) : BodyUiIntent
    data object DocentListReadyGuideAll : BodyUiIntent
    data object DocentArrivedImageNext : BodyUiIntent
    data object DocentArrivedVideoBack : BodyUiIntent
    data object DocentArrivedWaitingNext : BodyUiIntent
    data object DocentArrivedWaitingHome : BodyUiIntent
    data object DocentCompletedList : BodyUiIntent
    data object DocentCompletedHome : BodyUiIntent

    data class InfoStart(val guideName: String) : BodyUiIntent
    data class InfoSelectGroup(val groupIndex: Int) : BodyUiIntent
    data object InfoBack : BodyUiIntent

    data class ProgramStart(val guideName: String) : BodyUiIntent

    data class FaqStart(val guideName: String) : BodyUiIntent
    /**
     * categoryIndex and FaqSelectQuestion's index are separate intents, so selecting a question
     * does not carry the category it belongs to.
     */
    data class FaqSelectCategory(val categoryIndex: Int) : BodyUiIntent
    data class FaqSelectQuestion(val index: Int) : BodyUiIntent

    data class PhotoStart(val guideName: String) : BodyUiIntent
    data object PhotoMenuShoot : BodyUiIntent
    data object PhotoMenuWith : BodyUiIntent
    data object PhotoPrev : BodyUiIntent
    data object PhotoNext : BodyUiIntent
    data object PhotoShoot : BodyUiIntent
    data object PhotoClose : BodyUiIntent
    data object PhotoRetake : BodyUiIntent
    data object PhotoConfirm : BodyUiIntent
    data object PhotoWith : BodyUiIntent
    data object PhotoAnother : BodyUiIntent
    data object PhotoHome : BodyUiIntent

    /**
     * RobotStartupRestart is a separate case from RobotStartupStart and RobotStartupRetry above,
     * so each needs its own branch in an exhaustive when.
     */
    data object RobotStartupRestart : BodyUiIntent

    data object ContentUpdateRetry : BodyUiIntent
    data object ContentUpdateKeepCurrent : BodyUiIntent

    /** 터치로 길찾기 일시정지 (pauseOnTouch 인 이동에서) */
    data object NavigationTouch : BodyUiIntent
    data object NavigationResume : BodyUiIntent
    data object NavigationNoticeCompleted : BodyUiIntent
    data object NavigationScheduleEnd : BodyUiIntent

    data object DocentArrivedImagePrev : BodyUiIntent
    data object DocentArrivedImageBack : BodyUiIntent
    data object DocentArrivedImagePause : BodyUiIntent
    data object DocentArrivedImageResume : BodyUiIntent
    data object DocentArrivedImageIncVol : BodyUiIntent
    data object DocentArrivedImageDecVol : BodyUiIntent
    data object DocentArrivedVideoPrev : BodyUiIntent
    data object DocentArrivedVideoNext : BodyUiIntent
    data object DocentArrivedVideoPause : BodyUiIntent
    data object DocentArrivedVideoResume : BodyUiIntent
    data object DocentArrivedVideoIncVol : BodyUiIntent
    data object DocentArrivedVideoDecVol : BodyUiIntent
    data object DocentArrivedEnd : BodyUiIntent

    data object AiPatrolStuckRetry : BodyUiIntent

    data object ChargePause : BodyUiIntent
    data object ChargeRetry : BodyUiIntent
    data object ChargeCancel : BodyUiIntent
    data object ChargeWait : BodyUiIntent
    data object ChargeRestart : BodyUiIntent
    data object ChargeNoticeCompleted : BodyUiIntent

    data object PromotePlayingNext : BodyUiIntent
    data object PromotePlayingPause : BodyUiIntent
    data object PromotePauseWait : BodyUiIntent
    data object PromotePauseResume : BodyUiIntent

    data object RestWaitingStartCharge : BodyUiIntent

    /**
     * Unknown is a full member of the sealed set, so exhaustive handlers must give it a branch
     * like any other action.
     */
    data object Unknown : BodyUiIntent
}
