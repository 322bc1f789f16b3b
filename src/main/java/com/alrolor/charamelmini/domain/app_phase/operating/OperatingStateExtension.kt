/*
 * Gives the operating snapshot while the phase is Operating and null otherwise, for a snapshot or
 * the store's current value.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

fun AppSnapshot.operatingSnapshotOrNull(): OperatingSnapshot? {
    return (appPhaseState as? AppPhaseState.Operating)?.operatingSnapshot
}

fun AppStore.operatingSnapshotOrNull(): OperatingSnapshot? =
    appSnapshotSf.value.operatingSnapshotOrNull()
