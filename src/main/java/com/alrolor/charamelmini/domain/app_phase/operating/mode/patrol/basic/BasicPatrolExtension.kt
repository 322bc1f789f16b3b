/*
 * Finds the current basic patrol state inside the app snapshot, returning null unless every level
 * of nesting matches; the AppStore variant reads the snapshot current at call time.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState

fun AppStore.basicPatrolStateOrNull(): BasicPatrolState? {
    return appSnapshotSf.value.basicPatrolStateOrNull()
}

fun AppSnapshot.basicPatrolStateOrNull(): BasicPatrolState? {
    // Null when the app phase is not Operating.
    val modeSnapshot: ModeSnapshot? = (appPhaseState as? AppPhaseState.Operating)
        ?.operatingSnapshot
        ?.modeSnapshot

    // Null unless the mode is Patrol with a Basic patrol mode.
    return (modeSnapshot?.modeTypeState as? ModeTypeState.Patrol)
        ?.patrolModeState
        ?.let { patrolModeState -> patrolModeState as? PatrolModeState.Basic }
        ?.basicPatrolState
}
