/*
 * Command messages that open a session for a workId, request a capture by poiId, or close the
 * session.
 */
package com.alrolor.charamelmini.domain.work.edge_service

import com.alrolor.charamelmini.core.message.Command

sealed interface EdgeServiceCommand : Command {
    data class Open(val workId: String) : EdgeServiceCommand
    data class Capture(val poiId: String) : EdgeServiceCommand
    data object Close : EdgeServiceCommand
}
