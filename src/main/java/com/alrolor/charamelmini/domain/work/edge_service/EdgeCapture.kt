/*
 * Records one capture request by poiId, with its correlation id and send time; acceptedAt may be
 * null.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import java.time.Instant

data class EdgeCapture(
    val poiId: String,
    val correlationId: String,
    val sentAt: Instant,
    val acceptedAt: Instant?,
)
