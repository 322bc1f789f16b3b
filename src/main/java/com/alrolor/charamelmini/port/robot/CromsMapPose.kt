package com.alrolor.charamelmini.port.robot

/** croms 地圖位姿。 */
data class CromsMapPose(
    val x: Double,
    val y: Double,
    val theta: Double,
)
