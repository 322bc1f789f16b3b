/*
 * Defines a closed set of robot SDK events as data classes under one sealed interface, so the
 * compiler can check a `when` over RobotEvent for exhaustiveness. Every variant carries an Int
 * reqId. Error variants add error details, and the others carry state values such as battery
 * level, map or POI list.
 */
package com.alrolor.charamelmini.port.robot

/**
 * 로봇 SDK 이벤트 추상화
 */
sealed interface RobotEvent {
    // ---- 초기화 ----
    data class InitializeSuccess(val reqId: Int) : RobotEvent
    /**
     * Initialization failure reports only a message, while the undock, charge and navigate errors
     * also carry an Int errorCode.
     */
    data class InitializeError(val reqId: Int, val errorMsg: String) : RobotEvent

    // ---- 자동충전 ----
    data class UndockStarted(val reqId: Int) : RobotEvent
    data class UndockArrived(val reqId: Int) : RobotEvent
    data class UndockError(val reqId: Int, val errorCode: Int, val errorString: String) : RobotEvent

    // ---- 충전 ----
    data class ChargeStarted(val reqId: Int) : RobotEvent
    data class ChargeDocking(val reqId: Int) : RobotEvent
    data class ChargeCompleted(val reqId: Int) : RobotEvent
    data class ChargeObstacleDetected(val reqId: Int) : RobotEvent
    data class ChargeError(val reqId: Int, val errorCode: Int, val errorString: String) : RobotEvent

    // ---- 내비게이션 ----
    data class NavigateStarted(val reqId: Int, val poi: String) : RobotEvent
    /**
     * Arrival repeats the POI name, so a handler can tell which target was reached from this event
     * alone.
     */
    data class NavigateArrived(val reqId: Int, val poi: String) : RobotEvent
    data class NavigateError(val reqId: Int, val errorCode: Int, val errorString: String) : RobotEvent

    // ---- 로봇 정보 변경 ----
    data class ChargingStateChanged(val reqId: Int, val charging: Boolean) : RobotEvent
    data class BatteryLevelChanged(val reqId: Int, val level: Int) : RobotEvent
    data class EmergencyStopChanged(val reqId: Int, val stopped: Boolean) : RobotEvent
    data class FaceRecognitionStateChanged(val reqId: Int, val recognized: Boolean, val count: Int) : RobotEvent
    data class RobotSNChanged(val reqId: Int, val robotSN: String) : RobotEvent
    data class MapChanged(val reqId: Int, val robotMap: RobotMap) : RobotEvent
    data class PoiChanged(val reqId: Int, val poiList: List<RobotPoi>) : RobotEvent

    // ---- 위치 추정 · SDK 상태 ----
    /** vendorRaw 는 SDK 가 보낸 원문(없으면 null). */
    data class LocalizationChanged(val reqId: Int, val localized: Boolean, val vendorRaw: String?) : RobotEvent
    /** api 명령 진행 중 알람으로 판정된 status 콜백([isSdkAlarmStatus]). */
    data class SdkStatusAlarm(val reqId: Int, val api: SdkApi, val status: Int, val data: String?) : RobotEvent
    /**
     * Unlike SdkStatusAlarm, a report names no SdkApi and is keyed only by SdkStatusType, and its
     * data may be null.
     */
    data class SdkStatusReport(val reqId: Int, val type: SdkStatusType, val data: String?) : RobotEvent
}
