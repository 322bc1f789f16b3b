/*
 * Reads and sets the raw volume through the port, steps it by 10, and can restore the level saved
 * before the first step. Port change callbacks become AudioVolumeChanged messages. When onMessage
 * receives one, it writes a volume rounded to tens into app state. initialize publishes the
 * starting volume, because the listener fires only on later changes.
 */
package com.alrolor.charamelmini.domain.service.audio_volume

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.audio_volume.AudioVolumePort

class AudioVolumeService(
    private val audioVolumePort: AudioVolumePort,
    private val stateWriter: AudioVolumeServiceStateWriter,
    private val messageSender: MessageSender
) : MessageReceiver {
    /**
     * Holds the volume from before the first step of a run; null when no run is pending, so
     * repeated steps keep the earliest value.
     */
    private var volumeBeforeAdjust: Int? = null

    init {
        // The callback only sends a message, and the state update runs when that message comes
        // back through onMessage.
        audioVolumePort.setVolumeChangedListener {
            messageSender.send(AudioVolumeChanged)
        }
    }

    override fun onMessage(message: Message) {
        when (message) {
            is AudioVolumeChanged -> updateVolumeState()
        }
    }

    fun initialize() {
        updateVolumeState()
    }

    fun getVolume(): Int {
        return audioVolumePort.getVolume()
    }

    fun setVolume(volume: Int) {
        audioVolumePort.setVolume(volume)
    }

    fun increase() {
        rememberVolumeBeforeAdjust()
        setVolume(getVolume() + 10)
    }

    fun decrease() {
        rememberVolumeBeforeAdjust()
        setVolume(getVolume() - 10)
    }

    fun restoreVolume() {
        // With no prior increase or decrease there is nothing to restore; clearing it first means
        // the next step saves a fresh value.
        val volume = volumeBeforeAdjust ?: return
        volumeBeforeAdjust = null
        setVolume(volume)
    }

    private fun rememberVolumeBeforeAdjust() {
        if (volumeBeforeAdjust == null) {
            volumeBeforeAdjust = getVolume()
        }
    }

    private fun updateVolumeState() {
        stateWriter.updateAudioVolume(
            normalize(audioVolumePort.getVolume())
        )
    }

    // Rounds to the nearest multiple of 10.
    private fun normalize(volume: Int): Int {
        // E.g. 44 gives 49/10*10 = 40, and 45 gives 50/10*10 = 50.
        return (volume + 5) / 10 * 10
    }
}
