/*
 * Pairs a request's correlation id with the instant it was sent.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import java.time.Instant

data class EdgePendingRequest(
    val correlationId: String,
    val sentAt: Instant,
)
