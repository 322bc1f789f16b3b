/*
 * Status values, sent by name as the payload's status field.
 */
package com.alrolor.charamelmini.port.edge_service

enum class EdgeRobotStatus {
    DETECTED_START,
    DETECTED_STOP,
    DETECTED_CAPTURE,
    CALL_CLOSE,
}
