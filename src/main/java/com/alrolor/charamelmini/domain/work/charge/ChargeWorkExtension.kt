/*
 * Reads the charge work state out of the app snapshot, giving null unless the app phase is
 * Operating.
 */
package com.alrolor.charamelmini.domain.work.charge

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

/**
 * AppStore の [ChargeWorkState] を取得する（運用モード外では null を返す）
 */
internal fun AppStore.chargeWorkStateOrStopped(): ChargeWorkState? {
    // Takes only the snapshot current at call time; later updates are not followed.
    return appSnapshotSf.value.chargeWorkStateOrNull()
}

/**
 * AppSnapshot から [ChargeWorkState] を取得する。
 */
internal fun AppSnapshot.chargeWorkStateOrNull(): ChargeWorkState? {
    val phase = appPhaseState
    if (phase !is AppPhaseState.Operating) return null
    return phase.operatingSnapshot.chargeWorkState
}
