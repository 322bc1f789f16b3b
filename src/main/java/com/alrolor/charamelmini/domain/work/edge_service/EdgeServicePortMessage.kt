/*
 * Wraps a port event as a Message; being private, it can only be created and read within this
 * file.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.edge_service.EdgeServicePortEvent

private data class EdgeServicePortMessage(val event: EdgeServicePortEvent) : Message
