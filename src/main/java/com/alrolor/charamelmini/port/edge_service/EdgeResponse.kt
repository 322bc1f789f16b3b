/*
 * Reply to a request, matched back to it by correlationId.
 */
package com.alrolor.charamelmini.port.edge_service

data class EdgeResponse(
    val correlationId: String,
    val status: Int,
    val message: String,
)
