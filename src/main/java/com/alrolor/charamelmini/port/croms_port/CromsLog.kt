package com.alrolor.charamelmini.port.croms_port

import java.time.Instant

// ----------------------
// Log
// ----------------------
data class CromsLog(
    val observedAt: Instant,
    val level: CromsLogLevel,
    val message: String,
    val context: Map<String, String>,
    val reasonCode: String
)
