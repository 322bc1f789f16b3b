/*
 * Reads the current patrol state from the latest app snapshot. It returns null unless the phase is
 * Operating and the mode type state is Patrol; any missing link in that chain yields null.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEndingState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull

fun AppStore.patrolModeStateOrNull(): PatrolModeState? {
    return appSnapshotSf.value.patrolModeStateOrNull()
}

fun AppSnapshot.patrolModeStateOrNull(): PatrolModeState? {
    val operatingSnapshot = (appPhaseState as? AppPhaseState.Operating)?.operatingSnapshot
    val modeTypeState = operatingSnapshot?.modeSnapshot?.modeTypeState
    return (modeTypeState as? ModeTypeState.Patrol)?.patrolModeState
}

/**
 * True once the patrol's ending is recorded: an ended patrol takes nothing more, such as the result
 * of the navigation its ending stopped, which would otherwise start the next move while the next
 * mode begins.
 */
fun AppStore.isPatrolEnded(): Boolean = modeStateOrNull()?.modeEnding?.state == ModeEndingState.Completed
