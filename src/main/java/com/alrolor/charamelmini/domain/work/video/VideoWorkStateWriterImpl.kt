/*
 * Writes a video snapshot into the app snapshot only while the app phase is Operating; in any
 * other phase the update returns the app snapshot unchanged and the video state is dropped.
 */
package com.alrolor.charamelmini.domain.work.video

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class VideoWorkStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : VideoWorkStateWriter {
    override fun updateVideoWorkState(state: VideoWorkSnapshot) {
        snapshotWriter.updateAppSnapshot {
            when (val appPhaseState = it.appPhaseState) {
                is AppPhaseState.Operating -> {
                    val snapshot = appPhaseState.operatingSnapshot

                    // Other parts of the operating snapshot are kept.
                    it.copy(
                        appPhaseState = AppPhaseState.Operating(
                            snapshot.copy(videoWorkSnapshot = state)
                        )
                    )
                }
                else -> it
            }
        }
    }
}
