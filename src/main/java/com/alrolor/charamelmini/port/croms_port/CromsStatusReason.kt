/*
 * Reasons a robot status can cite, held in CromsState.statusReason.
 */
package com.alrolor.charamelmini.port.croms_port

enum class CromsStatusReason {
    EMERGENCY_STOP,
    LOCALIZATION_LOST,
    ROBOT_API_UNAVAILABLE,
    LOW_BATTERY,
    NAVIGATION_FAILED,
    UNDOCK_FAILED,
    CHARGE_FAILED,
}
