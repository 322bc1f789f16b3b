package com.alrolor.charamelmini.domain.work.navigation

/**
 * Why navigation left its running state: a user pause or a robot-reported error.
 */
sealed interface NavigationErrorReason {
    data object Pause : NavigationErrorReason // 일시정지 (Pause)
    data class Error(
        val errorCode: Int,
        val errorString: String,
    ) : NavigationErrorReason
}
