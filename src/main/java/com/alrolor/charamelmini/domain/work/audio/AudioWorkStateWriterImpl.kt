/*
 * Stores an audio snapshot inside the Operating phase of the app snapshot.
 */
package com.alrolor.charamelmini.domain.work.audio

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class AudioWorkStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
) : AudioWorkStateWriter {

    override fun updateAudioWorkState(
        audioWorkState: AudioWorkSnapshot
    ) {
        // Outside the Operating phase the snapshot is returned unchanged, so audio updates made
        // then are discarded, not queued. Inside it, a new Operating value is built from a copy of
        // the operating snapshot with only the audio part replaced.
        snapshotWriter.updateAppSnapshot { snapshot ->
            val appPhase = snapshot.appPhaseState

            if (appPhase !is AppPhaseState.Operating) return@updateAppSnapshot snapshot

            snapshot.copy(
                appPhaseState = AppPhaseState.Operating(
                    operatingSnapshot = appPhase.operatingSnapshot.copy(
                        audioWorkSnapshot = audioWorkState
                    )
                )
            )
        }
    }
}
