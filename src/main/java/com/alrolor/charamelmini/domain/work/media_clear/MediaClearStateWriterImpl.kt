/*
 * Writes a media-clear snapshot into the app snapshot through AppSnapshotWriter's update function,
 * replacing only that field of the operating snapshot.
 */
package com.alrolor.charamelmini.domain.work.media_clear

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class MediaClearStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : MediaClearStateWriter {
    override fun updateMediaClearState(state: MediaClearSnapshot) {
        // Only the Operating phase carries an operating snapshot, so in any other phase the update
        // returns the app snapshot unchanged and the write is dropped.
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            when (val phase = appSnapshot.appPhaseState) {
                is AppPhaseState.Operating ->
                    appSnapshot.copy(
                        appPhaseState = AppPhaseState.Operating(
                            phase.operatingSnapshot.copy(mediaClearSnapshot = state),
                        ),
                    )

                else -> appSnapshot
            }
        }
    }
}
