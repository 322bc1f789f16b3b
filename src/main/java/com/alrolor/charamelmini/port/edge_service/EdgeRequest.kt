/*
 * Requests the robot sends to the edge service, each tagged with a correlation id and a work id.
 */
package com.alrolor.charamelmini.port.edge_service

sealed interface EdgeRequest {
    val correlationId: String
    val workId: String

    data class ServiceStart(
        override val correlationId: String,
        override val workId: String,
    ) : EdgeRequest

    /**
     * A null poiId is left out of the JSON payload.
     */
    data class RobotStatus(
        override val correlationId: String,
        override val workId: String,
        val status: EdgeRobotStatus,
        val poiId: String?,
    ) : EdgeRequest
}
