/*
 * Turns incoming Croms missions and cancels into decisions, and turns held tasks into runnable
 * ModeData. decideMission checks the ledger, then sorts the first task's action into Hold,
 * Duplicate or AcceptAndFail. A held task later goes through modeDataForTask, which checks patrol
 * routes against the robot's POI names or resolves a preset mode. The remaining predicates gate
 * when a held mission may start, when it is over, when one lap ends it, and what follows a cancel.
 * Every function is pure: the ledger, running mission and clock are passed in by callers.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.PoiData
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.port.croms_port.CromsCancel
import com.alrolor.charamelmini.port.croms_port.CromsMission
import com.alrolor.charamelmini.port.croms_port.CromsMissionStatus
import com.alrolor.charamelmini.port.croms_port.CromsPatrolPoint
import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import com.alrolor.charamelmini.port.croms_port.CromsTask
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * These action strings are compared exactly against task.action, and any other string falls to the
 * failing else branch of decideMission.
 */
const val REST_ACTION = "rest_mode"
const val GUIDE_ACTION = "guide_custom_task"
const val PATROL_ACTION = "patrol_route_asap"
const val PROMOTE_ACTION = "promote_custom_task"
const val DOCK_ACTION = "goto_dock"

/**
 * Only the first task decides the outcome, and the ledger lookup comes before any action check.
 */
fun decideMission(
    mission: CromsMission,
    ledger: Map<String, CromsMissionStatus>,
    edgeAvailable: Boolean
): MissionDecision {
    // Any recorded status, terminal or not, produces Duplicate carrying that status, so a resent
    // missionId is never run twice.
    ledger[mission.missionId]?.let { return MissionDecision.Duplicate(it) }

    // first() throws NoSuchElementException when the mission has no tasks.
    val task = mission.tasks.first()
    return when (task.action) {
        REST_ACTION -> MissionDecision.Hold(task)
        PATROL_ACTION -> MissionDecision.Hold(task)
        PROMOTE_ACTION -> MissionDecision.Hold(task)
        // AI patrol is the only action that depends on edgeAvailable; without an edge it is
        // accepted and reported failed rather than held.
        AI_PATROL_ACTION -> if (edgeAvailable) {
            MissionDecision.Hold(task)
        } else {
            MissionDecision.AcceptAndFail(task, "엣지가 없어 수행하지 않는 action: ${task.action}")
        }
        GUIDE_ACTION -> MissionDecision.Hold(task)
        DOCK_ACTION -> MissionDecision.Hold(task)
        else -> MissionDecision.AcceptAndFail(task, "아직 수행하지 않는 action: ${task.action}")
    }
}

/**
 * A null result means the task cannot become a mode, either because its route names unknown POIs
 * or because no suitable preset resolves; REST and DOCK both become a fresh Rest mode.
 */
fun modeDataForTask(
    task: CromsTask,
    presetMissionId: String?,
    missionModes: Map<String, String>,
    modeDataList: List<ModeData>,
    robotPoiNames: Set<String>
): ModeData? = when (task.action) {
    REST_ACTION -> ModeData.Rest()
    DOCK_ACTION -> ModeData.Rest()
    // 크롬스 patrol/ai patrol route 안의 POI는 로봇 지도(robotPoiNames)에 실제 있는 것이어야 하고, 없으면 null
    PATROL_ACTION -> if (patrolRouteProblem(task.patrolRoute, robotPoiNames) == null) patrolModeOf(task) else null
    AI_PATROL_ACTION -> if (patrolRouteProblem(task.patrolRoute, robotPoiNames) == null) patrolModeOf(task) else null
    // The safe cast returns null when the preset resolves to a mode of another type.
    GUIDE_ACTION -> modeOfPreset(presetMissionId, missionModes, modeDataList) as? ModeData.Guide
    // The preset must be a Promote mode; its route is then replaced, kept or rejected by
    // promoteModeOf.
    PROMOTE_ACTION ->
        (modeOfPreset(presetMissionId, missionModes, modeDataList) as? ModeData.Promote)
            ?.let { promoteModeOf(it, task.patrolRoute, robotPoiNames) }
    else -> null
}

/**
 * Every Croms patrol shares this one id, while manual patrols get ids unique per schedule and
 * start second.
 */
const val CROMS_PATROL_MODE_ID = "croms-patrol"
const val MANUAL_PATROL_MODE_ID_PREFIX = "manual-patrol"
const val AI_PATROL_ACTION = "ai-stream.patrol_ai_asap"

/**
 * The pattern gives fourteen digits at one-second resolution, so two manual starts of one schedule
 * in the same second share an id.
 */
private val MANUAL_PATROL_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

/**
 * Builds the route from POI ids alone, with no end time and edgeProcessing always false, even for
 * the AI patrol action.
 */
fun patrolModeOf(task: CromsTask): ModeData.Patrol = ModeData.Patrol(
    commonData = ModeCommonData(id = CROMS_PATROL_MODE_ID, name = task.action),
    poiDataList = task.patrolRoute.map { PoiData(it.poiId, null, null) },
    manualEndAt = null,
    edgeProcessing = false
)

