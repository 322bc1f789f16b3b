/*
 * Immutable view of the upload status: request flag, retry count and seconds, state and last
 * error.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

data class PhotoUploadSnapshot(
    val isRequest: Boolean = false,
    val retry: Int = 0,
    val retrySec: Int = 0,
    val state: PhotoUploadState = PhotoUploadState.Idle,
    val errorMsg: String? = null,
)
