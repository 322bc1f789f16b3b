/*
 * Internal message that tells how one upload job ended: no files, uploaded, cancelled, or failed
 * with optional error text.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

import com.alrolor.charamelmini.core.message.Message

internal sealed interface PhotoUploadJobResult : Message {
    data object NoFiles : PhotoUploadJobResult

    data object Uploaded : PhotoUploadJobResult

    data class Failed(
        val errorMsg: String?,
    ) : PhotoUploadJobResult

    data object Cancelled : PhotoUploadJobResult
}
