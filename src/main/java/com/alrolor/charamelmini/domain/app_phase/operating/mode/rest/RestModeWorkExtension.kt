/*
 * Reads the current rest stage from the app snapshot. It returns null unless the app is Operating
 * with a Rest mode type state, and RestModeWork uses that null to ignore messages outside rest
 * mode.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.rest

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState

fun AppStore.restModeStateOrNull(): RestModeState? =
    appSnapshotSf.value.restModeStateOrNull()

fun AppSnapshot.restModeStateOrNull(): RestModeState? {
    return (appPhaseState as? AppPhaseState.Operating)
        ?.operatingSnapshot
        ?.modeSnapshot
        ?.modeTypeState
        ?.let { it as? ModeTypeState.Rest }
        ?.restModeState
}
