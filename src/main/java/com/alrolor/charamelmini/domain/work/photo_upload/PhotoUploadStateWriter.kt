/*
 * Write side of the upload status. Its methods match the fields of PhotoUploadSnapshot, and the
 * retry values are reset or increased by one step.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

interface PhotoUploadStateWriter {
    fun updateErrorMsg(errorMsg: String?)

    fun updatePhotoUploadRequest(request: Boolean)

    fun updatePhotoUploadUploading()

    fun updatePhotoUploadIdle()

    fun resetPhotoUploadRetry()

    fun increasePhotoUploadRetry()

    fun increasePhotoUploadRetrySec()
}
