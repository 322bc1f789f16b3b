package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.runApp
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.popup.GuideEndTarget
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A touch during the escort pauses it and asks whether to end the guide; ending stops the robot and returns to the list. */
@RunWith(RobolectricTestRunner::class)
class FacilityGuideEndTest {
    @Test
    fun endingTheEscortOnTheWayStopsTheMoveAndReturnsToTheList() {
        val body = AppProvider.bodyVm
        openFacilityGuide()
        body.onIntent(BodyUiIntent.FacilitySelectCategory(1))
        body.onIntent(BodyUiIntent.FacilitySelectFacility(0))
        body.onIntent(BodyUiIntent.FacilityGuide)
        awaitApp("escort confirmation", 10) { popup() as? PopupUiState.FacilityGuideConfirm }
        AppProvider.popupVm.onIntent(PopupUiIntent.FacilityGuideConfirmAccept)
        awaitApp("move notice", 10) { operating()?.navigationWorkState as? NavigationWorkState.NavigateNotice }
        body.onIntent(BodyUiIntent.NavigationNoticeCompleted)
        awaitApp("navigating", 10) { operating()?.navigationWorkState as? NavigationWorkState.Navigating }

        body.onIntent(BodyUiIntent.NavigationTouch)
        assertEquals(GuideEndTarget.Facility, awaitApp("end question", 5) { popup() as? PopupUiState.GuideEndConfirm }.target)
        AppProvider.popupVm.onIntent(PopupUiIntent.FacilityGuideEndConfirmAccept)
        awaitApp("facility list", 5) { appSnapshot().facilityStateOrNull()?.takeIf { it.phaseState == FacilityPhaseState.List } }
        awaitApp("move stopped", 5) { operating()?.navigationWorkState as? NavigationWorkState.Stopped }
        runApp(5)
        assertEquals(FacilityPhaseState.List, appSnapshot().facilityStateOrNull()?.phaseState)
        assertTrue(operating()?.navigationWorkState is NavigationWorkState.Stopped)
    }
}
