/*
 * Applies pause-reason changes to the shared app snapshot and publishes a StateChanged event when
 * the derived running/paused state flips. Both public methods go through one read-modify-write
 * helper that rebuilds the control snapshot from the new reason set.
 */
package com.alrolor.charamelmini.domain.app_control

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import java.util.UUID

class AppControlWriterImpl(
    private val snapshotWriter: AppSnapshotWriter, private val messageSender: MessageSender
) : AppControlWriter {
    /**
     * Adding a reason already present or removing an absent one leaves the set and state
     * unchanged, so no event is sent.
     */
    override fun updateAppControlState(reason: AppPauseReason, paused: Boolean) {
        updatePauseReasons { pauseReasons ->
            if (paused) {
                pauseReasons + reason
            } else {
                pauseReasons - reason
            }
        }
    }

    override fun requestModeSwitch(modeData: ModeData, stopType: StopType, userConfirm: Boolean): UUID {
        val requestId = UUID.randomUUID()
        // Any earlier ModeSwitch reason is dropped first, so this call leaves exactly one and the
        // newest request id replaces the old one; a second request keeps the state PAUSED and
        // sends no event.
        updatePauseReasons { pauseReasons ->
            (pauseReasons.filterNot { it is AppPauseReason.ModeSwitch } + AppPauseReason.ModeSwitch(
                requestId, modeData, stopType, userConfirm
            )).toSet()
        }
        return requestId
    }

    private fun updatePauseReasons(update: (Set<AppPauseReason>) -> Set<AppPauseReason>) {
        var hasChanged = false
        var newAppControlSnapshot: AppControlSnapshot? = null
        snapshotWriter.updateAppSnapshot { currentSnapshot ->
            val currentControl = currentSnapshot.appControlSnapshot
            val updatedControl = AppControlSnapshot(pauseReasons = update(currentControl.pauseReasons))
            // Only the derived state is compared, so adding Emergency while Admin is already set
            // changes the reasons but sends nothing.
            hasChanged = currentControl.state != updatedControl.state
            newAppControlSnapshot = updatedControl

            currentSnapshot.copy(appControlSnapshot = updatedControl)
        }

        // 状態が実際に変化した場合のみ通知を送信する
        if (hasChanged) {
            messageSender.send(AppControlStateWriterEvent.StateChanged(newAppControlSnapshot!!))
        }
    }
}
