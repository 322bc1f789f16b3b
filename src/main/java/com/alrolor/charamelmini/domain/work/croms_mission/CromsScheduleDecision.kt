/*
 * Works out when croms schedules run and turns an active schedule window into a SCHEDULE mission.
 * weeklyDaysOf parses the rrule, occursOn checks a single local date, and occurrencesAround turns
 * yesterday and today into start and end instants in the schedule's timezone. activeScheduleAt
 * then picks the window that contains now. The remaining functions filter and sort schedules for
 * viewing or manual start, and compare a running mission with the active window. All of them are
 * pure and share only the constant tables.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.port.croms_port.CromsMission
import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate

// once(1회) 일정 rrule.
private const val ONCE_RRULE = "FREQ=DAILY;COUNT=1"

// rrule BYDAY 값 → 요일.
private val BY_DAY: Map<String, DayOfWeek> = mapOf(
    "MO" to DayOfWeek.MONDAY,
    "TU" to DayOfWeek.TUESDAY,
    "WE" to DayOfWeek.WEDNESDAY,
    "TH" to DayOfWeek.THURSDAY,
    "FR" to DayOfWeek.FRIDAY,
    "SA" to DayOfWeek.SATURDAY,
    "SU" to DayOfWeek.SUNDAY,
)

/**
 * isScheduleLoadTimedOut treats a wait of exactly ten seconds or more as timed out.
 */
private val SCHEDULE_LOAD_TIMEOUT: Duration = Duration.ofSeconds(10)

/**
 * 주간 반복 rrule(`FREQ=WEEKLY;BYDAY=..`)의 요일 집합. once rrule 등 이 형태가 아니거나
 * 모르는 요일이 섞이면 null.
 */
fun weeklyDaysOf(rrule: String): Set<DayOfWeek>? {
    // Splits "KEY=VALUE" segments; associate keeps the last value for a repeated key, e.g.
    // "FREQ=WEEKLY;BYDAY=MO,WE" gives {FREQ=WEEKLY, BYDAY=MO,WE}.
    val parts = rrule.split(";").associate { entry ->
        val kv = entry.split("=", limit = 2)
        // A segment without "=" maps to an empty value instead of failing on the missing index.
        kv[0] to kv.getOrElse(1) { "" }
    }
    // The key set must match exactly, so any extra key such as COUNT sends the rule to null; this
    // is why the once rule is rejected here.
    return if (parts.keys == setOf("FREQ", "BYDAY") && parts["FREQ"] == "WEEKLY") {
        // The non-local return makes the whole function null on the first unknown code: "MO,XX"
        // gives null, "MO,MO" collapses to {MONDAY}, and an empty BYDAY splits to one unknown
        // entry and gives null.
        parts.getValue("BYDAY").split(",").map { BY_DAY[it] ?: return null }.toSet()
    } else null
}

/** once(1회) 일정이냐. */
fun isOnceSchedule(schedule: CromsSchedule): Boolean = schedule.rrule == ONCE_RRULE

/** 우리가 실행·편집할 수 있는 rrule 이냐 — once + WEEKLY+BYDAY(지원 요일만)만 산다. */
fun isSupportedRrule(rrule: String): Boolean = rrule == ONCE_RRULE || weeklyDaysOf(rrule) != null

/** 일정의 실행 요일 집합 — once 면 startDate 의 요일, 주간이면 weeklyDaysOf 의 요일들(그 외 빈 집합). */
fun scheduleDaysOf(schedule: CromsSchedule): Set<DayOfWeek> =
    if (isOnceSchedule(schedule)) setOf(schedule.startDate.dayOfWeek) else weeklyDaysOf(schedule.rrule) ?: emptySet()

/** [day] 에 일정이 도는지 — startDate 이전이거나 exdate 면 돌지 않는다. */
private fun occursOn(schedule: CromsSchedule, day: LocalDate): Boolean =
    if (!day.isBefore(schedule.startDate) && day !in schedule.exdate) {
        // A once rule fires only on startDate itself, never on later days.
        if (isOnceSchedule(schedule)) {
            day == schedule.startDate
        } else {
            // An unsupported rrule falls back to an empty set and so never occurs.
            day.dayOfWeek in weeklyDaysOf(schedule.rrule).orEmpty()
        }
    } else {
        false
    }

/**
 * 스케줄 [schedule]의 어제·오늘 실행 후보를 (시작, 활성정보) 로 낸다. 자정 걸침 실행이 [now] 에
 * 아직 활성일 수 있어 어제도 함께 본다.
 */
