/*
 * A message with no data that signals a volume change to receivers.
 */
package com.alrolor.charamelmini.domain.service.audio_volume

import com.alrolor.charamelmini.core.message.Message

internal data object AudioVolumeChanged : Message
