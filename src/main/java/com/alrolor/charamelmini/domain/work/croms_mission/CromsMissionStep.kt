/*
 * Turns robot work messages and mode state into the step signals and content step contexts
 * reported for a CROMS mission. stepSignalsOf reads one message at a time and emits begin or end
 * signals for undock, move and charge steps. patrolWaitPoiOrNull names the POI the patrol is
 * photographing, and patrolCaptureEndStateOf matches a capture-finished event against that POI.
 * guideStepContext combines guide mode state with the guide's mode data into a context whose
 * content carries an identity, kind, label, key-value data and, for docent runs, progress from
 * docentProgress. The functions keep no state of their own, so no call order is needed.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLoopOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState
import com.alrolor.charamelmini.domain.service.robot.RobotServiceMessage
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommand
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkEvent
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkResult
import com.alrolor.charamelmini.domain.work.edge_service.EdgeCaptureResult
import com.alrolor.charamelmini.domain.work.edge_service.EdgeServiceEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.port.croms_port.CromsStepState
import com.alrolor.charamelmini.port.croms_port.CromsStepTarget
import com.alrolor.charamelmini.port.robot.RobotEvent

/**
 * Maps work messages to CROMS step begin and end signals.
 */
internal fun stepSignalsOf(message: Message): List<StepSignal> =
    when (message) {
        is NavigationWorkEvent.UndockStarted ->
            listOf(
                StepSignal.Begin(
                    kind = StepKind.UNDOCK,
                    target = CromsStepTarget(type = "POI", id = message.poi),
                ),
            )

        is RobotServiceMessage ->
            if (message.robotEvent is RobotEvent.UndockArrived) {
                // Only the UndockArrived robot event ends the undock step; every other robot
                // service message yields no signal.
                listOf(StepSignal.End(StepKind.UNDOCK, CromsStepState.DONE))
            } else {
                emptyList()
            }

        is NavigationWorkEvent.Started ->
            listOf(
                StepSignal.Begin(
                    kind = StepKind.MOVE,
                    target = CromsStepTarget(type = "POI", id = message.poi),
                ),
            )

        is NavigationWorkEvent.Result ->
            listOf(
                StepSignal.End(StepKind.UNDOCK, CromsStepState.SKIPPED),
                StepSignal.End(
                    StepKind.MOVE,
                    when (message.result) {
                        // Every navigation result also ends UNDOCK as SKIPPED, so an undock step
                        // still open when the movement finishes is closed. This when is used as a
                        // value and must be exhaustive, so a new result subtype will not compile
                        // until it is mapped here.
                        NavigationWorkResult.Arrived,
                        NavigationWorkResult.AlreadyArrived,
                        -> CromsStepState.DONE
                        is NavigationWorkResult.Cancelled -> CromsStepState.SKIPPED
                    },
                ),
            )

        is ChargeWorkCommand.Start ->
            listOf(StepSignal.Begin(StepKind.CHARGE, null))

        is ChargeWorkEvent.Result ->
            listOf(
                StepSignal.End(
                    StepKind.CHARGE,
                    when (message.result) {
                        // A completed charge is DONE and a cancelled one is SKIPPED; no other
                        // outcome is mapped.
                        ChargeWorkResult.Completed -> CromsStepState.DONE
                        ChargeWorkResult.Cancelled -> CromsStepState.SKIPPED
                    },
                ),
            )

        else -> emptyList()
    }

/**
 * End state of the photo-capture step once the capture for [waitPoi] finishes; null for
 * any other message.
 */
internal fun patrolCaptureEndStateOf(
    message: Message,
    waitPoi: String?,
): CromsStepState? {
    // Any message other than a finished capture returns null before the POI is compared.
    val captured = message as? EdgeServiceEvent.CaptureFinished ?: return null
    // A capture for a POI other than the awaited one returns null and leaves the step open.
    if (captured.poiId != waitPoi) return null
    // A failed capture still ends the step, as SKIPPED rather than DONE.
    return when (captured.result) {
        is EdgeCaptureResult.Completed -> CromsStepState.DONE
        is EdgeCaptureResult.Failed -> CromsStepState.SKIPPED
    }
}

/**
 * The POI whose photo the active patrol mode is waiting on, read from its `TakePhoto`
 * state and patrol route.
 */
