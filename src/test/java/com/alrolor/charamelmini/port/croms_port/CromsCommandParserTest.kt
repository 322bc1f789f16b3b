package com.alrolor.charamelmini.port.croms_port

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant

/** The CROMS command, resolve and schedule-list parsers: what they take, and what they refuse and why. */
class CromsCommandParserTest {
    private fun cmd(body: String, root: String = "") = parseCromsCommand("""{"msgId":"1"$root,"body":$body}""")

    private fun refusal(payload: String) = (parseCromsCommand(payload) as CromsEvent.CommandInvalid).errorMsg

    @Test
    fun malformedCommandsAreRefusedWithTheirReason() {
        assertEquals("missionId 없음", refusal("""{"body":{"tasks":[{"taskId":"t","seq":1,"action":"rest_mode"}]}}"""))
        assertEquals("tasks가 비어 있다", refusal("""{"body":{"missionId":"m","tasks":[]}}"""))
        assertEquals("action 없음", refusal("""{"body":{"missionId":"m","tasks":[{"taskId":"t","seq":1}]}}"""))
        // No body, text that is no JSON, a bad expiry: refused, the payload kept for the log.
        val noBody = parseCromsCommand("""{"missionId":"m"}""") as CromsEvent.CommandInvalid
        assertEquals("""{"missionId":"m"}""", noBody.payload)
        assertEquals(true, parseCromsCommand("not json") is CromsEvent.CommandInvalid)
        assertEquals(true, cmd("""{"missionId":"m","tasks":[{"taskId":"t","seq":1,"action":"rest_mode"}]}""",
            ""","expiresAt":"tomorrow"""") is CromsEvent.CommandInvalid)
    }

    @Test
    fun cancelNeedsNoTasks() {
        assertEquals(CromsEvent.CancelReceived(CromsCancel("c", "m")), cmd("""{"missionId":"c","cancelOf":"m","tasks":"x"}"""))
    }

    @Test
    fun missionTasksAreOrderedBySeqWithTheirRoutes() {
        val mission = (cmd("""{"missionId":"m","presetMissionId":"p","policy":{"priority":"HIGH","preempt":"true"},"tasks":[
            {"taskId":"b","seq":2,"action":"promote_custom_task","params":{"promo_stops":["A",{"poiId":"B","mapId":"1"}],"patrol_route":["X"]}},
            {"taskId":"a","seq":1,"action":"patrol_route_asap","params":{"patrol_route":[{"poiId":"P"}]}}]}""")
            as CromsEvent.MissionReceived).mission
        assertEquals(listOf("a", "b"), mission.tasks.map { it.taskId })
        assertEquals(listOf(CromsPatrolPoint("P", null, null)), mission.tasks[0].patrolRoute)
        assertEquals(listOf(CromsPatrolPoint("A", null, null), CromsPatrolPoint("B", "1", null)), mission.tasks[1].patrolRoute)
        assertEquals(CromsPolicy("HIGH", true), mission.policy)
        assertEquals("UNKNOWN", mission.sourceKind)
        assertNull(mission.scheduleId)
    }

    @Test
    fun scheduleContextIsReadOnlyForScheduleSources() {
        val context = """"context":{"scheduleId":"s","plan":{"plannedEndAt":"2026-01-01T10:00:00Z","repeatUntilEnd":"false"}}"""
        val tasks = """"tasks":[{"taskId":"t","seq":1,"action":"rest_mode"}]"""
        val scheduled = (cmd("""{"missionId":"m","source":{"kind":"SCHEDULE",$context},"policy":{"priority":"HIGH"},$tasks}""")
            as CromsEvent.MissionReceived).mission
        assertEquals(listOf("s", Instant.parse("2026-01-01T10:00:00Z"), false),
            listOf(scheduled.scheduleId, scheduled.plannedEndAt, scheduled.repeatUntilEnd))
        assertNull("a policy without preempt", scheduled.policy)
        val manual = (cmd("""{"missionId":"m","source":{"kind":"MANUAL",$context},$tasks}""") as CromsEvent.MissionReceived).mission
        assertEquals(listOf(null, null, null), listOf(manual.scheduleId, manual.plannedEndAt, manual.repeatUntilEnd))
    }

    @Test
    fun resolveAnswersOnlyItsOwnRequest() {
        val ok = """{"corrId":"c1","body":{"op":"robot.resolve","ok":true,"robots":[{"vendorRobotId":"V","robotId":"R"}]}}"""
        assertEquals(CromsEvent.RobotResolved("R"), parseRobotResolve(ok, "c1", "V"))
        assertNull(parseRobotResolve(ok, "c2", "V"))
        assertEquals(CromsEvent.RobotUnknown("W"), parseRobotResolve(ok, "c1", "W"))
        assertEquals(true, parseRobotResolve("""{"corrId":"c1","body":{"op":"robot.resolve","ok":false,"error":"no"}}""", "c1", "V")
            is CromsEvent.ResolveError)
    }

    @Test
    fun scheduleListKeepsTheReadableSchedules() {
        val good = """{"scheduleId":"s1","name":"n","rrule":"FREQ=WEEKLY;BYDAY=MO","timezone":"Asia/Seoul","startDate":"2026-01-05",
            "startTime":"09:00","endTime":"18:00","exdate":["2026-01-12T00:00:00Z"],"mission":{"tasks":[{"seq":3,"action":"rest_mode"}]}}"""
        val badZone = good.replace("Asia/Seoul", "Mars/Base")
        val event = parseScheduleListResponse("""{"body":{"op":"schedule.list","ok":true,"schedules":[$good,$badZone,1]}}""")
            as CromsEvent.ScheduleListReceived
        assertEquals(2, event.invalidCount)
        val schedule = event.schedules.single()
        assertEquals("schedule-3", schedule.tasks.single().taskId)
        assertEquals(setOf(java.time.LocalDate.parse("2026-01-12")), schedule.exdate)
        // The manifest shares the response topic: another op is no schedule list.
        assertNull(parseScheduleListResponse("""{"body":{"op":"manifest.get","ok":true}}"""))
        assertEquals(true, parseScheduleListResponse("""{"op":"schedule.list","ok":false}""") is CromsEvent.ScheduleListError)
    }
}
