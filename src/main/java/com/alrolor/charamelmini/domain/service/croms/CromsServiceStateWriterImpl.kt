/*
 * Stores CROMS service values in the shared app snapshot. Each update hands
 * AppSnapshotWriter.updateAppSnapshot a transform that copies the snapshot with a changed
 * cromsServiceSnapshot, so each update sets only its own field.
 */
package com.alrolor.charamelmini.domain.service.croms

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

class CromsServiceStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : CromsServiceStateWriter {

    override fun updateCromsVendorRobotId(vendorRobotId: String) {
        // The copy sets only vendorRobotId and keeps the existing state and the other snapshot
        // fields.
        snapshotWriter.updateAppSnapshot { snapshot: AppSnapshot ->
            snapshot.copy(
                cromsServiceSnapshot = snapshot.mqttSnapshotOrEmpty().copy(
                    vendorRobotId = vendorRobotId
                )
            )
        }
    }

    override fun updateCromsServiceState(state: CromsServiceState) {
        snapshotWriter.updateAppSnapshot { snapshot: AppSnapshot ->
            snapshot.copy(
                cromsServiceSnapshot = snapshot.mqttSnapshotOrEmpty().copy(
                    cromsServiceState = state
                )
            )
        }
    }

    private fun AppSnapshot.mqttSnapshotOrEmpty(): CromsServiceSnapshot {
        return cromsServiceSnapshot
    }

}
