/*
 * Works out the user-session target for the current facility phase: a key that identifies the
 * screen, plus a wait time from the page wait settings. The function returns null when the guide's
 * facility data is missing, when a Detail index no longer points at a facility in the selected
 * category, and during Moving. In those cases the phase has no session target.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.facilityDataListOf
import com.alrolor.charamelmini.data.mode.pageWaitSec
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionKey
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionTarget

internal fun AppSnapshot.facilityUserSessionTargetOrNull(
    state: FacilityState,
): GuideUserSessionTarget? {
    // Facility data is looked up by the guide name held in the state; without it no phase gets a
    // target.
    val data = facilityDataOrNull(state.guideName) ?: return null
    return when (val phase = state.phaseState) {
        is FacilityPhaseState.List ->
            GuideUserSessionTarget(
                key = GuideUserSessionKey(FacilityPhaseState.List::class, null),
                timeoutSec = data.pageWaitSec.pageWaitSec("facility"),
            )

        is FacilityPhaseState.Detail -> {
            val categoryList = data.facilityCategoryDataList.facilityDataListOf(state.categoryIndex)
            // The Detail key carries phase.index, so each facility gets its own key. Arrived uses
            // the same "facility-detail" wait, but its key has no index.
            if (categoryList?.getOrNull(phase.index) == null) {
                null
            } else {
                GuideUserSessionTarget(
                    key = GuideUserSessionKey(FacilityPhaseState.Detail::class, phase.index),
                    timeoutSec = data.pageWaitSec.pageWaitSec("facility-detail"),
                )
            }
        }

        is FacilityPhaseState.Moving -> null
        is FacilityPhaseState.Arrived ->
            GuideUserSessionTarget(
                key = GuideUserSessionKey(FacilityPhaseState.Arrived::class, null),
                timeoutSec = data.pageWaitSec.pageWaitSec("facility-detail"),
            )
    }
}