internal fun patrolWaitPoiOrNull(
    modeTypeState: ModeTypeState?,
    modeData: ModeData?,
): String? {
    // Null state and non-patrol modes return null.
    val patrolState = (modeTypeState as? ModeTypeState.Patrol)?.patrolModeState ?: return null
    // Only the TakePhoto states of basic and AI patrol carry a waiting index; opening, charging
    // and closing return null.
    val waitIndex =
        when (patrolState) {
            is PatrolModeState.Basic ->
                (patrolState.basicPatrolState as? BasicPatrolState.TakePhoto)?.index
            is PatrolModeState.Ai ->
                (patrolState.aiPatrolState as? AiPatrolState.TakePhoto)?.index
            is PatrolModeState.Opening, PatrolModeState.Charging, is PatrolModeState.Closing -> null
        } ?: return null
    // The index is looked up in the patrol route, so non-patrol mode data or an index past the end
    // returns null; for example, index 3 on a three-POI route gives null.
    return (modeData as? ModeData.Patrol)?.poiDataList?.getOrNull(waitIndex)?.name
}

/**
 * The guide mode's live state mapped to its CROMS step context.
 */
internal fun guideStepContext(
    state: GuideModeState,
    modeData: ModeData.Guide,
): GuideStepContext =
    when (state) {
        // No step is active while opening or on standby.
        is GuideModeState.Opening, is GuideModeState.Standby -> GuideStepContext(inSession = false, content = null)

        // Home has no content of its own.
        GuideModeState.Home -> GuideStepContext(inSession = true, content = null)

        is GuideModeState.Docent -> {
            val docentState = state.docentState
            val groupIndex = docentState.selectedGroupIndex
            // The docent step is active but has no content until a group is selected.
            if (groupIndex == null) {
                GuideStepContext(inSession = true, content = null)
            } else {
                // Docent content is matched by guide name, and the first match wins when names
                // repeat.
                val docentData =
                    modeData.contentDataList
                        .filterIsInstance<GuideContentData.Docent>()
                        .firstOrNull { it.name == docentState.guideName }
                // A missing guide or an out-of-range group leaves groupData null, so the label and
                // data fall back to the guide name alone and progress is null.
                val groupData = docentData?.docentGroupDataList?.getOrNull(groupIndex)
                // The identity keeps the group index even when the group is missing; for example,
                // guide "Hall" with group 2 gives "docent:Hall:2".
                GuideStepContext(
                    inSession = true,
                    content =
                        GuideContentStep(
                            key = "docent:${docentState.guideName}:$groupIndex",
                            kind = DOCENT_STEP_KIND,
                            label = labelOf(docentState.guideName, groupData?.name),
                            data = contentData(docentState.guideName, GROUP_DATA_KEY, groupData?.name),
                            progress =
                                groupData?.let {
                                    docentProgress(
                                        phase = docentState.phaseState,
                                        loopOption = docentState.loopOption,
                                        docentCount = it.docentDataList.size,
                                    )
                                },
                        ),
                )
            }
        }

        is GuideModeState.Info -> contentOnly(INFO_STEP_KIND, state.infoState.guideName)

        is GuideModeState.Facility -> {
            val facilityState = state.facilityState
            // Category lookup follows the docent pattern but needs no selected index, so facility
            // content is always present, with the detail dropped when the category is missing.
            val categoryData =
                modeData.contentDataList
                    .filterIsInstance<GuideContentData.Facility>()
                    .firstOrNull { it.name == facilityState.guideName }
                    ?.facilityCategoryDataList
                    ?.getOrNull(facilityState.categoryIndex)
            GuideStepContext(
                inSession = true,
                content =
                    GuideContentStep(
                        key = "facility:${facilityState.guideName}:${facilityState.categoryIndex}",
                        kind = FACILITY_STEP_KIND,
                        label = labelOf(facilityState.guideName, categoryData?.name),
                        data = contentData(facilityState.guideName, CATEGORY_DATA_KEY, categoryData?.name),
                        progress = null,
                    ),
            )
        }

        is GuideModeState.Faq -> contentOnly(FAQ_STEP_KIND, state.faqState.guideName)

        is GuideModeState.Program -> contentOnly(PROGRAM_STEP_KIND, state.programState.guideName)

        is GuideModeState.Photo -> contentOnly(PHOTO_STEP_KIND, state.photoState.guideName)
    }

