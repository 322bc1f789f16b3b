/*
 * Wraps a photo shot event so it can be sent as a Message.
 */
package com.alrolor.charamelmini.domain.service.camera

import com.alrolor.charamelmini.core.message.Message

data class PhotoShotMessage(val event: PhotoShotEvent) : Message
