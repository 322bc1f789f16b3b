/*
 * Walks from an AppSnapshot through the operating phase, mode snapshot and mode type state down to
 * the promote snapshot. It gives null when the phase isn't Operating, when any level is null, or
 * when the mode isn't Promote.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState

fun AppStore.promoteModeSnapshotOrNull(): PromoteModeSnapshot? =
    appSnapshotSf.value.promoteModeSnapshotOrNull()

fun AppSnapshot.promoteModeSnapshotOrNull(): PromoteModeSnapshot? =
    (appPhaseState as? AppPhaseState.Operating)
        ?.operatingSnapshot
        ?.modeSnapshot
        ?.modeTypeState
        ?.let { it as? ModeTypeState.Promote }
        ?.promoteModeSnapshot
