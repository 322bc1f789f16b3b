/*
 * Turns the facility guide state into the body UI state for its current phase: category list,
 * facility detail, moving, or arrived. Each branch reads facility or navigation data from the app
 * snapshot. If any lookup comes back null, or an index falls outside its list, the branch returns
 * BodyUiState.Unknown instead of failing. The two private helpers chain the lookups: they find the
 * guide's data by guideName, then its category list, then the facilities of the selected category.
 */
package com.alrolor.charamelmini.ui.body.guide.facility

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.data.mode.FacilityCategoryData
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.facilityDataListOf
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.facilityDataOrNull
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.navigation.toNavigationUiState

fun toFacilityUiState(
    state: GuideModeState.Facility,
    appSnapshot: AppSnapshot,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig
): BodyUiState {
    val facilityState = state.facilityState
    val categoryIndex = facilityState.categoryIndex
    val phaseState = facilityState.phaseState
    return when (phaseState) {
        is FacilityPhaseState.List -> {
            // This branch resolves the category list itself instead of calling
            // facilityDataListOrNull, because FacilityList needs both the whole category list and
            // the facilities of the selected category.
            val facilityCategoryDataList = appSnapshot.facilityCategoryDataListOrNull(state)
                ?: return BodyUiState.Unknown
            val facilityDataList = facilityCategoryDataList.facilityDataListOf(categoryIndex)
                ?: return BodyUiState.Unknown
            BodyUiState.FacilityList(
                facilityCategoryDataList = facilityCategoryDataList,
                categoryIndex = categoryIndex,
                facilityDataList = facilityDataList
            )
        }

        is FacilityPhaseState.Detail -> {
            val facilityDataList = appSnapshot.facilityDataListOrNull(state)
                ?: return BodyUiState.Unknown
            // getOrNull doubles as the bounds check: with a 3-item list and index 3 it yields
            // null, so the screen becomes Unknown instead of throwing.
            val facilityData = facilityDataList.getOrNull(phaseState.index) ?: return BodyUiState.Unknown
            BodyUiState.FacilityDetail(
                index = phaseState.index,
                initialPage = phaseState.slide.imageIndex,
                name = facilityData.name,
                descText = facilityData.descText,
                facilityDataList = facilityDataList
            )
        }

        is FacilityPhaseState.Moving -> {
            // Moving ignores facility data entirely and renders only navigation progress, so it
            // needs an operating snapshot that carries a navigationWorkState.
            val navigationWorkState = appSnapshot.operatingSnapshotOrNull()
                ?.navigationWorkState
                ?: return BodyUiState.Unknown
            // A null result from toNavigationUiState also falls back to Unknown, while a missing
            // mode data is passed on as null rather than aborting here.
            val navigationUiState = navigationWorkState.toNavigationUiState(
                appConfig = appConfig,
                appDisplayConfig = appDisplayConfig,
                modeData = appSnapshot.modeDataOrNull()
            ) ?: return BodyUiState.Unknown
            BodyUiState.FacilityMoving(
                index = phaseState.index,
                navigationState = navigationUiState
            )
        }

        is FacilityPhaseState.Arrived -> {
            // This uses the same lookup chain and bounds check as Detail, but keeps only the one
            // facility; waitingCount comes straight from the phase state.
            val facilityData = appSnapshot.facilityDataListOrNull(state)
                ?.getOrNull(phaseState.index)
                ?: return BodyUiState.Unknown
            BodyUiState.FacilityArrived(
                index = phaseState.index,
                name = facilityData.name,
                descText = facilityData.descText,
                waitingCount = phaseState.waitingCount
            )
        }
    }
}

/**
 * Returns null when the snapshot has no facility data for the guide named in the state.
 */
private fun AppSnapshot.facilityCategoryDataListOrNull(state: GuideModeState.Facility): List<FacilityCategoryData>? {
    return facilityDataOrNull(state.facilityState.guideName)?.facilityCategoryDataList
}

/**
 * Returns null if either step fails: the guide has no facility data, or facilityDataListOf finds
 * nothing for the current categoryIndex.
 */
private fun AppSnapshot.facilityDataListOrNull(state: GuideModeState.Facility): List<FacilityData>? {
    val facilityCategoryDataList = facilityCategoryDataListOrNull(state) ?: return null
    return facilityCategoryDataList.facilityDataListOf(
        categoryIndex = state.facilityState.categoryIndex
    )
}
