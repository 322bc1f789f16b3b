/*
 * Reports a log upload job's outcome as an Event: uploaded with path, size and file names, or
 * failed with a message.
 */
package com.alrolor.charamelmini.domain.work.log_upload

import com.alrolor.charamelmini.core.message.Event

sealed interface LogUploadJobResult : Event {
    /**
     * Both outcomes carry seq and reqId, so either can be tied back to its request.
     */
    val seq: Long
    val reqId: String
    data class Uploaded(
        override val seq: Long,
        override val reqId: String,
        val path: String,
        val bytes: Long,
        val files: List<String>,
    ) : LogUploadJobResult

    data class Failed(
        override val seq: Long,
        override val reqId: String,
        val errorMsg: String,
    ) : LogUploadJobResult
}
