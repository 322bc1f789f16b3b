/*
 * Wraps one upload event so that MessageSender can send it as a Message.
 */
package com.alrolor.charamelmini.domain.service.file_upload

import com.alrolor.charamelmini.core.message.Message

data class FileUploadServiceMessage(
    val event: FileUploadServiceEvent
) : Message
