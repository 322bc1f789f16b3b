package com.alrolor.charamelmini.port.edge_service

/**
 * EDGE 상태 메시지 페이로드.
 */
data class EdgeStatusMessage(
    val edgeModuleId: String,
    val workId: String,
    val edgeStatus: String,
    val edgeErrorStatus: String,
    val requestCorrelationId: String,
    val poiId: String,
    val kind: String,
    val eventId: String,
    val eventType: String,
    val capturedAt: String,
    val mediaKeys: List<String>,
)
