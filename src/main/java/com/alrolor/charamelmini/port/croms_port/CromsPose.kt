package com.alrolor.charamelmini.port.croms_port

// ----------------------
// Base Types
// ----------------------
data class CromsPose(
    val mapId: String,
    val mapVersion: String,
    val x: Double,
    val y: Double,
    val theta: Double
)
