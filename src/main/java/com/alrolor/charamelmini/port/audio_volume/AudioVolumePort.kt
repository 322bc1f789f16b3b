/*
 * Reads and sets the media volume as a percentage (0..100) and reports later changes to a
 * listener.
 */
package com.alrolor.charamelmini.port.audio_volume

interface AudioVolumePort {
    fun getVolume(): Int
    fun setVolume(volume: Int)
    fun setVolumeChangedListener(listener: () -> Unit)
}
