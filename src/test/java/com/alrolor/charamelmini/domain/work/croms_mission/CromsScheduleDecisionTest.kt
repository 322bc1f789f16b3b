/*
 * Tests the CROMS schedule decision functions. weeklyDaysOf and isSupportedRrule read rrules.
 * activeScheduleAt picks the schedule whose window holds an instant and gives that window's end.
 * missionOfSchedule turns the chosen window into a mission. Every schedule comes from the schedule
 * helper in one zone, starting on the same Monday, and every instant comes from at() in that zone.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import com.alrolor.charamelmini.port.croms_port.CromsTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** Which CROMS schedule runs when: rrules, exdates, windows over midnight, overlaps. */
class CromsScheduleDecisionTest {
    /**
     * Both the windows' local times and at() use this zone, so the times written in a test compare
     * directly with the windows.
     */
    private val seoul = ZoneId.of("Asia/Seoul")

    /**
     * The id goes into the first two fields, and the second is read back as scheduleId. Every
     * schedule starts on the Monday the tests count from and carries one rest_mode task. exdate
     * defaults to no excluded dates.
     */
    private fun schedule(id: String, rrule: String, start: String, end: String, exdate: Set<LocalDate> = emptySet()) = CromsSchedule(
        id, id, rrule, seoul, LocalDate.parse("2026-01-05"), LocalTime.parse(start), LocalTime.parse(end), exdate, null, null,
        listOf(CromsTask("schedule-1", 1, "rest_mode", emptyList())),
    )

    /**
     * Takes the first ten characters as the date and everything after the separator, from index 11
     * on, as the time. It then reads that local time in the Seoul zone as an Instant.
     */
    private fun at(local: String) = LocalDate.parse(local.take(10)).atTime(LocalTime.parse(local.drop(11))).atZone(seoul).toInstant()

    @Test
    fun rrulesThatAreRunAndThoseThatAreNot() {
        // Repeated day codes collapse into the set: MO listed twice still yields only Monday and
        // Friday.
        assertEquals(setOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), weeklyDaysOf("FREQ=WEEKLY;BYDAY=MO,FR,MO"))
        // One unknown day code voids the whole rule: the result is null, not just the days it
        // could read.
        assertNull(weeklyDaysOf("FREQ=WEEKLY;BYDAY=MO,XX"))
        // A weekly rule with a COUNT is also refused as null. The next lines show a daily rule
        // passes only with COUNT=1.
        assertNull(weeklyDaysOf("FREQ=WEEKLY;BYDAY=MO;COUNT=3"))
        assertEquals(true, isSupportedRrule("FREQ=DAILY;COUNT=1"))
        assertEquals(false, isSupportedRrule("FREQ=DAILY"))
    }

    @Test
    fun activeWindowFollowsDaysExdatesAndMidnight() {
        // 2026-01-05 is a Monday.
        val weekday = schedule("day", "FREQ=WEEKLY;BYDAY=MO,TU", "09:00", "18:00", exdate = setOf(LocalDate.parse("2026-01-06")))
        // A start at exactly 09:00 is already active, so a window's start is inclusive, unlike its
        // end.
        assertEquals(at("2026-01-05T18:00"), activeScheduleAt(listOf(weekday), at("2026-01-05T09:00"))?.endAt)
        assertNull("end is exclusive", activeScheduleAt(listOf(weekday), at("2026-01-05T18:00")))
        assertNull("excluded date", activeScheduleAt(listOf(weekday), at("2026-01-06T10:00")))
        assertNull("before the start date", activeScheduleAt(listOf(weekday), at("2025-12-29T10:00")))

        val night = schedule("night", "FREQ=WEEKLY;BYDAY=MO", "22:00", "02:00")
        // A window that starts Monday at 22:00 still holds Tuesday at 01:00, and its end falls on
        // the next day at 02:00.
        assertEquals(at("2026-01-06T02:00"), activeScheduleAt(listOf(night), at("2026-01-06T01:00"))?.endAt)
        // The length wraps past midnight: 22:00 to 24:00 is two hours, and 00:00 to 02:00 adds two
        // more, giving four.
        assertEquals(java.time.Duration.ofHours(4), scheduleLengthOf(night))

        val once = schedule("once", "FREQ=DAILY;COUNT=1", "08:00", "08:00")
        // Equal start and end times mean a whole day, so Monday 20:00 sits inside the window that
        // ends Tuesday 08:00.
        assertEquals("a whole day", at("2026-01-06T08:00"), activeScheduleAt(listOf(once), at("2026-01-05T20:00"))?.endAt)
        // COUNT=1 allows one occurrence only, so a week later nothing is active.
        assertNull(activeScheduleAt(listOf(once), at("2026-01-12T09:00")))
    }

    @Test
    fun overlappingWindowsTheLatestStartWins() {
        val early = schedule("early", "FREQ=WEEKLY;BYDAY=MO", "08:00", "20:00")
        val late = schedule("late", "FREQ=WEEKLY;BYDAY=MO", "12:00", "13:00")
        // Both windows hold at 12:30, and the one that starts later (12:00 rather than 08:00) is
        // chosen.
        assertEquals("late", activeScheduleAt(listOf(early, late), at("2026-01-05T12:30"))?.schedule?.scheduleId)
        // At 13:30 only early's window holds. Its mission id is "schedule-" plus the scheduleId,
        // its kind is SCHEDULE, and plannedEndAt is that window's 20:00 end.
        val mission = missionOfSchedule(activeScheduleAt(listOf(early, late), at("2026-01-05T13:30"))!!)
        assertEquals(listOf("schedule-early", "SCHEDULE", "early", at("2026-01-05T20:00")),
            listOf(mission.missionId, mission.sourceKind, mission.scheduleId, mission.plannedEndAt))
    }
}