/**
 * Progress of a docent run as the share of this cycle's visits begun, clamped to
 * `0..1`. Null when the cycle has no visits.
 */
internal fun docentProgress(
    phase: DocentPhaseState,
    loopOption: DocentLoopOption,
    docentCount: Int,
): Double? {
    // One visit per cycle for Single, or every docent in the group for All.
    val total =
        when (loopOption) {
            is DocentLoopOption.Single -> 1
            DocentLoopOption.All -> docentCount
        }
    // An All cycle over an empty group returns null instead of dividing by zero.
    if (total <= 0) return null
    // This is the index of the last visit begun. While TTS is synthesizing or the robot is moving,
    // the playing visit has not begun yet, hence minus one; arrival, waiting and completion count
    // the current index. Group and List mean none has begun.
    val cycleBegun =
        when (phase) {
            is DocentPhaseState.Group, is DocentPhaseState.List -> null
            is DocentPhaseState.TtsSynthesizing -> phase.playingIndex - 1
            is DocentPhaseState.Moving -> phase.playingIndex - 1
            is DocentPhaseState.ImageArrived -> phase.playingIndex
            is DocentPhaseState.VideoArrived -> phase.playingIndex
            is DocentPhaseState.Waiting -> phase.playedIndex
            is DocentPhaseState.Completed -> phase.playingIndex
        }
    // With Single, the one visit counts as begun once the begun index reaches the chosen index.
    val begun =
        when (loopOption) {
            is DocentLoopOption.Single -> if (cycleBegun != null && cycleBegun >= loopOption.index) 1 else 0
            // With All, five docents and ImageArrived at playingIndex 2 give 3 begun, so progress
            // is 0.6; Moving toward index 0 gives -1 + 1 = 0, so progress is 0.0.
            DocentLoopOption.All -> if (cycleBegun == null) 0 else cycleBegun + 1
        }
    // Clamping keeps the ratio within 0..1 even when the index runs past the count.
    return begun.coerceIn(0, total) / total.toDouble()
}

/** A step identified by its content name alone. */
private fun contentOnly(
    kind: String,
    guideName: String,
): GuideStepContext =
    GuideStepContext(
        inSession = true,
        content =
            GuideContentStep(
                key = "$kind:$guideName",
                kind = kind,
                label = guideName,
                data = mapOf(CONTENT_DATA_KEY to guideName),
                progress = null,
            ),
    )

/**
 * The detail key is added only when the group or category name is known, so the content key is
 * always present.
 */
private fun contentData(
    guideName: String,
    detailKey: String,
    detail: String?,
): Map<String, String> =
    if (detail == null) {
        mapOf(CONTENT_DATA_KEY to guideName)
    } else {
        mapOf(CONTENT_DATA_KEY to guideName, detailKey to detail)
    }

/**
 * A known detail is joined with a middle dot; for example, "Hall" and "Ancient" give "Hall ·
 * Ancient".
 */
private fun labelOf(
    guideName: String,
    detail: String?,
): String = if (detail == null) guideName else "$guideName · $detail"

/**
 * Whether the movement step to a POI is reported; guide mode does not report it.
 */
internal fun reportsMoveStep(
    modeData: ModeData,
): Boolean = modeData !is ModeData.Guide

/**
 * Step kinds fill the kind field and, for content-only steps, also prefix the identity; docent and
 * facility identities use their own short prefixes.
 */
const val FACILITY_STEP_KIND = "x.alrolor.facility"

const val DOCENT_STEP_KIND = "x.alrolor.docent"

const val FAQ_STEP_KIND = "x.alrolor.faq"

const val PROGRAM_STEP_KIND = "x.alrolor.program"

const val PHOTO_STEP_KIND = "x.alrolor.photo"

const val INFO_STEP_KIND = "x.alrolor.info"

/**
 * Data keys for the content-step data map: the content name here, and group or category detail
 * below.
 */
const val CONTENT_DATA_KEY = "x.alrolor.content"

const val GROUP_DATA_KEY = "x.alrolor.group"

const val CATEGORY_DATA_KEY = "x.alrolor.category"

const val STEP_LIMIT = 500

/**
 * Returns the first content entry of type T whose name matches, or null.
 */
private inline fun <reified T : GuideContentData> ModeData.Guide.contentNamed(name: String): T? =
    contentDataList.filterIsInstance<T>().firstOrNull { it.name == name }
