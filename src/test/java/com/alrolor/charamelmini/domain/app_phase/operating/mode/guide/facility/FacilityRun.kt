package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.touchStandbyForHome
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.popup.toPopupUiState

/** Leaves standby as a touch does and opens the shipped content's facility guide from home; gives its data. */
fun openFacilityGuide(): GuideContentData.Facility {
    touchStandbyForHome()
    val facility = guideData().contentDataList
        .filterIsInstance<GuideContentData.Facility>().first()
    AppProvider.bodyVm.onIntent(BodyUiIntent.FacilityStart(facility.name))
    awaitApp("facility list", 10) { appSnapshot().facilityStateOrNull() }
    return facility
}

/** What the popup layer shows now, as PopupVm maps it. */
fun popup() = toPopupUiState(appSnapshot(), AppProvider.appDisplayStore.appDisplaySnapshotSf.value)
