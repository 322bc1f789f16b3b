package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.Broker
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.openFacilityGuide
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeTypeState
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A CTM control command while a guide menu (the facility list) is open ends the guide and starts
 * remote mode, as from the home menu.
 */
@RunWith(RobolectricTestRunner::class)
class GuideMenuSwitchTest {
    @Test
    fun aControlCommandWhileAGuideMenuIsOpenStartsRemoteMode() {
        openFacilityGuide()
        awaitApp("CTM ready") { appSnapshot().ctmServiceSnapshot.ctmServiceState as? CtmServiceState.Ready }
        val sn = appSnapshot().robotServiceSnapshot.robotSN!!
        Broker().publish("robot/$sn/control", """{"type":"runTask","task":{"type":"lowLevel","lowLevel":{"type":"outputTts","text":"관제 시험입니다"}}}""")
        awaitApp("remote mode", 30) { modeTypeState() as? ModeTypeState.Remote }
    }
}
