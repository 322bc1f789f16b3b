package com.alrolor.charamelmini.port.robot

/**
 * poiList holds the named poses that belong to this map. mapVersion is the CROMS map version made
 * from the map's hash and its POIs ([cromsMapVersionOf]).
 */
data class RobotMap(
    val name: String,
    val filePath: String,
    val hash: String,
    val fileSize: Long,
    val width: Int,
    val height: Int,
    val resolution: Float,
    val originX: Float,
    val originY: Float,
    val poiList: List<RobotPoi>,
    val mapVersion: String,
)
