/*
 * Defines a closed set of message shapes as a sealed interface, so a `when` over them can be
 * exhaustive. Messages without fields are singletons, and the others are data classes compared by
 * value.
 */
package com.alrolor.charamelmini.port.mqtt

import com.alrolor.charamelmini.port.robot.RobotPose

sealed interface AppToMonPayload {
    data object Register : AppToMonPayload
    data object Unregister : AppToMonPayload
    data class Location(
        val x: Float,
        val y: Float,
        val theta: Float
    ) : AppToMonPayload

    data class Monitoring(
        val batteryLevel: Int,
        val chargeState: Boolean
    ) : AppToMonPayload

    data class ReportRobotPose(
        val robotPos: RobotPose
    ) : AppToMonPayload

    data class RunTaskAck(
        val success: Boolean
    ) : AppToMonPayload

    data class MapUploadRequest(
        val fileName: String,
        val fileSize: Long
    ) : AppToMonPayload

    /**
     * MapUploadStart and MapUploadEnd have the same single field, so only the type tells them
     * apart.
     */
    data class MapUploadStart(
        val uploadId: String
    ) : AppToMonPayload

    data class MapUploadEnd(
        val uploadId: String
    ) : AppToMonPayload
}
