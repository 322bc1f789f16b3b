/*
 * Turns robot state and SDK status reports into CROMS alarms. decideCromsAlarms compares the
 * current readings and work states with the previous CromsAlarmState and returns the alarms to
 * send together with the next state, which the caller must feed back on the next call. Failures
 * come from the charge and navigation work states and are tagged with the SDK API and error code.
 * Separate helpers map navigation status codes and SDK status events to single alarms, and
 * isEventAlarmDue throttles repeated event alarms.
 */
package com.alrolor.charamelmini.domain.work.monitoring

import com.alrolor.charamelmini.domain.work.charge.ChargeErrorReason
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkState
import com.alrolor.charamelmini.domain.work.navigation.NavigationErrorReason
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.navigation.UndockErrorReason
import com.alrolor.charamelmini.port.robot.SdkApi
import com.alrolor.charamelmini.port.robot.SdkCallback
import com.alrolor.charamelmini.port.robot.SdkStatusType
import com.alrolor.charamelmini.port.robot.sdkCodeNameOf
import java.time.Duration
import java.time.Instant

/**
 * CROMS 알람 한 건. 알람 코드와 부가 컨텍스트(키-값).
 */
data class CromsAlarm(
    val code: CromsAlarmCode,
    val context: Map<String, String>,
)

/**
 * Starting state with no condition active, no failure code and nothing sent, so the first real
 * failure or condition always counts as a new transition.
 */
val INITIAL_CROMS_ALARM_STATE = CromsAlarmState(false, false, false, null, false, null, false)

/** 終端の失敗状態を SDK 名 + code に写し、前回状態から変化した遷移についてだけアラームを決める。 */
fun decideCromsAlarms(
    previous: CromsAlarmState,
    localized: Boolean?,
    emergencyStopped: Boolean?,
    batteryLevel: Int?,
    chargeWorkState: ChargeWorkState?,
    navigationWorkState: NavigationWorkState?,
): CromsAlarmDecision {
    // A null reading never counts as active, so lost, stopped or low is never reported for unknown
    // values. For example, battery 19 is low, while 20 or null is not.
    val localizationLost = localized == false
    val isEmergencyStopped = emergencyStopped == true
    val isLowBattery = batteryLevel != null && batteryLevel < CROMS_LOW_BATTERY_PERCENT
    val chargeFailure = finalFailureOrNull(chargeWorkState)
    val navigationFailure = finalFailureOrNull(navigationWorkState)
    // 前回から失敗が続いている間、送信済みの間、位置喪失中は失敗アラームを送らない。
    val emitChargeFailure = chargeFailure.takeIf {
        previous.chargeFailureCode == null && !previous.chargeAlarmSent && !localizationLost
    }
    val emitNavigationFailure = navigationFailure.takeIf {
        previous.navigationFailureCode == null && !previous.navigationAlarmSent && !localizationLost
    }
    // Each condition alarm fires only on a false-to-true edge. It re-arms only after a call sees
    // the condition clear.
    val alarms = buildList {
        if (isEmergencyStopped && !previous.emergencyStopped) {
            add(CromsAlarm(CromsAlarmCode.EMERGENCY_STOP, emptyMap()))
        }
        if (localizationLost && !previous.localizationLost) {
            add(CromsAlarm(CromsAlarmCode.LOCALIZATION_LOST, emptyMap()))
        }
        if (isLowBattery && !previous.lowBattery) {
            add(CromsAlarm(CromsAlarmCode.LOW_BATTERY, mapOf("batteryPercent" to batteryLevel.toString())))
        }
        emitChargeFailure?.let {
            add(CromsAlarm(chargeFailureAlarmCodeOf(it.code), it.context()))
        }
        emitNavigationFailure?.let {
            add(CromsAlarm(navigationFailureAlarmCodeOf(it.code), it.context()))
        }
    }
    // While the work stays active (non-null and not Stopped), a sent flag stays true even after
    // the failure clears. No second failure alarm is emitted until the work stops.
    val chargeWorkActive = chargeWorkState != null && chargeWorkState !is ChargeWorkState.Stopped
    val navigationWorkActive = navigationWorkState != null && navigationWorkState !is NavigationWorkState.Stopped
    // The failure code is stored even when emission was suppressed by localization loss. The same
    // failure persisting after relocalization therefore stays silent.
    return CromsAlarmDecision(
        state = CromsAlarmState(
            localizationLost = localizationLost,
            emergencyStopped = isEmergencyStopped,
            lowBattery = isLowBattery,
            chargeFailureCode = chargeFailure?.code,
            chargeAlarmSent = chargeWorkActive &&
                (previous.chargeAlarmSent || emitChargeFailure != null),
            navigationFailureCode = navigationFailure?.code,
            navigationAlarmSent = navigationWorkActive &&
                (previous.navigationAlarmSent || emitNavigationFailure != null),
        ),
        alarms = alarms,
    )
}

