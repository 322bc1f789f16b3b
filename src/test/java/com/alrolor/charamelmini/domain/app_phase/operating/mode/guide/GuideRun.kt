package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.send
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import java.time.Duration

/* Helpers for tests that run guide mode from the robot's standby to the home menu. */

fun guideState(): GuideModeState? = appSnapshot().guideModeStateOrNull()

fun guideData(): ModeData.Guide = operating()!!.modeSnapshot!!.modeData as ModeData.Guide

/** Waits for standby to stand at its position, then touches the screen to open the home menu. */
fun touchStandbyForHome() {
    awaitApp("standby at its position", 60) {
        (guideState() as? GuideModeState.Standby)?.takeIf { it.standbyWorkState !is StandbyWorkState.Moving }
    }
    send(GuideModeCommand.UserInteraction)
    awaitApp("home menu") { guideState() as? GuideModeState.Home }
}

/**
 * From the scheduled guide's home menu, the admin runs the guide of the shipped content document
 * (the one with every menu) and its home menu opens.
 */
fun openContentGuideHome() {
    touchStandbyForHome()
    AppProvider.adminPopupVm.onIntent(AdminPopupUiIntent.GuideConfirmRun("guide-1", Duration.ofHours(1)))
    awaitApp("the content's guide", 30) { guideData().takeIf { it.commonData.id == "guide-1" } }
    touchStandbyForHome()
}
