/*
 * Switches the app into the content-loading phase by rewriting the shared app snapshot, leaving
 * its other fields unchanged.
 */
package com.alrolor.charamelmini.domain.app_phase.content_loading

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

/**
 * ContentLoadingWork 用のアプリ状態更新者
 */
class ContentLoadingStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : ContentLoadingStateWriter {

    override fun transitionContentLoading() {
        // The update lambda receives the current snapshot, so only the phase field is replaced.
        snapshotWriter.updateAppSnapshot { current ->
            current.copy(appPhaseState = AppPhaseState.ContentLoading)
        }
    }
}
