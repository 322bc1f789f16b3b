/*
 * Turns each writer call into a new ChargeWorkState and sends it through one private helper, which
 * swaps it into the Operating phase's snapshot via AppSnapshotWriter. Since all six methods share
 * that path, every update is dropped, not deferred, while the phase is not Operating.
 */
package com.alrolor.charamelmini.domain.work.charge

import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

/**
 * [ChargeWorkStateWriter] の実装クラス。
 * [AppSnapshotWriter] 経由で AppStore の OperatingSnapshot の ChargeWorkState を更新する。
 */
class ChargeWorkStateWriterImpl(
    private val snapshotWriter: AppSnapshotWriter,
) : ChargeWorkStateWriter {

    override fun updateStoppedState() {
        updateState(ChargeWorkState.Stopped)
    }

    override fun updateChargeNoticeState(
        commonData: ChargeWorkCommonData,
        waitingCount: Int,
    ) {
        val newState = ChargeWorkState.ChargeNotice(commonData, waitingCount)
        updateState(newState)
    }

    override fun updateChargeAcceptedState(commonData: ChargeWorkCommonData) {
        val newState = ChargeWorkState.ChargeAccepted(commonData)
        updateState(newState)
    }

    override fun updateChargingState(commonData: ChargeWorkCommonData, docking: Boolean) {
        val newState = ChargeWorkState.Charging(commonData, docking)
        updateState(newState)
    }

    override fun updateWaitingState(
        commonData: ChargeWorkCommonData,
        errorReason: ChargeErrorReason,
        remainingSec: Int,
    ) {
        val newState = ChargeWorkState.Waiting(commonData, errorReason, remainingSec)
        updateState(newState)
    }

    override fun updateErrorState(
        commonData: ChargeWorkCommonData,
        errorReason: ChargeErrorReason,
        timeoutAction: ChargeWorkState.Action,
        waitingCount: Int
    ) {
        val newState = ChargeWorkState.Error(commonData, errorReason, timeoutAction, waitingCount)
        updateState(newState)
    }

    /**
     * AppStore 上の OperatingSnapshot の [ChargeWorkState] を更新する。
     * 運用フェーズでない場合は何もしない。
     */
    private fun updateState(newState: ChargeWorkState) {
        // The lambda maps the current snapshot to the one to store, so the phase check and the
        // copy use the same snapshot.
        snapshotWriter.updateAppSnapshot { snapshot ->
            val phase = snapshot.appPhaseState
            // Returning the snapshot unchanged drops the update; for example, a Charging update
            // made while another phase is active leaves nothing behind.
            if (phase !is AppPhaseState.Operating) return@updateAppSnapshot snapshot
            // Nested copies rebuild the snapshot, the phase and the operating snapshot, changing
            // only the charge work state and keeping every other field.
            snapshot.copy(
                appPhaseState = phase.copy(
                    phase.operatingSnapshot.copy(chargeWorkState = newState)
                )
            )
        }
    }
}
