package com.alrolor.charamelmini.port.robot.maputils

/** 2D 자세. 지도 좌표(미터/라디안) 또는 [MapUtils.pose2PixelByRoverMap] 의 픽셀 좌표. status 는 도착지 상태. */
data class Pose2d(
    val x: Float,
    val y: Float,
    val t: Float,
    val status: Int = 0,
)
