/*
 * Lists the three outcomes a waiting screen can show for when its countdown ends.
 */
package com.alrolor.charamelmini.ui.body.navigation

/**
 * 대기 중 타임아웃 후 수행할 동작
 *
 * 매퍼(NavigationUiMapper.kt)에서 NavigationFailureAction으로부터 변환한다.
 * (Cancel, CancelNow → Cancel)
 *
 * @see NavigationFailureAction
 */
enum class WaitingTimeoutAction {
    Restart,
    Arrive,
    Cancel,
}
