/*
 * Outcome of one map upload job, sent as an Event: success, or failure with an optional message.
 */
package com.alrolor.charamelmini.domain.work.map_upload

import com.alrolor.charamelmini.core.message.Event

internal sealed interface MapUploadJobResult : Event {
    data object Uploaded : MapUploadJobResult

    data class Failed(
        val errorMsg: String?,
    ) : MapUploadJobResult
}
