/*
 * Message type for photo upload requests; its only case is Upload.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

import com.alrolor.charamelmini.core.message.Message

sealed interface PhotoUploadCommand : Message {
    data object Upload : PhotoUploadCommand
}
