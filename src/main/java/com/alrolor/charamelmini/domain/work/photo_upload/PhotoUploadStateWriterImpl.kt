/*
 * Records photo upload progress by handing the app snapshot writer a function that copies the
 * snapshot with a new photoUploadSnapshot, changing only the fields a method names and keeping the
 * rest. State, request flag, retry count, retry seconds and error message are each set on their
 * own, so callers combine calls to make a full transition.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

class PhotoUploadStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
) : PhotoUploadStateWriter {

    override fun updatePhotoUploadIdle() {
        snapshotWriter.updateAppSnapshot {
            it.copy(
                photoUploadSnapshot = it.photoUploadSnapshot.copy(
                    state = PhotoUploadState.Idle
                )
            )
        }
    }

    override fun updatePhotoUploadUploading() {
        snapshotWriter.updateAppSnapshot {
            it.copy(
                photoUploadSnapshot = it.photoUploadSnapshot.copy(
                    state = PhotoUploadState.Uploading
                )
            )
        }
    }

    /**
     * Only the request flag changes, and the upload state stays as it was.
     */
    override fun updatePhotoUploadRequest(request: Boolean) {
        snapshotWriter.updateAppSnapshot {
            it.copy(
                photoUploadSnapshot = it.photoUploadSnapshot.copy(
                    isRequest = request
                )
            )
        }
    }

    /**
     * Both counters go back to 0 together.
     */
    override fun resetPhotoUploadRetry() {
        snapshotWriter.updateAppSnapshot {
            it.copy(
                photoUploadSnapshot = it.photoUploadSnapshot.copy(
                    retry = 0,
                    retrySec = 0
                )
            )
        }
    }

    /**
     * The count is read from the snapshot passed to the lambda, so retry 2 with retrySec 5 becomes
     * retry 3 with retrySec 0.
     */
    override fun increasePhotoUploadRetry() {
        snapshotWriter.updateAppSnapshot {
            it.copy(
                photoUploadSnapshot = it.photoUploadSnapshot.copy(
                    retry = it.photoUploadSnapshot.retry + 1,
                    // A new retry starts its seconds counter over
                    retrySec = 0
                )
            )
        }
    }

    /**
     * Leaves retry as it is, so retry 1 with retrySec 4 becomes retry 1 with retrySec 5.
     */
    override fun increasePhotoUploadRetrySec() {
        snapshotWriter.updateAppSnapshot {
            it.copy(
                photoUploadSnapshot = it.photoUploadSnapshot.copy(
                    retrySec = it.photoUploadSnapshot.retrySec + 1
                )
            )
        }
    }

    /**
     * Passing null stores null, which clears any earlier message.
     */
    override fun updateErrorMsg(errorMsg: String?) {
        snapshotWriter.updateAppSnapshot {
            it.copy(
                photoUploadSnapshot = it.photoUploadSnapshot.copy(
                    errorMsg = errorMsg
                )
            )
        }
    }
}