/**
 * The id joins the prefix, scheduleId and formatted start, and plannedEndAt is startedAt plus
 * length; a two-hour length ends two hours after the start. Edge processing is on only when the
 * first task is AI patrol.
 */
internal fun manualPatrolModeOf(
    schedule: CromsSchedule,
    startedAt: ZonedDateTime,
    length: Duration
): ModeData.Patrol = ModeData.Patrol(
    commonData = ModeCommonData(
        id = "$MANUAL_PATROL_MODE_ID_PREFIX-${schedule.scheduleId}-${startedAt.format(MANUAL_PATROL_TIME_FORMAT)}",
        name = schedule.name
    ),
    poiDataList = schedule.tasks.first().patrolRoute.map { PoiData(it.poiId, null, null) },
    manualEndAt = startedAt.plus(length).toInstant(),
    edgeProcessing = schedule.tasks.first().action == AI_PATROL_ACTION
)

/**
 * When the end is not after the start, the span is taken to cross midnight: 22:00 to 02:00 gives
 * -20h plus one day, which is 4h. Equal start and end give a full 24h.
 */
internal fun scheduleLengthOf(schedule: CromsSchedule): Duration {
    val length = Duration.between(schedule.startTime, schedule.endTime)
    return if (schedule.endTime.isAfter(schedule.startTime)) {
        length
    } else {
        length.plusDays(1)
    }
}

/**
 * An empty Croms route keeps the preset's own route, a route with unknown POIs rejects the mode,
 * and a valid route replaces the preset's route.
 */
fun promoteModeOf(
    mode: ModeData.Promote,
    route: List<CromsPatrolPoint>,
    robotPoiNames: Set<String>
): ModeData.Promote? = when {
    route.isEmpty() -> mode

    patrolRouteProblem(route, robotPoiNames) != null -> null
    else -> mode.copy(poiDataList = route.map { PoiData(it.poiId, null, null) })
}

// 관리자 수동 시작 promote에 수동 모드 id와 종료 예정 시각을 적용
internal fun manualPromoteModeOf(
    mode: ModeData.Promote,
    schedule: CromsSchedule,
    startedAt: ZonedDateTime,
    length: Duration
): ModeData.Promote = mode.copy(
    commonData = mode.commonData.copy(
        id = "$MANUAL_PROMOTE_MODE_ID_PREFIX-${schedule.scheduleId}-${startedAt.format(MANUAL_PATROL_TIME_FORMAT)}"
    ),
    manualEndAt = startedAt.plus(length).toInstant()
)

const val MANUAL_PROMOTE_MODE_ID_PREFIX = "manual-promote"

/**
 * Returns null when the route is usable, otherwise a message. Missing ids are deduplicated in
 * order of first appearance: route A,B,A,C with robot POIs {B} reports "A, C".
 */
fun patrolRouteProblem(route: List<CromsPatrolPoint>, robotPoiNames: Set<String>): String? = when {
    route.isEmpty() -> "patrol_route가 비어 있다"
    else -> route.map { it.poiId }.filterNot { it in robotPoiNames }.distinct().let {
        if (it.isEmpty()) null else "로봇 지도에 없는 POI: ${it.joinToString()}"
    }
}

/**
 * Two lookups: presetMissionId to a mode id through missionModes, then the first ModeData with
 * that id. A miss at either step gives null.
 */
fun modeOfPreset(
    presetMissionId: String?,
    missionModes: Map<String, String>,
    modeDataList: List<ModeData>
): ModeData? = presetMissionId?.let { missionModes[it] }?.let { modeId ->
    modeDataList.find { it.commonData.id == modeId }
}

/**
 * The running mission is matched first, so a mission recorded as RUNNING in the ledger that is
 * actually running gets CancelRunning rather than CancelLost.
 */
fun decideCancel(
    cancel: CromsCancel,
    runningMissionId: String?,
    ledger: Map<String, CromsMissionStatus>
): CancelDecision = when {
    cancel.cancelOf == runningMissionId -> CancelDecision.CancelRunning
    else -> when (val status = ledger[cancel.cancelOf]) {
        // A missionId that was never recorded cannot be cancelled and is reported as Unknown.
        null -> CancelDecision.Unknown
        CromsMissionStatus.ACCEPTED,
        CromsMissionStatus.RUNNING -> CancelDecision.CancelLost
        CromsMissionStatus.DONE,
        CromsMissionStatus.FAILED,
        CromsMissionStatus.CANCELED,
        CromsMissionStatus.UNKNOWN -> CancelDecision.Ended(status)
    }
}

// 관리자가 무기한 run(plannedEndAt=null)으로 연 세션에서만 충전 시 Rest 크롬스 미션을 취소한다.
fun shouldCancelOnAdminCharge(plannedEndAt: Instant?): Boolean = plannedEndAt == null

