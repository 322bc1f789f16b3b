/*
 * Applies TTS state changes to the shared app snapshot through an update function. Each method
 * rebuilds the chain of immutable copies down to the TTS snapshot with a single field changed.
 * Outside the Operating phase the snapshot comes back unchanged, so the update is dropped.
 */
package com.alrolor.charamelmini.domain.work.tts

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class TtsWorkStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : TtsWorkStateWriter {

    override fun updateText(text: String) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            val osPhase = appSnapshot.appPhaseState
            // Only the Operating phase holds a TTS snapshot, so every other phase passes through
            // untouched.
            if (osPhase is AppPhaseState.Operating) {
                val work = osPhase.operatingSnapshot.ttsWorkSnapshot
                // Each level is copied from the inside out because all of them are immutable, and
                // all other operating fields are kept.
                appSnapshot.copy(
                    appPhaseState = AppPhaseState.Operating(
                        osPhase.operatingSnapshot.copy(
                            ttsWorkSnapshot = work.copy(text = text),
                        ),
                    ),
                )
            } else {
                appSnapshot
            }
        }
    }

    /**
     * This follows the same pattern as updateText but changes only outputPath, so the stored text
     * stays as it was.
     */
    override fun updateOutputPath(outputPath: String) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            val osPhase = appSnapshot.appPhaseState
            if (osPhase is AppPhaseState.Operating) {
                val work = osPhase.operatingSnapshot.ttsWorkSnapshot
                appSnapshot.copy(
                    appPhaseState = AppPhaseState.Operating(
                        osPhase.operatingSnapshot.copy(
                            ttsWorkSnapshot = work.copy(outputPath = outputPath),
                        ),
                    ),
                )
            } else {
                appSnapshot
            }
        }
    }
}
