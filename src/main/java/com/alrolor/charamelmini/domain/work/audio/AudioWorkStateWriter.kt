package com.alrolor.charamelmini.domain.work.audio

interface AudioWorkStateWriter {
    /**
     * Passing null clears the current track, as Stop and Completed do.
     */
    fun updateAudioWorkState(audioWorkState: AudioWorkState?)
}
