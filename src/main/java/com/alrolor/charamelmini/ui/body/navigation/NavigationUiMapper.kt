/*
 * Turns each navigation work state into the screen state the UI draws, and returns null for
 * Stopped so that no navigation screen is shown. Point IDs become display names through the
 * optional modeData. The retry ceiling comes from appConfig and the developer flag from
 * appDisplayConfig, so only the configs passed in decide them. AppPaused has no screen of its own
 * and draws exactly like Navigating. The two waiting states get their countdown outcome in
 * different ways: undock waiting converts the stored failure action directly, while navigate
 * waiting first lets waitingFailureActionOf weigh the stored action against the navigation error
 * reason.
 */
package com.alrolor.charamelmini.ui.body.navigation

import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.poiDisplayName
import com.alrolor.charamelmini.domain.work.navigation.NavigationFailureAction
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.navigation.waitingFailureActionOf

/**
 * NavigationWorkState → NavigationUiState 매퍼
 *
 * ## 역할
 * 작업 상태를 Presentation용 UI 상태로 변환합니다.
 *
 * ## 변환 규칙
 * - common.poi ID → ModeData.poiDisplayName()으로 표시명 변환
 * - attempt / maxAttempt 포함
 * - developerMode 플래그 전달
 * - Waiting 상태는 failureAction/remainingSec 전달
 * - Stopped 상태는 null
 *
 * @see NavigationWorkState Work 레이어 상태
 * @see NavigationUiState Presentation 레이어 상태
 */
fun NavigationWorkState.toNavigationUiState(
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig,
    modeData: ModeData? = null,
): NavigationUiState? = when (this) {
    // ==================== 공통 ====================
    is NavigationWorkState.Stopped -> null

    // ==================== 안내 대기 ====================
    is NavigationWorkState.NavigateNotice -> NavigationUiState.NavigateNotice(
        poiName = modeData.poiDisplayName(commonData.poi),
        waitingCount = waitingCount,
    )

    // ==================== 언독 ====================
    is NavigationWorkState.UndockAccepted -> NavigationUiState.UndockAccepted(
        pauseOnTouch = commonData.pauseOnTouch,
    )

    is NavigationWorkState.Undocking -> NavigationUiState.Undocking(
        pauseOnTouch = commonData.pauseOnTouch,
    )

    is NavigationWorkState.UndockError -> NavigationUiState.UndockError(
        errorReason = errorReason,
        attempt = commonData.attempt,
        attemptMax = appConfig.navigationConfig.maxAttemptCount,
        timeoutAction = timeoutAction.toUiAction(),
        waitingCount = waitingCount,
        developerMode = appDisplayConfig.developerMode,
        touchPaused = commonData.touchPaused,
    )

    is NavigationWorkState.UndockWaiting -> NavigationUiState.UndockWaiting(
        undockErrorReason = undockErrorReason,
        attempt = commonData.attempt,
        developerMode = appDisplayConfig.developerMode,
        remainingSec = remainingSec,
        failureAction = commonData.failureAction.toWaitingTimeoutAction(),
    )

    // ==================== 네비게이션 ====================
    is NavigationWorkState.NavigateAccepted -> NavigationUiState.NavigateAccepted(
        poiName = modeData.poiDisplayName(commonData.poi),
        pauseOnTouch = commonData.pauseOnTouch,
    )

    is NavigationWorkState.AppPaused,
    is NavigationWorkState.Navigating,
    -> NavigationUiState.Navigating(
        poiName = modeData.poiDisplayName(commonData.poi),
        pauseOnTouch = commonData.pauseOnTouch,
    )

    is NavigationWorkState.NavigateError -> NavigationUiState.NavigateError(
        poiName = modeData.poiDisplayName(commonData.poi),
        errorReason = errorReason,
        attempt = commonData.attempt,
        attemptMax = appConfig.navigationConfig.maxAttemptCount,
        timeoutAction = timeoutAction.toUiAction(),
        waitingCount = waitingCount,
        developerMode = appDisplayConfig.developerMode,
        touchPaused = commonData.touchPaused,
    )

    is NavigationWorkState.NavigateWaiting -> NavigationUiState.NavigateWaiting(
        poiName = modeData.poiDisplayName(commonData.poi),
        navigationErrorReason = navigationErrorReason,
        attempt = commonData.attempt,
        developerMode = appDisplayConfig.developerMode,
        remainingSec = remainingSec,
        failureAction = waitingFailureActionOf(navigationErrorReason, commonData.failureAction).toWaitingTimeoutAction(),
    )
}

/**
 * Converts the work layer's retry-or-wait choice into the UI's own Action type, one value to one
 * value. It is used only for the timeoutAction of UndockError and NavigateError. The when has no
 * else branch, so adding a work-layer action stops compilation until it is mapped here.
 */
private fun NavigationWorkState.Action.toUiAction(): Action =
    when (this) {
        // Retry stays Retry, so the error screen tells the user that the attempt will be repeated.
        NavigationWorkState.Action.Retry -> Action.Retry
        // Wait stays Wait, so the error screen leads on to a waiting countdown instead of a retry.
        NavigationWorkState.Action.Wait  -> Action.Wait
    }

/**
 * Public because both waiting branches above call it. It is the only place where failure actions
 * are narrowed to what the countdown screen can show.
 */
fun NavigationFailureAction.toWaitingTimeoutAction(): WaitingTimeoutAction =
    when (this) {
        // Restart and Arrive each keep their own UI value, so the screen can name either outcome.
        NavigationFailureAction.Restart   -> WaitingTimeoutAction.Restart
        NavigationFailureAction.Arrive    -> WaitingTimeoutAction.Arrive
        // Both cancel variants become one UI value, so the waiting screen cannot tell them apart,
        // and any difference between them has to be handled outside the UI.
        NavigationFailureAction.Cancel,
        NavigationFailureAction.CancelNow -> WaitingTimeoutAction.Cancel
    }
