/*
 * Stores a CTM service state in the app snapshot through AppSnapshotWriter's update lambda. It
 * replaces only the state field of ctmServiceSnapshot and copies the rest of the app snapshot
 * unchanged.
 */
package com.alrolor.charamelmini.domain.service.ctm

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

class CtmServiceStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : CtmServiceStateWriter {
    /**
     * A null ctmServiceSnapshot is treated as a fresh Disconnected snapshot, so the new state can
     * still be copied in.
     */
    private fun AppSnapshot.mqttSnapshotOrEmpty(): CtmServiceSnapshot =
        ctmServiceSnapshot ?: CtmServiceSnapshot(
            ctmServiceState = CtmServiceState.Disconnected,
        )

    override fun updateCtmServiceState(state: CtmServiceState) {
        snapshotWriter.updateAppSnapshot { appSnapshot ->
            appSnapshot.copy(
                ctmServiceSnapshot = appSnapshot.mqttSnapshotOrEmpty().copy(
                    ctmServiceState = state,
                )
            )
        }
    }
}