// plannedEndAt이 없는 세션에서만 종료 후 스케줄 크롬스로 복귀한다. shouldCancelOnAdminCharge와 같은 조건.
fun returnsToScheduleAfterEnd(plannedEndAt: Instant?): Boolean = plannedEndAt == null

// 관리자 run(User)이 도는 중 미션을 보류(hold)하는 조건.
// 스케줄이 멈추지 않았거나 plannedEndAt이 있으면 보류한다.
fun isMissionHeldByAdminRun(
    modeExecutionType: ModeExecutionType?,
    scheduleStopped: Boolean,
    plannedEndAt: Instant?
): Boolean = modeExecutionType == ModeExecutionType.User && (!scheduleStopped || plannedEndAt != null)

// Croms 순찰/promote 중 1회(repeatUntilEnd == false) 미션이면 순찰 1회 완료 시 미션을 끝낸다.
fun shouldFinishMissionAfterLap(modeExecutionType: ModeExecutionType, running: CromsRunningMission?): Boolean {
    if (modeExecutionType != ModeExecutionType.Croms) return false
    val current = running
        ?.takeIf { it.started && it.modeObserved }
        ?: return false // 시작되고 모드가 관측된 런만 센다
    // Promote counts as a patrol lap too, since it also walks a route.
    val isPatrol = current.modeData is ModeData.Patrol || current.modeData is ModeData.Promote
    // Only an explicit false finishes the mission after one lap.
    return isPatrol && current.mission.repeatUntilEnd == false
}

// 미션이 이미 끝난 회차와 같은 회차인지. finished가 null이면 false.
fun isOccurrenceFinished(
    mission: CromsMission,
    finished: CromsMissionOccurrence?
): Boolean = finished != null &&
    mission.scheduleId == finished.scheduleId &&
    mission.plannedEndAt == finished.plannedEndAt

// 미션의 회차 식별자. scheduleId나 plannedEndAt이 없으면 null.
fun occurrenceOf(mission: CromsMission): CromsMissionOccurrence? {
    return CromsMissionOccurrence(
        scheduleId = mission.scheduleId ?: return null,
        plannedEndAt = mission.plannedEndAt ?: return null
    )
}

// 미션 종료 예정 시각(plannedEndAt) 뒤의 유예 시간.
internal val MISSION_END_GRACE: java.time.Duration = java.time.Duration.ofMinutes(1)

// 미션 종료 시각(plannedEndAt)이 유예까지 지났는가. plannedEndAt이 없으면 만료로 보지 않음.
fun isMissionOver(plannedEndAt: Instant?, now: Instant): Boolean =
    plannedEndAt != null && !now.isBefore(plannedEndAt.plus(MISSION_END_GRACE))

// 아직 시작하지 않은 보유 미션이 지금 시작 가능하면 그 task의 ModeData, 아니면 null.
fun heldMissionModeOrNull(
    running: CromsRunningMission?,
    appControlState: AppControlSnapshot.State,
    missionModes: Map<String, String>,
    modeDataList: List<ModeData>,
    robotPoiNames: Set<String>,
    now: Instant
): ModeData? {
    // Because canSwitch and heldByAdminRun are fixed here, only expiry and app state can block a
    // held mission. Expiry includes the one-minute grace, so an end at 10:00 counts as over from
    // exactly 10:01.
    val held = running?.takeIf {
        !it.started && canStartMission(
            canSwitch = true,
            heldByAdminRun = false,
            missionOver = isMissionOver(it.mission.plannedEndAt, now),
            appControlState = appControlState
        )
    } ?: return null
    // The mode comes from the held task, so an invalid route or an unresolved preset still yields
    // null even when starting is allowed.
    return modeDataForTask(held.task, held.mission.presetMissionId, missionModes, modeDataList, robotPoiNames)
}

// 크롬스 미션을 지금 시작할 수 있는 조건: 전환 가능, 관리자 run 보류 아님, 만료 아님, 앱 RUNNING.
fun canStartMission(
    canSwitch: Boolean,
    heldByAdminRun: Boolean,
    missionOver: Boolean,
    appControlState: AppControlSnapshot.State
): Boolean =
    canSwitch && !heldByAdminRun && !missionOver && appControlState == AppControlSnapshot.State.RUNNING

// 미션 취소 뒤 Rest로 갈지(GoRest), 기다릴지(Wait), 정리할지(Clear) 결정한다.
fun restAfterCancelOf(
    hasRunning: Boolean,
    modeExecutionType: ModeExecutionType?,
    isRest: Boolean,
    canSwitch: Boolean
): RestAfterCancel = when {
    // The cases are checked in order, and each is reached only when every earlier one was false.
    // For example, no running mission, a Croms execution type, not resting and no switch possible
    // gives Wait.
    hasRunning -> RestAfterCancel.Clear
    modeExecutionType == null -> RestAfterCancel.Wait
    modeExecutionType == ModeExecutionType.User -> RestAfterCancel.Clear
    isRest -> RestAfterCancel.Clear
    canSwitch -> RestAfterCancel.GoRest
    else -> RestAfterCancel.Wait
}
