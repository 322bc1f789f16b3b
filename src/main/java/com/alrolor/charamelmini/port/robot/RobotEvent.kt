package com.alrolor.charamelmini.port.robot

/**
 * 로봇 SDK 이벤트 추상화
 */
sealed interface RobotEvent {
    // ---- 초기화 ----
    data class InitializeSuccess(val reqId: Int) : RobotEvent
    data class InitializeError(val reqId: Int, val errorMsg: String) : RobotEvent

    // ---- 자동충전 ----
    data class UndockStarted(val reqId: Int) : RobotEvent
    data class UndockArrived(val reqId: Int) : RobotEvent
    data class UndockError(val reqId: Int, val errorCode: Int, val errorString: String) : RobotEvent

    // ---- 내비게이션 ----
    data class NavigateStarted(val reqId: Int, val poi: String) : RobotEvent
    data class NavigateArrived(val reqId: Int, val poi: String) : RobotEvent
    data class NavigateError(val reqId: Int, val errorCode: Int, val errorString: String) : RobotEvent

    // ---- 로봇 정보 변경 ----
    data class ChargingStateChanged(val reqId: Int, val charging: Boolean) : RobotEvent
    /**
     * No range is enforced on level here.
     */
    data class BatteryLevelChanged(val reqId: Int, val level: Int) : RobotEvent
    data class EmergencyStopChanged(val reqId: Int, val stopped: Boolean) : RobotEvent
    /**
     * Nothing here keeps recognized and count consistent; false with a nonzero count is allowed.
     */
    data class FaceRecognitionStateChanged(val reqId: Int, val recognized: Boolean, val count: Int) : RobotEvent
    data class RobotSNChanged(val reqId: Int, val robotSN: String) : RobotEvent
    data class MapChanged(val reqId: Int, val robotMap: RobotMap) : RobotEvent
    /**
     * Data class equality compares the list contents, so two events with the same reqId and the
     * same POIs in the same order are equal.
     */
    data class PoiChanged(val reqId: Int, val poiList: List<RobotPoi>) : RobotEvent
}
