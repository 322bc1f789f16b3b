package com.alrolor.charamelmini.port.croms_port

// ----------------------
// Task
// ----------------------
data class CromsPatrolPoint(
    val poiId: String,
    val mapId: String?,
    val mapVersion: String?
)
