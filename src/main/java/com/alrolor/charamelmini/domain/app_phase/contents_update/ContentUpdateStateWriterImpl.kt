/*
 * Writes content update states into the app snapshot through AppSnapshotWriter.
 * transitionContentUpdate moves the phase to ContentUpdate from any phase.
 * updateContentUpdateState changes the state only when ContentUpdate is already the current phase.
 */
package com.alrolor.charamelmini.domain.app_phase.contents_update

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class ContentUpdateStateWriterImpl(
    private val appSnapshotWriter: AppSnapshotWriter
): ContentUpdateStateWriter, ContentUpdatePhaseTransition {
    override fun transitionContentUpdate(state: ContentUpdateState) {
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(
                appPhaseState = AppPhaseState.ContentUpdate(state)
            )
        }
    }

    override fun updateContentUpdateState(state: ContentUpdateState) {
        appSnapshotWriter.updateAppSnapshot { appSnapshot ->
            val appPhaseState = appSnapshot.appPhaseState
            if (appPhaseState is AppPhaseState.ContentUpdate) {
                appSnapshot.copy(appPhaseState = AppPhaseState.ContentUpdate(state))
            } else {
                // In any other phase the snapshot comes back unchanged, so a late state write
                // cannot pull the app back into content update.
                appSnapshot
            }
        }
    }
}
