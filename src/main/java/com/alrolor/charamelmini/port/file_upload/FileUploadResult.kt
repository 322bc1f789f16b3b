/*
 * Upload events: Progress reports bytes sent against the total, while Success or Error ends the
 * upload.
 */
package com.alrolor.charamelmini.port.file_upload

/**
 * 업로드 결과 및 진행상황을 표현하는 sealed 인터페이스
 */
sealed interface FileUploadResult {
    data object Success : FileUploadResult
    data class Error(val throwable: Throwable) : FileUploadResult
    data class Progress(val uploaded: Long, val total: Long) : FileUploadResult
}
