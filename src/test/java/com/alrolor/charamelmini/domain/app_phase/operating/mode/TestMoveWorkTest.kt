package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.startActivity
import com.alrolor.charamelmini.runApp
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeState
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.send
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.openAdmin
import com.alrolor.charamelmini.ui.tap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

/**
 * A test move that a tap on a robot's place on the admin's POI screen starts while a patrol walks:
 * the patrol's navigation is stopped, the robot moves to that place and the patrol starts again. A switch to rest
 * then ends the patrol through ModeEndingWork, which stops its navigation and completes the ending when it has stopped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class TestMoveWorkTest {
    @Test
    fun testMoveInterruptsThePatrolWhichAModeSwitchThenEnds() {
        val activity = startActivity()
        awaitScheduledGuide()
        val patrol = taskListMode<ModeData.Patrol>()
        val types = record { it.operatingSnapshotOrNull()?.modeSnapshot?.modeTypeState }
        val endings = record { it.operatingSnapshotOrNull()?.modeSnapshot?.modeEnding }
        val navigation = record { it.operatingSnapshotOrNull()?.navigationWorkState }
        send(ModeWorkCommand.SwitchMode(patrol.copy(manualEndAt = Instant.now().plusSeconds(600)), ModeExecutionType.User))
        val moving = PatrolModeState.Basic(BasicPatrolState.Moving(0))
        awaitApp("patrol moving", 60) { (modeTypeState() as? ModeTypeState.Patrol)?.takeIf { it.patrolModeState == moving } }

        openAdmin(activity)
        AppProvider.adminVm.onIntent(AdminUiIntent.SelectTab(AdminTab.Poi))
        // The robot stand-in's map holds one place.
        val place = awaitApp("POI tab") { (AppProvider.adminVm.uiState.value as? AdminUiState.Poi)?.poiList?.singleOrNull()?.name }
        runApp(1) // the screen draws the tab
        tap(activity, 1136, 284) // the first place (432-1840, 240-328)
        awaitApp("patrol again after the test move", 60) {
            (types.lastOrNull() as? ModeTypeState.Patrol)?.takeIf { types.any { it is ModeTypeState.TestMove } }
        }
        val testMove = types.filterIsInstance<ModeTypeState.TestMove>().map { it.testMoveState }
        assertEquals(listOf(TestMoveState.Stopping(place), TestMoveState.Moving(place)), testMove)

        awaitApp("patrol moving", 60) { (modeTypeState() as? ModeTypeState.Patrol)?.takeIf { it.patrolModeState == moving } }
        val navigationBefore = navigation.size
        send(ModeWorkCommand.SwitchMode(ModeData.Rest(), ModeExecutionType.User))
        awaitApp("rest after the patrol's ending", 30) { (modeTypeState() as? ModeTypeState.Rest)?.restModeState as? RestModeState.Opening }
        val ending = endings.last()
        assertEquals(ModeEndingState.Completed, ending.state)
        // It completed once the stopped navigation had answered.
        assertEquals("endings: $endings", ModeEndingState.Ending(setOf(PendingWork.Navigation)), endings.getOrNull(endings.lastIndex - 1)?.state)
        assertEquals(StopType.Immediate, ending.stopType)
        assertEquals(ModeData.Rest(), (ending.reason as ModeEndingReason.ModeSwitch).requestedMode.modeData)
        // The ending stopped the patrol's navigation to its position.
        val stopped = navigation.drop(navigationBefore).filterIsInstance<NavigationWorkState.Stopped>()
        assertTrue("navigation: $navigation", stopped.any { it.commonData.poi == patrol.poiDataList[0].name })
        // and no move of the ended patrol followed it while rest began.
        runApp(3)
        val after = navigation.drop(navigationBefore).dropWhile { it !is NavigationWorkState.Stopped }
        assertTrue("navigation: $after", after.all { it is NavigationWorkState.Stopped })
    }
}
