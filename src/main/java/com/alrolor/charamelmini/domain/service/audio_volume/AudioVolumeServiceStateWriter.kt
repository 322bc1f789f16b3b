/*
 * Contract for publishing the rounded audio volume into shared state.
 */
package com.alrolor.charamelmini.domain.service.audio_volume

interface AudioVolumeServiceStateWriter {
    fun updateAudioVolume(audioVolume: Int)
}