/**
 * sdkName is added only when a name lookup exists for this API, callback and code. sdkApi and
 * sdkCode are always present.
 */
private fun SdkFailure.context(): Map<String, String> = buildMap {
    put("sdkApi", api.label)
    put("sdkCode", code.toString())
    sdkCodeNameOf(api, SdkCallback.ERROR, code)?.let { put("sdkName", it) }
}

/**
 * Only errors whose timeout action is Wait count, plus Waiting states carrying an error reason.
 * All other states give null.
 */
private fun finalFailureOrNull(state: ChargeWorkState?): SdkFailure? = when (state) {
    // 待機へ退避するエラーだけを失敗とみなす。待機側へ写した Waiting も同じ失敗として扱う。
    is ChargeWorkState.Error -> if (state.timeoutAction == ChargeWorkState.Action.Wait) {
        codeOrNull(state.errorReason)
    } else {
        null
    }
    is ChargeWorkState.Waiting -> codeOrNull(state.chargingErrorReason)
    is ChargeWorkState.Stopped,
    is ChargeWorkState.ChargeNotice,
    is ChargeWorkState.ChargeAccepted,
    is ChargeWorkState.Charging,
    null,
    -> null
}?.let { SdkFailure(SdkApi.CHARGE, it) }

/**
 * Pause reasons carry no code and are never treated as failures.
 */
private fun codeOrNull(reason: ChargeErrorReason): Int? = when (reason) {
    is ChargeErrorReason.Pause -> null
    is ChargeErrorReason.Error -> reason.errorCode
    is ChargeErrorReason.NotLocalized -> reason.errorCode
}

/**
 * The helpers choose NAVIGATE or UNDOCK as the API depending on the phase, so no common wrapping
 * is applied here.
 */
private fun finalFailureOrNull(state: NavigationWorkState?): SdkFailure? = when (state) {
    is NavigationWorkState.NavigateError ->
        if (state.timeoutAction == NavigationWorkState.Action.Wait) navigateFailureOrNull(state.errorReason) else null
    is NavigationWorkState.NavigateWaiting -> navigateFailureOrNull(state.navigationErrorReason)
    is NavigationWorkState.UndockError ->
        if (state.timeoutAction == NavigationWorkState.Action.Wait) undockFailureOrNull(state.errorReason) else null
    is NavigationWorkState.UndockWaiting -> undockFailureOrNull(state.undockErrorReason)
    is NavigationWorkState.Stopped,
    is NavigationWorkState.NavigateNotice,
    is NavigationWorkState.AppPaused,
    is NavigationWorkState.UndockAccepted,
    is NavigationWorkState.Undocking,
    is NavigationWorkState.NavigateAccepted,
    is NavigationWorkState.Navigating,
    null,
    -> null
}

private fun navigateFailureOrNull(reason: NavigationErrorReason): SdkFailure? = when (reason) {
    is NavigationErrorReason.Pause -> null
    is NavigationErrorReason.Error -> SdkFailure(SdkApi.NAVIGATE, reason.errorCode)
    // 位置喪失は errorCode がある場合だけ失敗として扱う。
    is NavigationErrorReason.NotLocalized ->
        reason.errorCode?.let { SdkFailure(SdkApi.NAVIGATE, it) }
}

