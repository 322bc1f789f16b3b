/*
 * Wraps a port event as a Message, so port callbacks reach EdgeServiceWork through the message bus.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.edge_service.EdgeServicePortEvent

internal data class EdgeServicePortMessage(val event: EdgeServicePortEvent) : Message
