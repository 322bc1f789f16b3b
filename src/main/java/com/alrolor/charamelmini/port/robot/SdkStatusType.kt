/*
 * Each constant carries the raw key string, which differs from its name. For example, BMS_WARNING
 * holds bms_warning and MAP_OUTSIDE holds status_map_outside_report.
 */
package com.alrolor.charamelmini.port.robot

/**
 * messageListener.onStatus 콜백의 status 타입과 그 키 문자열.
 */
enum class SdkStatusType(val key: String) {
    BMS_WARNING("bms_warning"),

    CHASSIS_DISCONNECT("status_chassis_disconnect_event"),

    NAVI_SENSOR_EXCEPTION("status_navi_sensor_exception"),

    ROBOT_BEING_PUSHED("status_robot_being_pushed"),

    ROBOT_HAS_BEING_PUSHED("status_robot_has_being_pushed"),

    WHEEL_OVER_CURRENT("status_wheel_over_current"),

    MAP_DRIFT_WARNING("status_map_drift_warning_report"),

    MAP_OUTSIDE("status_map_outside_report"),

    MAP_DELETE("status_map_delete"),

    MAP_CREATE("status_map_create"),

    MAP_UPDATE("status_map_update"),
}
