package com.alrolor.charamelmini.port.robot

/** 한 지도의 도착지 목록. */
data class RobotPlaces(
    val mapName: String,
    val places: List<RobotPlace>,
)
