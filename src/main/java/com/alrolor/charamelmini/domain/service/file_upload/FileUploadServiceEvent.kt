/*
 * Lists the outcomes reported for one file: rejection while another upload runs, progress as
 * uploaded of total bytes, success, or failure with its cause.
 */
package com.alrolor.charamelmini.domain.service.file_upload

import java.io.File

sealed interface FileUploadServiceEvent {
    data class Rejected(val file: File) : FileUploadServiceEvent
    data class Progress(val file: File, val uploaded: Long, val total: Long) :
        FileUploadServiceEvent

    data class Success(val file: File) :
        FileUploadServiceEvent

    data class Error(val file: File, val throwable: Throwable) : FileUploadServiceEvent
}
