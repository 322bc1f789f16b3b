/*
 * Tests the pure decision functions of the CROMS mission work, with no app running. decideMission
 * chooses Hold, Duplicate or AcceptAndFail from a mission, a ledger of past statuses and a flag.
 * patrolRouteProblem and modeDataForTask check a route against the robot's POI set and build mode
 * data. decideCancel matches a cancel against the running id and the ledger, while
 * restAfterCancelOf and isMissionOver decide what follows a cancel and when a deadline has passed.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.port.croms_port.CromsCancel
import com.alrolor.charamelmini.port.croms_port.CromsMission
import com.alrolor.charamelmini.port.croms_port.CromsMissionStatus
import com.alrolor.charamelmini.port.croms_port.CromsPatrolPoint
import com.alrolor.charamelmini.port.croms_port.CromsTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant

/** What becomes of a CROMS mission or cancel: held, failed or a duplicate; its mode; after a cancel. */
class CromsMissionDecisionTest {
    /**
     * Every task has id t and seq 1; each POI becomes a patrol point with its other two fields
     * null.
     */
    private fun task(action: String, vararg pois: String) = CromsTask("t", 1, action, pois.map { CromsPatrolPoint(it, null, null) })

    /**
     * The mission id is always m, so the ledger key m in the duplicate case matches it.
     */
    private fun mission(vararg tasks: CromsTask) = CromsMission("m", null, "MANUAL", null, null, null, null, null, tasks.toList())

    @Test
    fun missionIsHeldFailedOrADuplicate() {
        val patrol = task(PATROL_ACTION, "A")
        // Hold carries the patrol task even though a goto_poi task follows it.
        assertEquals(MissionDecision.Hold(patrol), decideMission(mission(patrol, task("goto_poi")), emptyMap(), false))
        // A mission id already in the ledger is a Duplicate carrying its recorded status.
        assertEquals(MissionDecision.Duplicate(CromsMissionStatus.DONE), decideMission(mission(patrol), mapOf("m" to CromsMissionStatus.DONE), true))
        // An action that is not handled is accepted and then failed, and the detail text names the
        // action.
        assertEquals("아직 수행하지 않는 action: goto_pose", (decideMission(mission(task("goto_pose")), emptyMap(), true) as MissionDecision.AcceptAndFail).detail)
        val ai = task(AI_PATROL_ACTION, "A")
        // The AI patrol fails when the last argument is false and is held when it is true, while
        // the plain patrol is held even with false.
        assertEquals(true, decideMission(mission(ai), emptyMap(), false) is MissionDecision.AcceptAndFail)
        assertEquals(MissionDecision.Hold(ai), decideMission(mission(ai), emptyMap(), true))
    }

    @Test
    fun patrolRouteMustBeOnTheRobotsMap() {
        val pois = setOf("B")
        // Missing POIs are listed once each, in route order, so A comes before C although it
        // appears twice; B is on the map.
        assertEquals("로봇 지도에 없는 POI: A, C", patrolRouteProblem(task(PATROL_ACTION, "A", "B", "A", "C").patrolRoute, pois))
        assertEquals("patrol_route가 비어 있다", patrolRouteProblem(emptyList(), pois))
        // A route off the map gives no mode data, and a route on it gives the CROMS patrol mode
        // id. A dock task gives rest mode. A guide task with preset p gives null when the preset
        // map is empty.
        assertNull(modeDataForTask(task(PATROL_ACTION, "A"), null, emptyMap(), emptyList(), pois))
        assertEquals(CROMS_PATROL_MODE_ID, modeDataForTask(task(PATROL_ACTION, "B"), null, emptyMap(), emptyList(), pois)?.commonData?.id)
        assertEquals(true, modeDataForTask(task(DOCK_ACTION), null, emptyMap(), emptyList(), pois) is ModeData.Rest)
        assertNull("no preset for the guide", modeDataForTask(task(GUIDE_ACTION), "p", emptyMap(), emptyList(), pois))
    }

    @Test
    fun cancelOfRunningLostEndedOrUnknownMission() {
        val ledger = mapOf("a" to CromsMissionStatus.ACCEPTED, "d" to CromsMissionStatus.DONE)
        // A cancel of the running mission cancels it. A mission accepted in the ledger but not
        // running is lost. A finished one reports its ended status, and an id missing from the
        // ledger is Unknown.
        assertEquals(CancelDecision.CancelRunning, decideCancel(CromsCancel("c", "a"), "a", ledger))
        assertEquals(CancelDecision.CancelLost, decideCancel(CromsCancel("c", "a"), "x", ledger))
        assertEquals(CancelDecision.Ended(CromsMissionStatus.DONE), decideCancel(CromsCancel("c", "d"), null, ledger))
        assertEquals(CancelDecision.Unknown, decideCancel(CromsCancel("c", "z"), null, ledger))
    }

    @Test
    fun restAfterCancelAndTheMissionDeadline() {
        // The first argument true clears. Otherwise, no execution type waits, User clears, Croms
        // goes to rest, and Schedule with the last argument false waits.
        assertEquals(RestAfterCancel.Clear, restAfterCancelOf(true, null, false, true))
        assertEquals(RestAfterCancel.Wait, restAfterCancelOf(false, null, false, true))
        assertEquals(RestAfterCancel.Clear, restAfterCancelOf(false, ModeExecutionType.User, false, true))
        assertEquals(RestAfterCancel.GoRest, restAfterCancelOf(false, ModeExecutionType.Croms, false, true))
        assertEquals(RestAfterCancel.Wait, restAfterCancelOf(false, ModeExecutionType.Schedule, false, false))
        val end = Instant.parse("2026-01-01T10:00:00Z")
        // The mission is over from 60 seconds after its end time: 59 seconds is not over, 60 is.
        assertEquals(listOf(false, true), listOf(isMissionOver(end, end.plusSeconds(59)), isMissionOver(end, end.plusSeconds(60))))
    }
}
