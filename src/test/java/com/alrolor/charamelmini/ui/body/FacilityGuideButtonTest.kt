package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.standbyWorkStateOrNull
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.send
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On a facility's detail screen the guide button, once the escort is confirmed, starts the
 * navigation to the facility's place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class FacilityGuideButtonTest {
    @Test
    fun guideButtonStartsTheNavigation() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val body = AppProvider.bodyVm
        awaitApp("standby") { appSnapshot().standbyWorkStateOrNull() as? StandbyWorkState.ImageWaiting }
        send(GuideModeCommand.UserInteraction)
        awaitApp("guide home") { body.uiState.value as? BodyUiState.GuideHome }

        val guide = operating()!!.modeSnapshot!!.modeData as ModeData.Guide
        val facility = guide.contentDataList.filterIsInstance<GuideContentData.Facility>().first()
        body.onIntent(BodyUiIntent.FacilityStart(facility.name))
        body.onIntent(BodyUiIntent.FacilitySelectCategory(1))
        awaitApp("first category") { (body.uiState.value as? BodyUiState.FacilityList)?.takeIf { it.categoryIndex == 1 } }
        body.onIntent(BodyUiIntent.FacilitySelectFacility(0))
        awaitApp("facility detail") { body.uiState.value as? BodyUiState.FacilityDetail }

        body.onIntent(BodyUiIntent.FacilityGuide) // the detail screen's guide button
        awaitApp("escort confirmation") { AppProvider.popupVm.uiState.value as? PopupUiState.FacilityGuideConfirm }
        AppProvider.popupVm.onIntent(PopupUiIntent.FacilityGuideConfirmAccept)
        val place = facility.facilityCategoryDataList[0].facilityDataList[0].poiData.name
        awaitApp("navigation to $place started") {
            operating()?.navigationWorkState?.takeIf { it !is NavigationWorkState.Stopped && it.commonData.poi == place }
        }
    }
}
