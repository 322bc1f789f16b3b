/*
 * Moves the app into the ContentError phase by replacing the snapshot's phase through
 * AppSnapshotWriter, whatever phase was current; copy keeps the snapshot's other fields.
 */
package com.alrolor.charamelmini.domain.app_phase.content_error

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class ContentErrorStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter
) : ContentErrorStateWriter {
    override fun transitionContentError(errorMsg: String) {
        snapshotWriter.updateAppSnapshot { snapshot ->
            snapshot.copy(
                appPhaseState = AppPhaseState.ContentError(
                    errorMsg = errorMsg
                )
            )
        }
    }
}
