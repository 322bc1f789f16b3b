/*
 * Decides whether work must wait because the robot is not localized.
 */
package com.alrolor.charamelmini.domain.work.failure_wait

private const val ERROR_NOT_ESTIMATE = -116 // 로봇 미위치 추정 중
private const val CHARGE_FAIL_WHEN_NOT_ESTIMATE = 1001 // 로봇 미위치 추정으로 인한 충전 실패

/**
 * Only an explicit false blocks, and a null flag falls back to the error code check.
 */
fun isLocalizationBlocked(
    localized: Boolean?,
    errorCode: Int?,
): Boolean = localized == false || isNotLocalizedErrorCode(errorCode)

fun isNotLocalizedErrorCode(errorCode: Int?): Boolean = (errorCode == ERROR_NOT_ESTIMATE) || (errorCode == CHARGE_FAIL_WHEN_NOT_ESTIMATE)
