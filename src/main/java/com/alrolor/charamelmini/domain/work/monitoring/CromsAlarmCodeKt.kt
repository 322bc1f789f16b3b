/*
 * Turns robot failures into CROMS log records. The two mapping functions pick a CromsAlarmCode
 * from an SDK failure code. toCromsLog then turns a CromsAlarm with that code into a CromsLog
 * stamped with the time the caller passes in. The JvmName annotation fixes the name of the
 * generated class for Java callers.
 */
@file:JvmName("CromsAlarmCodeKt")

package com.alrolor.charamelmini.domain.work.monitoring

import com.alrolor.charamelmini.domain.work.failure_wait.isNotLocalizedErrorCode
import com.alrolor.charamelmini.port.croms_port.CromsLog
import java.time.Instant

/**
 * Put in front of the enum constant name, so WHEEL_SLIP becomes ROBOT:ORIONSTAR-MINI:WHEEL_SLIP.
 */
private const val REASON_CODE_PREFIX = "ROBOT:ORIONSTAR-MINI:"

fun CromsAlarm.toCromsLog(observedAt: Instant): CromsLog {
    // The timestamp comes from the caller and not from the clock, so the log keeps the moment the
    // alarm was observed; the context map is passed on as it is.
    return CromsLog(
        observedAt = observedAt,
        level = code.level,
        message = code.message,
        context = context,
        reasonCode = REASON_CODE_PREFIX + code.name,
    )
}

/**
 * 충전 실패 SDK 코드를 CROMS 알람으로 매핑. 위치 미확정 오류는 [CromsAlarmCode.NOT_LOCALIZED],
 * 그 외는 [CromsAlarmCode.CHARGE_START_FAILED] 로 남긴다.
 */
fun chargeFailureAlarmCodeOf(sdkCode: Int): CromsAlarmCode {
    return when {
        // This check runs first, so a charge failure that isNotLocalizedErrorCode accepts reports
        // NOT_LOCALIZED instead of CHARGE_START_FAILED.
        isNotLocalizedErrorCode(sdkCode) -> CromsAlarmCode.NOT_LOCALIZED
        else -> CromsAlarmCode.CHARGE_START_FAILED
    }
}

/**
 * 주행 실패 SDK 코드를 CROMS 알람 코드로 매핑. 알 수 없는 코드는 [CromsAlarmCode.NAVIGATION_FAILED].
 */
fun navigationFailureAlarmCodeOf(sdkCode: Int): CromsAlarmCode = when (sdkCode) {
    -137 -> CromsAlarmCode.NAVIGATION_HEAD_RESET
    -136 -> CromsAlarmCode.AVOID_TIMEOUT
    -135 -> CromsAlarmCode.UNSUPPORTED_ACTION
    -130 -> CromsAlarmCode.PATH_INFO_ERROR
    -129 -> CromsAlarmCode.NO_AVAILABLE_DESTINATION
    -128 -> CromsAlarmCode.LOCALIZATION_ERROR
    -127 -> CromsAlarmCode.MULTI_MODE_ERROR
    -126 -> CromsAlarmCode.MULTI_ROBOT_CONFIG_ERROR
    -125 -> CromsAlarmCode.MULTI_ROBOT_WAIT_TIMEOUT
    -124 -> CromsAlarmCode.WHEEL_OVER_CURRENT
    -119 -> CromsAlarmCode.LISTENER_INVALID
    -116 -> CromsAlarmCode.NOT_LOCALIZED
    -114 -> CromsAlarmCode.RESULT_PARSE_ERROR
    -109 -> CromsAlarmCode.DESTINATION_UNREACHABLE
    -108 -> CromsAlarmCode.DESTINATION_NOT_FOUND
    -104 -> CromsAlarmCode.NAVIGATION_ERROR
    -102 -> CromsAlarmCode.INVALID_PARAMETER
    -101 -> CromsAlarmCode.RESOURCE_LOCKED
    else -> CromsAlarmCode.NAVIGATION_FAILED
}
