/*
 * Lists the robot alarms reported to CROMS and gives each one the log level it is sent at and a
 * Korean message for the operator. toCromsLog in CromsAlarmCodeKt copies both fields into the
 * outgoing CromsLog. It also builds the reason code from the constant's name, so renaming a
 * constant changes what CROMS receives. The two mapping functions there pick most of these
 * constants from SDK failure codes. Constants they never return, such as EMERGENCY_STOP,
 * LOW_BATTERY and the map events, must be set directly by whoever builds the CromsAlarm.
 */
package com.alrolor.charamelmini.domain.work.monitoring

import com.alrolor.charamelmini.port.croms_port.CromsLogLevel

/**
 * CROMS 로그 알람 코드.
 *
 * [level] 은 로그 수준, [message] 는 한국어 안내 문구다.
 * 알람 코드 이름은 [com.alrolor.charamelmini.port.croms_port.CromsLog.reasonCode] 로 따로 전달한다.
 */
enum class CromsAlarmCode(
    val level: CromsLogLevel,
    val message: String,
) {
    /**
     * Neither mapping function returns this code; it is sent at ERROR with reason code
     * ROBOT:ORIONSTAR-MINI:EMERGENCY_STOP.
     */
    EMERGENCY_STOP(
        level = CromsLogLevel.ERROR,
        message = "비상정지 버튼이 눌려 로봇이 멈췄습니다. 주변 안전을 확인한 뒤 해제해 주세요.",
    ),
    /**
     * Sent at WARN, while the entries around it use ERROR.
     */
    LOW_BATTERY(
        level = CromsLogLevel.WARN,
        message = "배터리가 부족합니다. 충전해 주세요.",
    ),
    UNSUPPORTED_ACTION(
        level = CromsLogLevel.ERROR,
        message = "이 로봇이 수행할 수 없는 작업입니다.",
    ),
    /**
     * navigationFailureAlarmCodeOf returns this for SDK code -102.
     */
    INVALID_PARAMETER(
        level = CromsLogLevel.ERROR,
        message = "로봇이 받은 명령 값이 올바르지 않아 작업을 수행하지 못했습니다. 작업 설정을 확인해 주세요.",
    ),
    NAVIGATION_ERROR(
        level = CromsLogLevel.ERROR,
        message = "주행 중 오류가 발생해 이동을 멈췄습니다. 로봇 주변을 확인해 주세요.",
    ),
    /**
     * Two paths reach this code: navigation SDK code -116, and any charge failure that
     * isNotLocalizedErrorCode accepts.
     */
    NOT_LOCALIZED(
        level = CromsLogLevel.ERROR,
        message = "로봇이 현재 위치를 확인하지 못한 상태여서 이동하지 못했습니다. 로봇 위치를 다시 설정해 주세요.",
    ),
    WHEEL_OVER_CURRENT(
        level = CromsLogLevel.ERROR,
        message = "바퀴 모터에 과전류가 발생했습니다. 바퀴에 걸린 물체가 없는지 확인해 주세요.",
    ),
    MULTI_MODE_ERROR(
        level = CromsLogLevel.ERROR,
        message = "다중 모드 동작 중 오류가 발생했습니다.",
    ),
    LOCALIZATION_ERROR(
        level = CromsLogLevel.ERROR,
        message = "로봇이 현재 위치를 확인하는 중 오류가 발생했습니다. 로봇 위치를 다시 설정해 주세요.",
    ),
    AVOID_TIMEOUT(
        level = CromsLogLevel.ERROR,
        message = "장애물을 피하지 못해 주행을 멈췄습니다. 로봇 앞을 막고 있는 물체를 치워 주세요.",
    ),
    OUT_OF_MAP(
        level = CromsLogLevel.ERROR,
        message = "로봇이 지도 범위 밖에 있습니다. 로봇을 지도 범위 안으로 옮겨 주세요.",
    ),
    GLOBAL_PATH_FAILED(
        level = CromsLogLevel.ERROR,
        message = "목적지까지 가는 경로를 만들지 못했습니다. 목적지와 통로 상태를 확인해 주세요.",
    ),
    LOCALIZATION_LOST(
        level = CromsLogLevel.ERROR,
        message = "로봇이 현재 위치를 잃었습니다. 로봇 위치를 다시 설정해 주세요.",
    ),
    /**
     * Logged at ERROR, even though its name says warning.
     */
    BMS_WARNING(
        level = CromsLogLevel.ERROR,
        message = "배터리 관리 장치가 이상을 감지했습니다. 계속되면 고객센터로 문의해 주세요.",
    ),
    /**
     * chargeFailureAlarmCodeOf returns this for every charge failure that is not a localization
     * error.
     */
    CHARGE_START_FAILED(
        level = CromsLogLevel.ERROR,
        message = "충전기에 연결하지 못해 충전을 시작하지 못했습니다. 충전기 주변과 전원을 확인해 주세요.",
    ),
    CHASSIS_DISCONNECTED(
        level = CromsLogLevel.ERROR,
        message = "로봇 주행부와 연결이 끊겨 이동할 수 없습니다. 로봇을 다시 시작해도 계속되면 고객센터로 문의해 주세요.",
    ),
    NAVI_SENSOR_ERROR(
        level = CromsLogLevel.ERROR,
        message = "주행 센서(라이다·카메라 등)에 오류가 발생했습니다. 센서가 가려지거나 오염되지 않았는지 확인해 주세요.",
    ),
    /**
     * navigationFailureAlarmCodeOf returns this for SDK code -101; from here down to
     * NAVI_SENSOR_DEGRADED and beyond, the entries are WARN level.
     */
    RESOURCE_LOCKED(
        level = CromsLogLevel.WARN,
        message = "로봇의 다른 기능이 주행을 사용하고 있어 작업을 수행하지 못했습니다.",
    ),
    DESTINATION_NOT_FOUND(
        level = CromsLogLevel.WARN,
        message = "로봇 지도에 지정한 목적지가 없어 이동하지 못했습니다. 지도와 작업 설정을 확인해 주세요.",
    ),
    DESTINATION_UNREACHABLE(
        level = CromsLogLevel.WARN,
        message = "목적지까지 갈 수 있는 경로가 없습니다. 통로가 막혀 있지 않은지 확인해 주세요.",
    ),
    RESULT_PARSE_ERROR(
        level = CromsLogLevel.WARN,
        message = "로봇이 보낸 결과를 읽지 못했습니다. 계속되면 고객센터로 문의해 주세요.",
    ),
    LISTENER_INVALID(
        level = CromsLogLevel.WARN,
        message = "로봇 내부 기능 연결이 올바르지 않습니다. 계속되면 고객센터로 문의해 주세요.",
    ),
    /**
     * navigationFailureAlarmCodeOf returns this for any SDK code it does not list, so an unknown
     * code still produces a WARN alarm.
     */
    NAVIGATION_FAILED(
        level = CromsLogLevel.WARN,
        message = "목적지까지 이동하지 못했습니다. 로봇 위치와 주변을 확인해 주세요.",
    ),
    MULTI_ROBOT_WAIT_TIMEOUT(
        level = CromsLogLevel.WARN,
        message = "다른 로봇에 길을 양보하며 기다리다 제한 시간을 넘겨 주행을 멈췄습니다.",
    ),
    MULTI_ROBOT_CONFIG_ERROR(
        level = CromsLogLevel.WARN,
        message = "여러 로봇 운용 설정이 올바르지 않아 이동하지 못했습니다. 설정을 확인해 주세요.",
    ),
    NO_AVAILABLE_DESTINATION(
        level = CromsLogLevel.WARN,
        message = "지금 갈 수 있는 목적지가 없습니다. 충전기 등이 모두 사용 중인지 확인해 주세요.",
    ),
    PATH_INFO_ERROR(
        level = CromsLogLevel.WARN,
        message = "경로 정보가 올바르지 않아 이동하지 못했습니다. 지도와 경로 설정을 확인해 주세요.",
    ),
    NAVIGATION_HEAD_RESET(
        level = CromsLogLevel.WARN,
        message = "주행 중 로봇 헤드를 준비하지 못했습니다.",
    ),
    WHEEL_SLIP(
        level = CromsLogLevel.WARN,
        message = "주행 중 바퀴가 미끄러졌습니다. 바닥 상태를 확인해 주세요.",
    ),
    NAVI_SENSOR_DEGRADED(
        level = CromsLogLevel.WARN,
        message = "주행 센서에 가벼운 이상이 감지되었습니다. 센서가 가려지거나 오염되지 않았는지 확인해 주세요.",
    ),
    ROBOT_PUSHED(
        level = CromsLogLevel.WARN,
        message = "로봇이 외부 힘으로 밀렸습니다. 로봇 주변을 확인해 주세요.",
    ),
    MAP_DELETED(
        level = CromsLogLevel.WARN,
        message = "로봇에 저장된 지도가 삭제되었습니다.",
    ),
    MAP_DRIFT(
        level = CromsLogLevel.WARN,
        message = "지도상 위치와 실제 위치의 차이가 커졌습니다. 로봇 위치를 다시 설정해 주세요.",
    ),
    /**
     * MAP_CREATED and MAP_UPDATED are the only INFO-level entries.
     */
    MAP_CREATED(
        level = CromsLogLevel.INFO,
        message = "로봇에서 새 지도가 만들어졌습니다.",
    ),
    MAP_UPDATED(
        level = CromsLogLevel.INFO,
        message = "로봇 지도가 갱신되었습니다.",
    ),
}
