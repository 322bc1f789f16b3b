package com.alrolor.charamelmini.port.robot

/** CROMS 맵 POI — id/name/kind + 로봇 pose. */
data class CromsMapPoi(
    val id: String,
    val name: String,
    val kind: String,
    /** 맵 프레임 X (미터). */
    val x: Double,
    /** 맵 프레임 Y (미터). */
    val y: Double,
    /** 맵 프레임 heading (라디안). */
    val theta: Double,
)
