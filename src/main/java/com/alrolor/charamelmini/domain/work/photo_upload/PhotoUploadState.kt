/*
 * Upload is either idle or uploading; there are no other states.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

sealed interface PhotoUploadState {
    data object Idle : PhotoUploadState

    data object Uploading : PhotoUploadState
}
