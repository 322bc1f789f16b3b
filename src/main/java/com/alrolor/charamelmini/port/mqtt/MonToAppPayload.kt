/*
 * Models the four kinds of monitoring-to-app messages as one sealed set, so a when over them can
 * be exhaustive.
 */
package com.alrolor.charamelmini.port.mqtt

/**
 * 모니터링 -> 앱 응답 및 요청 타입
 */
sealed interface MonToAppPayload {
    data class RegisterResponse(val success: Boolean) : MonToAppPayload
    data class UnregisterResponse(val success: Boolean) : MonToAppPayload
    data class RunTask(val task: RunTaskType) : MonToAppPayload
    /**
     * uploadId defaults to null when no value is given.
     */
    data class MapUploadResponse(
        val uploadRequired: Boolean,
        val uploadId: String? = null
    ) : MonToAppPayload
}
