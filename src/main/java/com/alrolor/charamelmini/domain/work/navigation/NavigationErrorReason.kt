package com.alrolor.charamelmini.domain.work.navigation

/**
 * Why navigation left its running state: a user pause, a robot-reported error, or a robot that
 * does not know where it is.
 */
sealed interface NavigationErrorReason {
    data object Pause : NavigationErrorReason // 일시정지 (Pause)
    data class Error(
        val errorCode: Int,
        val errorString: String,
    ) : NavigationErrorReason
    data class NotLocalized(
        val errorCode: Int?,
    ) : NavigationErrorReason
}
