/*
 * Stores each STT state by replacing only the STT part of the app snapshot through
 * AppSnapshotWriter.
 */
package com.alrolor.charamelmini.domain.service.stt

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

class SttServiceStateWriterImpl constructor(
    private val snapshotWriter: AppSnapshotWriter,
) : SttServiceStateWriter {
    override fun updateSttServiceState(state: SttServiceState) {
        snapshotWriter.updateAppSnapshot {
            // copy keeps every other snapshot field from the current value passed to the lambda.
            it.copy(sttServiceSnapshot = SttServiceSnapshot(state = state))
        }
    }
}