private fun undockFailureOrNull(reason: UndockErrorReason): SdkFailure? = when (reason) {
    is UndockErrorReason.Pause -> null
    is UndockErrorReason.Error -> SdkFailure(SdkApi.UNDOCK, reason.errorCode)
}

/**
 * Minimum gap between repeated sends of the same event alarm, checked by isEventAlarmDue.
 */
private val EVENT_ALARM_INTERVAL: Duration = Duration.ofMinutes(10)

/** 未送信か、前回送信から EVENT_ALARM_INTERVAL 以上経っていれば true。 */
fun isEventAlarmDue(lastSentAt: Instant?, now: Instant): Boolean =
    lastSentAt == null || Duration.between(lastSentAt, now) >= EVENT_ALARM_INTERVAL

/**
 * Only the three listed status values produce an alarm. Every other status returns null.
 */
fun cromsAlarmOfNavigationStatus(api: SdkApi, status: Int, data: String?): CromsAlarm? {
    // Undock の状態はアラームにしない。
    if (api == SdkApi.UNDOCK) return null
    val code = when (status) {
        1020 -> CromsAlarmCode.OUT_OF_MAP
        1025 -> CromsAlarmCode.GLOBAL_PATH_FAILED
        1044 -> CromsAlarmCode.WHEEL_SLIP
        else -> return null
    }
    return CromsAlarm(
        code = code,
        context = statusContext(api.label, status.toString(), data),
    )
}

/**
 * Returns null when the type maps to no alarm or its data suppresses it. The comparisons use
 * trimmed text, but the context keeps the untrimmed data.
 */
fun cromsAlarmOfSdkStatus(type: SdkStatusType, data: String?): CromsAlarm? {
    val text = data?.trim()
    val code = when (type) {
        SdkStatusType.BMS_WARNING -> CromsAlarmCode.BMS_WARNING.takeIf { text != "1" }
        SdkStatusType.CHASSIS_DISCONNECT -> CromsAlarmCode.CHASSIS_DISCONNECTED
        // Null data is treated as an error. The error substring is checked before the slight one,
        // and any other text yields no alarm.
        SdkStatusType.NAVI_SENSOR_EXCEPTION -> when {
            text == null -> CromsAlarmCode.NAVI_SENSOR_ERROR
            text.contains("navi_sensor_state_error") -> CromsAlarmCode.NAVI_SENSOR_ERROR
            text.contains("navi_sensor_state_slight") -> CromsAlarmCode.NAVI_SENSOR_DEGRADED
            else -> null
        }
        SdkStatusType.ROBOT_BEING_PUSHED,
        SdkStatusType.ROBOT_HAS_BEING_PUSHED -> CromsAlarmCode.ROBOT_PUSHED
        SdkStatusType.WHEEL_OVER_CURRENT -> CromsAlarmCode.WHEEL_OVER_CURRENT.takeIf { text != "0" }
        SdkStatusType.MAP_DRIFT_WARNING -> CromsAlarmCode.MAP_DRIFT
        SdkStatusType.MAP_OUTSIDE -> CromsAlarmCode.OUT_OF_MAP
        SdkStatusType.MAP_DELETE -> CromsAlarmCode.MAP_DELETED
        SdkStatusType.MAP_CREATE -> CromsAlarmCode.MAP_CREATED
        SdkStatusType.MAP_UPDATE -> CromsAlarmCode.MAP_UPDATED
    } ?: return null
    return CromsAlarm(
        code = code,
        context = statusContext(type.key, null, data),
    )
}

/**
 * sdkCode is written only for navigation statuses. Status-type alarms pass null and omit it.
 */
private fun statusContext(source: String, status: String?, data: String?): Map<String, String> = buildMap {
    put("sdkStatus", source)
    status?.let { put("sdkCode", it) }
    data?.let { put("vendorRaw", it) }
}
