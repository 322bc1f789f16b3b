package com.alrolor.charamelmini.domain.work.audio

interface AudioWorkStateWriter {
    /**
     * A STOPPED snapshot clears the current track, as Stop and Completed do.
     */
    fun updateAudioWorkState(audioWorkState: AudioWorkSnapshot)
}
