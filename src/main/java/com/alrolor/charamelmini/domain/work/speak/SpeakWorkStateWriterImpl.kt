/*
 * Publishes a speak snapshot by handing AppSnapshotWriter an update function that maps the current
 * app snapshot to its replacement.
 */
package com.alrolor.charamelmini.domain.work.speak

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class SpeakWorkStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
) : SpeakWorkStateWriter {

    override fun updateSpeakWorkState(state: SpeakWorkSnapshot) {
        snapshotWriter.updateAppSnapshot { snapshot ->
            // The speak state only lives in the operating phase; other phases stay unchanged
            val operating = snapshot.appPhaseState as? AppPhaseState.Operating
                ?: return@updateAppSnapshot snapshot

            // Wraps a copy of the operating snapshot, with speakWorkSnapshot replaced by the given
            // state, in a new Operating, and returns a copy of the app snapshot holding it.
            snapshot.copy(
                appPhaseState = AppPhaseState.Operating(
                    operating.operatingSnapshot.copy(
                        speakWorkSnapshot = state
                    )
                )
            )
        }
    }
}
