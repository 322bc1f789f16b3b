/*
 * Writes the user-check state into the app snapshot and announces it. The snapshot is rewritten
 * only while the app phase is operating; in any other phase it is returned unchanged and no event
 * is sent. The event goes out only when the new state differs from the stored one.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.user_check

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull

class UserCheckStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
    private val messageSender: MessageSender
) : UserCheckStateWriter {
    override fun updateUserCheckState(state: UserCheckState?) {
        var changed = false
        snapshotWriter.updateAppSnapshot { snapshot ->
            val operatingSnapshot = snapshot.operatingSnapshotOrNull() ?: return@updateAppSnapshot snapshot
            // Data-class equality means a Checking with identical numbers counts as unchanged, so
            // repeating a write sends no event.
            changed = operatingSnapshot.userCheckState != state
            snapshot.copy(
                appPhaseState = AppPhaseState.Operating(
                    operatingSnapshot.copy(userCheckState = state)
                )
            )
        }
        if (changed) {
            messageSender.send(UserCheckStateWriterEvent.UserCheckChanged(state))
        }
    }
}
