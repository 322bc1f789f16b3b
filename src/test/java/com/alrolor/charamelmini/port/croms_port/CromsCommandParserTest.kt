/*
 * Feeds JSON strings straight into the top-level parsers parseCromsCommand, parseRobotResolve and
 * parseScheduleListResponse, and checks the CromsEvent each returns, or null where a parser
 * declines the message. The mission helper wraps a body in an envelope and casts the result to
 * MissionReceived, so a refused mission fails there with a cast error rather than an assertion.
 * The tests share no state; each builds its payloads inline.
 */
package com.alrolor.charamelmini.port.croms_port

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant
import java.time.LocalDate

/** The CROMS command, resolve and schedule-list parsers: what they take, what they refuse and why. */
class CromsCommandParserTest {
    private fun mission(body: String) = (parseCromsCommand("""{"body":$body}""") as CromsEvent.MissionReceived).mission

    /**
     * A minimal one-task list spliced into bodies by string templates; it carries no missionId, so
     * a body that adds none of its own exercises the missing-id refusal.
     */
    private val rest = """"tasks":[{"taskId":"t","seq":1,"action":"rest_mode"}]"""

    @Test
    fun malformedCommandsAreRefusedWithTheirReason() {
        fun refusal(payload: String) = parseCromsCommand(payload) as CromsEvent.CommandInvalid
        // The body has tasks but no missionId, so the refusal names the missing id.
        assertEquals("missionId 없음", refusal("""{"body":{$rest}}""").errorMsg)
        assertEquals("tasks가 비어 있다", refusal("""{"body":{"missionId":"m","tasks":[]}}""").errorMsg)
        // Without a body wrapper the command is refused, and the refusal keeps the raw payload
        // string exactly as it arrived.
        assertEquals("""{"missionId":"m"}""", refusal("""{"missionId":"m"}""").payload)
        // A cancel is read before the tasks.
        assertEquals(CromsEvent.CancelReceived(CromsCancel("c", "m")), parseCromsCommand("""{"body":{"missionId":"c","cancelOf":"m","tasks":1}}"""))
    }

    @Test
    fun tasksInSeqOrderWithTheirRoutes() {
        val m = mission("""{"missionId":"m","policy":{"priority":"HIGH","preempt":"true"},"tasks":[
            {"taskId":"b","seq":2,"action":"promote_custom_task","params":{"promo_stops":["A",{"poiId":"B","mapId":"1"}],"patrol_route":["X"]}},
            {"taskId":"a","seq":1,"action":"patrol_route_asap","params":{"patrol_route":[{"poiId":"P"}]}}]}""")
        // Task b comes first in the array but has seq 2, so tasks are ordered by seq and not by
        // array position.
        assertEquals(listOf("a", "b"), m.tasks.map { it.taskId })
        assertEquals(listOf(CromsPatrolPoint("P", null, null)), m.tasks[0].patrolRoute)
        // For the promote task promo_stops becomes the route: a plain string gives a point with
        // only a poiId, an object keeps its mapId, and the task's own patrol_route X does not
        // appear.
        assertEquals(listOf(CromsPatrolPoint("A", null, null), CromsPatrolPoint("B", "1", null)), m.tasks[1].patrolRoute)
        // The preempt flag arrives as the string "true" and comes out as Boolean true.
        assertEquals(CromsPolicy("HIGH", true), m.policy)
    }

    @Test
    fun scheduleContextIsReadOnlyForScheduleSources() {
        val context = """"context":{"scheduleId":"s","plan":{"plannedEndAt":"2026-01-01T10:00:00Z","repeatUntilEnd":"false"}}"""
        val scheduled = mission("""{"missionId":"m","source":{"kind":"SCHEDULE",$context},"policy":{"priority":"HIGH"},$rest}""")
        // With kind SCHEDULE the context fills scheduleId, plannedEndAt and repeatUntilEnd, the
        // string "false" read as false, and the policy comes out null even though the body gives
        // one.
        assertEquals(listOf("s", Instant.parse("2026-01-01T10:00:00Z"), false, null),
            listOf(scheduled.scheduleId, scheduled.plannedEndAt, scheduled.repeatUntilEnd, scheduled.policy))
        // The same context under a MANUAL source is ignored.
        assertNull(mission("""{"missionId":"m","source":{"kind":"MANUAL",$context},$rest}""").scheduleId)
    }

    @Test
    fun resolveAnswersOnlyItsOwnRequest() {
        val ok = """{"corrId":"c1","body":{"op":"robot.resolve","ok":true,"robots":[{"vendorRobotId":"V","robotId":"R"}]}}"""
        // Both corrId and vendorRobotId match, so the robotId paired with V is returned.
        assertEquals(CromsEvent.RobotResolved("R"), parseRobotResolve(ok, "c1", "V"))
        // A different corrId gives null: the reply answers another request and produces no event.
        assertNull(parseRobotResolve(ok, "c2", "V"))
        // The right corrId but a vendor id absent from robots gives RobotUnknown naming that
        // vendor id.
        assertEquals(CromsEvent.RobotUnknown("W"), parseRobotResolve(ok, "c1", "W"))
    }

    @Test
    fun scheduleListKeepsTheReadableSchedules() {
        val good = """{"scheduleId":"s1","name":"n","rrule":"FREQ=WEEKLY;BYDAY=MO","timezone":"Asia/Seoul","startDate":"2026-01-05",
            "startTime":"09:00","endTime":"18:00","exdate":["2026-01-12T00:00:00Z"],"mission":{"tasks":[{"seq":3,"action":"rest_mode"}]}}"""
        val list = parseScheduleListResponse("""{"body":{"op":"schedule.list","ok":true,"schedules":[$good,${good.replace("Asia", "Mars")},1]}}""")
            as CromsEvent.ScheduleListReceived
        // Of the three entries, the copy with an unknown time zone and the bare number 1 are
        // dropped and counted, leaving one schedule.
        assertEquals(2, list.invalidCount)
        // The task has no taskId, so one is built from its seq: seq 3 gives "schedule-3".
        assertEquals("schedule-3", list.schedules.single().tasks.single().taskId)
        // Each exdate timestamp is kept only as a LocalDate.
        assertEquals(setOf(LocalDate.parse("2026-01-12")), list.schedules.single().exdate)
        // The manifest answer comes on the same topic: it is no schedule list.
        assertNull(parseScheduleListResponse("""{"body":{"op":"manifest.get","ok":true}}"""))
        // An envelope without a body, with op schedule.list and ok false, becomes
        // ScheduleListError rather than null.
        assertEquals(true, parseScheduleListResponse("""{"op":"schedule.list","ok":false}""") is CromsEvent.ScheduleListError)
    }
}
