/*
 * Starts MainActivity under Robolectric, opens the facility guide and walks it through body and
 * popup intents. After each step it waits on the body UI state, the popup state or the navigation
 * work state. The flow goes from the list through a category tab, a facility's detail, the escort
 * confirmation, the move notice and navigation to the arrival screen, and then home. Each wait has
 * its own timeout in seconds.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideModeStateOrNull
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Facility guide of the shipped content, through the screens' intents: a category, a facility,
 * the escort confirmed, the move through the robot stand-in, the arrival, and back to home.
 */
@RunWith(RobolectricTestRunner::class)
class FacilityWorkTest {
    @Test
    fun aFacilityIsPickedGuidedToAndLeftForHome() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val body = AppProvider.bodyVm
        val facility = openFacilityGuide()

        // Tab 0 lists every category; tab n the n-th category.
        body.onIntent(BodyUiIntent.FacilitySelectCategory(2))
        // Tab 2 is the second category, so its list must equal facilityCategoryDataList[1].
        val other = awaitApp("second category", 10) { (body.uiState.value as? BodyUiState.FacilityList)?.takeIf { it.categoryIndex == 2 } }
        assertEquals(facility.facilityCategoryDataList[1].facilityDataList, other.facilityDataList)
        body.onIntent(BodyUiIntent.FacilitySelectCategory(1))
        awaitApp("first category", 10) { (body.uiState.value as? BodyUiState.FacilityList)?.takeIf { it.categoryIndex == 1 } }
        // In tab 1, index 0 is facilityCategoryDataList[0].facilityDataList[0], the target below.
        body.onIntent(BodyUiIntent.FacilitySelectFacility(0))
        val target = facility.facilityCategoryDataList[0].facilityDataList[0]
        assertEquals(target.name, awaitApp("facility detail", 10) { body.uiState.value as? BodyUiState.FacilityDetail }.name)

        body.onIntent(BodyUiIntent.FacilityGuide)
        awaitApp("escort confirmation", 10) { popup() as? PopupUiState.FacilityGuideConfirm }
        AppProvider.popupVm.onIntent(PopupUiIntent.FacilityGuideConfirmAccept)
        // Accepting the escort shows the move notice first, before any navigation starts.
        awaitApp("move notice", 10) { operating()?.navigationWorkState as? NavigationWorkState.NavigateNotice }
        awaitApp("moving screen", 10) { body.uiState.value as? BodyUiState.FacilityMoving }
        // The notice is reported done here, and only then is Navigating awaited.
        body.onIntent(BodyUiIntent.NavigationNoticeCompleted)
        val navigating = awaitApp("navigating", 10) { operating()?.navigationWorkState as? NavigationWorkState.Navigating }
        // The navigation's target must be the facility's POI name.
        assertEquals(target.poiData.name, navigating.commonData.poi)

        // The arrival wait is 20 s, longer than the other steps, so the move can finish.
        assertEquals(target.name, awaitApp("arrived", 20) { body.uiState.value as? BodyUiState.FacilityArrived }.name)
        body.onIntent(BodyUiIntent.FacilityArrivedHome)
        // Arrival home is read from the guide mode state, not from the body screen.
        awaitApp("back home", 10) { appSnapshot().guideModeStateOrNull() as? GuideModeState.Home }
    }
}
