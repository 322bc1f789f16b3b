package com.alrolor.charamelmini.ui.admin

import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.domain.service.app_update.AppUpdateInfo

/**
 * Sealed, so a when expression over an intent must cover every case, and adding an intent here
 * stops such handlers compiling until they handle it.
 */
sealed interface AdminUiIntent {
    // 표시/숨기기
    data object Show : AdminUiIntent
    /**
     * Carries no payload, so one shared instance serves every dispatch.
     */
    data object Hide : AdminUiIntent

    // 로봇 설정
    data class SetNavigationSpeed(val navigationSpeed: Float) : AdminUiIntent
    data class SetPatrolMonitorAngle(val patrolMonitorAngle: Float) : AdminUiIntent
    data class SetGuideMonitorAngle(val guideMonitorAngle: Float) : AdminUiIntent

    // 배터리/전원 설정
    data class SetForceChargeThreshold(val forceChargeThreshold: Int) : AdminUiIntent
    data class SetForceChargeReleaseThreshold(val forceChargeReleaseThreshold: Int) : AdminUiIntent

    // 운영 타이머
    data class SetObstacleTimeoutSec(val obstacleTimeoutSec: Int) : AdminUiIntent

    // 탭 선택
    data class SelectTab(val tab: AdminTab) : AdminUiIntent

    // 앱 컨텐츠 서브 탭
    data class SelectAppContentTab(val tab: AppContentTab) : AdminUiIntent

    // 컨텐츠 업데이트 시작
    data object StartContentUpdate : AdminUiIntent

    // 앱 업데이트 액션
    data class AppUpdateDownload(val info: AppUpdateInfo) : AdminUiIntent
    // 앱 업데이트 설치
    data object AppUpdateInstall : AdminUiIntent

    // 가이드 모드 시작
    data object StartGuideMode : AdminUiIntent

    // 진단 모드 시작
    data object StartDiagnoseMode : AdminUiIntent

    // 콘텐츠 목록 새로고침 / 적용
    data object RefreshContents : AdminUiIntent
    data class ApplyContent(val contentId: String) : AdminUiIntent

    // POI 로 이동
    data class AdminPoiNavigateToPoi(val poiName: String) : AdminUiIntent

    // 앱 재시작 / 종료
    data object RestartApp : AdminUiIntent
    data object ExitApp : AdminUiIntent

    // 스케줄 재개 / 새로고침
    data object StartSchedule : AdminUiIntent
    data object RefreshSchedules : AdminUiIntent

    data object ToggleAdmin : AdminUiIntent
}
