/*
 * Defines the closed set of notifications the CROMS port emits, each variant carrying only its own
 * payload. Because the type is sealed, a consumer can match every case in an exhaustive when
 * without an else branch.
 */
package com.alrolor.charamelmini.port.croms_port

/** CROMS port event 를 나타내는 sealed type. */
sealed interface CromsEvent {
    data class ManifestReceived(val manifest: String) : CromsEvent

    data class MissionReceived(val mission: CromsMission) : CromsEvent

    /**
     * invalidCount is kept apart from schedules, so the valid entries and the number of invalid
     * ones arrive in a single event.
     */
    data class ScheduleListReceived(
        val schedules: List<CromsSchedule>,
        val invalidCount: Int,
    ) : CromsEvent

    data class CancelReceived(val cancel: CromsCancel) : CromsEvent

    /**
     * Connected and Disconnected carry no data, so each is a single data object and is matched
     * directly rather than with is.
     */
    data object Connected : CromsEvent

    data class ConnectError(val errorMsg: String) : CromsEvent

    data object Disconnected : CromsEvent

    data class LogRequestSubscribed(
        val topic: String,
        val granted: Boolean,
        val reasonCodes: String,
    ) : CromsEvent

    data class CommandInvalid(val errorMsg: String, val payload: String) : CromsEvent

    data class ManifestError(val errorMsg: String) : CromsEvent

    data class ScheduleListError(val errorMsg: String) : CromsEvent

    /**
     * Both version fields are nullable, so this event may report either version, both, or neither
     * alongside impact.
     */
    data class ManifestChanged(
        val templateVersion: String?,
        val overlayVersion: Int?,
        val impact: String,
    ) : CromsEvent

    data class RobotResolved(val robotId: String) : CromsEvent

    data class RobotUnknown(val vendorRobotId: String) : CromsEvent

    data class ResolveError(val errorMsg: String) : CromsEvent

    data class LogRequested(val payload: String) : CromsEvent
}