private fun occurrencesAround(
    schedule: CromsSchedule,
    now: Instant,
): List<Pair<Instant, ActiveCromsSchedule>> {
    // "Today" is the date in the schedule's own timezone, not the device zone.
    val today = now.atZone(schedule.timezone).toLocalDate()
    return buildList {
        // Yesterday is included so that an overnight window started the day before is still found
        // after midnight.
        for (day in listOf(today.minusDays(1), today)) {
            if (!occursOn(schedule, day)) continue
            val startAt = day.atTime(schedule.startTime).atZone(schedule.timezone)
            // 종료 시각이 시작보다 늦지 않으면 다음 날로 본다 — 자정 걸침(23:00–07:00) 실행도
            // 시작하자마자 끊기지 않는다.
            val endDay = if (schedule.endTime.isAfter(schedule.startTime)) day else day.plusDays(1)
            // Monday 23:00–07:00 gives a window from Monday 23:00 to Tuesday 07:00; equal times
            // such as 09:00–09:00 give a full 24 hours.
            val endAt = endDay.atTime(schedule.endTime).atZone(schedule.timezone)
            // activeScheduleAt uses the start instant both to filter windows and to pick the
            // latest one.
            add(startAt.toInstant() to ActiveCromsSchedule(schedule, endAt.toInstant()))
        }
    }
}

/**
 * [schedules] 중 [now] 에 실행창인 스케줄(없으면 null). 동시에 여럿이 실행창이면 시작이 가장 늦은 것,
 * 동률이면 리스트 앞쪽이 이긴다.
 */
fun activeScheduleAt(schedules: List<CromsSchedule>, now: Instant): ActiveCromsSchedule? =
    schedules
        .flatMap { schedule ->
            occurrencesAround(schedule, now).filter { (startAt, active) ->
                now >= startAt && now < active.endAt
            }
        }
        .maxByOrNull { (startAt, _) -> startAt }
        ?.second

/** 실행 중인 미션이 없고 사용자 실행 모드가 아닐 때만 스케줄 시작을 허용한다. */
fun canStartScheduleFromList(
    running: CromsRunningMission?,
    modeExecutionType: ModeExecutionType?,
): Boolean =
    running == null && modeExecutionType != ModeExecutionType.User

/** 스케줄 로드 대기가 [since] 부터 제한 시간 이상 이어졌나. [since] null = 기다리는 상태가 아니다. */
fun isScheduleLoadTimedOut(
    since: Instant?,
    now: Instant,
): Boolean = since != null && !now.isBefore(since.plus(SCHEDULE_LOAD_TIMEOUT))

/** 탭 열람 필터 — [day] 에 실행일인 스케줄을 시작 순으로. null 이면 전부(once 포함). */
fun schedulesOnDay(schedules: List<CromsSchedule>, day: DayOfWeek?): List<CromsSchedule> =
    schedules
        .filter { day == null || day in scheduleDaysOf(it) }
        .sortedBy { it.startTime }

/** 시작된 실행 미션의 종료 예정 시각이 지금 활성 스케줄 창의 끝과 같으면 그 스케줄 id. */
fun runningScheduleIdOf(
    running: CromsRunningMission?,
    schedules: List<CromsSchedule>,
    now: Instant,
): String? {
    // Returns null unless a mission exists, has started and has a planned end.
    val plannedEndAt = running?.takeIf { it.started }?.mission?.plannedEndAt ?: return null
    val active = activeScheduleAt(schedules, now) ?: return null
    // The match is by end instant alone, so any started mission ending exactly at the active
    // window's end gets that schedule's id.
    return active.schedule.scheduleId.takeIf { active.endAt == plannedEndAt }
}

/** 활성 스케줄 창으로 만든 SCHEDULE 미션. */
fun missionOfSchedule(active: ActiveCromsSchedule): CromsMission =
    CromsMission(
        "schedule-" + active.schedule.scheduleId,
        null,
        "SCHEDULE",
        active.schedule.presetMissionId,
        active.schedule.scheduleId,
        active.endAt,
        active.schedule.repeatUntilEnd,
        null,
        active.schedule.tasks,
    )

/** 같은 미션이 실행 중이면서 아직 보고 전이면 false. */
fun shouldReportMission(running: CromsRunningMission?, missionId: String): Boolean =
    running?.takeIf { it.mission.missionId == missionId }?.reported != false

/** 첫 task 가 ASAP 순찰이고 순찰 경로가 있는 스케줄을 시작 순으로. */
fun manualPatrolSchedulesOf(schedules: List<CromsSchedule>): List<CromsSchedule> =
    schedules
        .filter {
            // Only the first task decides; a schedule with no tasks is excluded.
            val task = it.tasks.firstOrNull()
            task != null &&
                (task.action == "patrol_route_asap" || task.action == "ai-stream.patrol_ai_asap") &&
                task.patrolRoute.isNotEmpty()
        }
        .sortedBy { it.startTime }

/** 첫 task 가 프로모트이고 preset 모드가 Promote 인 스케줄을 시작 순으로. */
fun manualPromoteSchedulesOf(
    schedules: List<CromsSchedule>,
    missionModes: Map<String, String>,
    modeDataList: List<ModeData>,
): List<CromsSchedule> =
    schedules
        .filter {
            // The action check short-circuits, so the preset mode is looked up only for
            // promote-first schedules.
            it.tasks.firstOrNull()?.action == "promote_custom_task" &&
                modeOfPreset(it.presetMissionId, missionModes, modeDataList) is ModeData.Promote
        }
        .sortedBy { it.startTime }
