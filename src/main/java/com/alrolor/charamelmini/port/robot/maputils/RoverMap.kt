package com.alrolor.charamelmini.port.robot.maputils

/**
 * PGM 지도. res 는 픽셀당 미터, (x, y) 는 왼쪽 아래 픽셀의 지도 좌표(원점).
 * data 는 위쪽 행부터 width * height 개의 회색값.
 */
class RoverMap(
    val width: Int,
    val height: Int,
    val res: Double,
    val x: Double,
    val y: Double,
    val data: ByteArray,
)
