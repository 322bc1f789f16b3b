package com.alrolor.charamelmini.port.robot

/** CROMS 맵 원점 pose (map 프레임 → 미터/라디안). */
data class CromsMapOrigin(
    val x: Double,
    val y: Double,
    val theta: Double,
)
