/*
 * Decides from the live mode state whether a schedule may take over now, and maps how a mode was
 * started to what happens when an admin ends it. The public check dispatches on the mode type.
 * Private extensions then judge each type's inner phase and allow a switch only in the listed
 * phases. Every when lists all subtypes without an else, so a new state fails to compile until it
 * is classified here.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeState

/**
 * Rest always allows a switch. LowPower, Unknown, TestMove, Diagnose and Remote never do. Guide, Patrol and Promote
 * defer to their inner state.
 */
fun ModeSnapshot.canSwitchSchedule(): Boolean = when (val typeState = modeTypeState) {
    is ModeTypeState.Guide -> typeState.guideModeSnapshot.guideModeState.canSwitchSchedule()
    is ModeTypeState.Patrol -> typeState.patrolModeState.canSwitchSchedule()
    is ModeTypeState.Promote -> typeState.promoteModeSnapshot.promoteModeState.canSwitchSchedule()
    is ModeTypeState.Rest -> true
    is ModeTypeState.LowPower -> false
    is ModeTypeState.Unknown -> false
    is ModeTypeState.TestMove -> false
    is ModeTypeState.Diagnose -> false
    is ModeTypeState.Remote -> false
}

/**
 * True only when the user started the mode and that mode is Rest. A null execution type, a null
 * mode or any other mode gives false.
 */
fun isScheduleStopped(modeExecutionType: ModeExecutionType?, modeData: ModeData?): Boolean =
    modeExecutionType == ModeExecutionType.User && modeData is ModeData.Rest
/**
 * A null execution type is handled the same as User. Example: a mode started by Croms yields
 * RestForNextMission, and one started by Schedule yields StopSchedule.
 */
fun adminEndNextOf(modeExecutionType: ModeExecutionType?): AdminEndNext = when (modeExecutionType) {
    null, ModeExecutionType.User -> AdminEndNext.ReturnToSchedule
    ModeExecutionType.Croms -> AdminEndNext.RestForNextMission
    ModeExecutionType.Schedule -> AdminEndNext.StopSchedule
}

/**
 * Docent allows a switch only once completed, and Facility only once arrived. Standby allows it
 * only while waiting on an image or playing a video. Every other guide screen blocks a switch.
 */
private fun GuideModeState.canSwitchSchedule(): Boolean = when (this) {
    is GuideModeState.Docent ->
        docentState.phaseState is DocentPhaseState.Completed
    is GuideModeState.Facility ->
        facilityState.phaseState is FacilityPhaseState.Arrived
    is GuideModeState.Opening, is GuideModeState.Home,
    is GuideModeState.Info, is GuideModeState.Faq,
    is GuideModeState.Program, is GuideModeState.Photo -> false
    is GuideModeState.Standby ->
        standbyWorkState is StandbyWorkState.ImageWaiting ||
            standbyWorkState is StandbyWorkState.VideoPlaying
}

/**
 * Basic patrol allows a switch only while taking a photo. AI patrol also allows it while stuck or
 * waiting for a lap. Opening, charging and closing never do.
 */
private fun PatrolModeState.canSwitchSchedule(): Boolean = when (this) {
    is PatrolModeState.Basic -> basicPatrolState is BasicPatrolState.TakePhoto
    is PatrolModeState.Ai ->
        aiPatrolState is AiPatrolState.TakePhoto ||
            aiPatrolState is AiPatrolState.Stuck ||
            aiPatrolState is AiPatrolState.LapWait
    is PatrolModeState.Opening, is PatrolModeState.Charging, is PatrolModeState.Closing -> false
}

/**
 * Only Stay allows a switch. Paused stays, moving, charging, opening and closing all block it.
 */
private fun PromoteModeState.canSwitchSchedule(): Boolean = when (this) {
    is PromoteModeState.Stay -> true
    is PromoteModeState.Opening,
    is PromoteModeState.Moving,
    is PromoteModeState.MovingPause,
    is PromoteModeState.StayPause,
    is PromoteModeState.Charging,
    is PromoteModeState.Closing -> false
}
