/*
 * Applies every mode-related write as a copy-on-write transform passed to the app snapshot writer,
 * rebuilding the Operating phase around an updated operating snapshot. Only the transition creates
 * an operating snapshot when the app is in another phase; the other writes leave the snapshot
 * unchanged in that case, and the patching ones also need an existing mode snapshot. The stop
 * request and desired mode writes record inside the transform whether the value differed, and they
 * send a message only after the write call returns, so unchanged values produce no message.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull

class ModeStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
    private val messageSender: MessageSender,
) : ModeTransition,
    ModeStateWriter,
    ModeStopRequestStateWriter,
    ModeTypeStateWriter,
    DesiredModeWriter {
    /**
     * Forces the Operating phase: from any other phase it starts from a default OperatingSnapshot,
     * so a mode can be entered without a prior operating state, and the mode snapshot is replaced
     * whole.
     */
    override fun transitionModeState(state: ModeSnapshot) {
        snapshotWriter.updateAppSnapshot { snapshot ->
            val operatingSnapshot = snapshot.operatingSnapshotOrNull() ?: OperatingSnapshot()
            snapshot.copy(
                appPhaseState =
                    operatingSnapshot.copy(modeSnapshot = state).let { nextOperatingSnapshot ->
                        AppPhaseState.Operating(nextOperatingSnapshot)
                    },
            )
        }
    }

    /**
     * Replaces the whole mode snapshot only while already Operating; in any other phase the
     * transform hands back the same snapshot.
     */
    override fun updateModeState(state: ModeSnapshot) {
        snapshotWriter.updateAppSnapshot { snapshot ->
            val operatingSnapshot = snapshot.operatingSnapshotOrNull() ?: return@updateAppSnapshot snapshot
            snapshot.copy(
                appPhaseState =
                    operatingSnapshot.copy(modeSnapshot = state).let { nextOperatingSnapshot ->
                        AppPhaseState.Operating(nextOperatingSnapshot)
                    },
            )
        }
    }

    override fun updateModeStopRequestState(state: ModeStopRequestState) {
        var changed = false
        snapshotWriter.updateAppSnapshot { snapshot ->
            val operatingSnapshot = snapshot.operatingSnapshotOrNull() ?: return@updateAppSnapshot snapshot
            val modeSnapshot = operatingSnapshot.modeSnapshot ?: return@updateAppSnapshot snapshot
            // Set inside the transform and read after it; it stays false when the phase or mode
            // snapshot is missing, so no message goes out. The copy is written even when the state
            // is equal.
            changed = modeSnapshot.stopRequestState != state
            snapshot.copy(
                appPhaseState =
                    operatingSnapshot.copy(
                        modeSnapshot = modeSnapshot.copy(stopRequestState = state),
                    ).let { nextOperatingSnapshot ->
                        AppPhaseState.Operating(nextOperatingSnapshot)
                    },
            )
        }
        if (changed) messageSender.send(ModeStateWriterEvent.ModeStopStateChanged(state))
    }

    override fun updateModeTypeState(modeTypeState: ModeTypeState) {
        snapshotWriter.updateAppSnapshot { snapshot ->
            val operatingSnapshot = snapshot.operatingSnapshotOrNull() ?: return@updateAppSnapshot snapshot
            val modeSnapshot = operatingSnapshot.modeSnapshot ?: return@updateAppSnapshot snapshot
            snapshot.copy(
                appPhaseState =
                    operatingSnapshot.copy(
                        modeSnapshot = modeSnapshot.copy(modeTypeState = modeTypeState),
                    ).let { nextOperatingSnapshot ->
                        AppPhaseState.Operating(nextOperatingSnapshot)
                    },
            )
        }
    }

    override fun updateModeEnding(modeEnding: ModeEnding) {
        snapshotWriter.updateAppSnapshot { snapshot ->
            val operatingSnapshot = snapshot.operatingSnapshotOrNull() ?: return@updateAppSnapshot snapshot
            val modeSnapshot = operatingSnapshot.modeSnapshot ?: return@updateAppSnapshot snapshot
            snapshot.copy(
                appPhaseState = AppPhaseState.Operating(
                    operatingSnapshot.copy(modeSnapshot = modeSnapshot.copy(modeEnding = modeEnding)),
                ),
            )
        }
    }

    override fun updateDesiredMode(
        modeData: ModeData,
        source: ModeChangeSource,
    ) {
        var changed = false
        var initial = false
        snapshotWriter.updateAppSnapshot { snapshot ->
            val operatingSnapshot = snapshot.operatingSnapshotOrNull() ?: return@updateAppSnapshot snapshot
            // Inequality uses ModeData's equals. For example, with null stored, new data makes
            // changed and initial both true; the same data again makes changed false, and no
            // message is sent.
            changed = operatingSnapshot.desiredMode != modeData
            initial = operatingSnapshot.desiredMode == null
            snapshot.copy(
                appPhaseState = AppPhaseState.Operating(operatingSnapshot.copy(desiredMode = modeData)),
            )
        }
        if (changed) messageSender.send(ModeStateWriterEvent.DesiredModeChanged(modeData, source, initial))
    }
}
