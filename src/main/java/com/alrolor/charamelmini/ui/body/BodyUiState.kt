/*
 * Defines every UI state the body view can take, covering startup, content update, guide, docent,
 * facility, info, FAQ, photo, diagnose, patrol, promote, rest and test-move screens. Each variant
 * is an immutable value holding just the data its screen reads, often snapshots from the domain
 * and work layers such as NavigationUiState, VideoWorkSnapshot or AppControlSnapshot.State, plus
 * indexes and counters. Because the interface is sealed, a when expression over a BodyUiState can
 * be exhaustive without an else branch, and adding a variant breaks such whens until they handle
 * it. Data classes and data objects compare by value, so two states built with equal fields are
 * equal.
 */
package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.WaitingState
import com.alrolor.charamelmini.ui.body.charge.ChargeUiState
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.DocentGroupData
import com.alrolor.charamelmini.data.mode.FacilityCategoryData
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.FaqCategoryData
import com.alrolor.charamelmini.data.mode.FaqData
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.InfoData
import com.alrolor.charamelmini.data.mode.InfoGroupData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.PhotoFrame
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOptionSelectState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentTtsState
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupState
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupState
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceState
import com.alrolor.charamelmini.domain.service.robot.LifeState
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.speak.SpeakPlaybackState
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.domain.work.video.VideoWorkSnapshot
import com.alrolor.charamelmini.port.robot.RobotMap
import com.alrolor.charamelmini.ui.body.guide.docent.DocentDisplayState
import com.alrolor.charamelmini.ui.body.navigation.NavigationUiState

/**
 * Only the variants declared inside this interface in this module can implement it, which is what
 * makes exhaustive when checks over it possible.
 */
sealed interface BodyUiState {
    // アプリ起動状態の可視化
    data class AppStartup(val versionText: String): BodyUiState

    /**
     * attempt is kept separately from versionText, so a retry changes only this count and yields a
     * state unequal to the previous one.
     */
    data class RobotStartup(
        val versionText: String,
        val attempt: Int,
        val developerMode: Boolean,
    ): BodyUiState

    data class RobotStartupWaiting(
        val errorMsg: String,
    ): BodyUiState

    /**
     * Unlike RobotStartupWaiting, this keeps the attempt number, a default
     * RobotStartupState.Action and a waitingCount next to the message, so any change in the count
     * produces a new, unequal state.
     */
    data class RobotStartupFailed(
        val attempt: Int,
        val errorMsg: String,
        val defaultAction: RobotStartupState.Action,
        val waitingCount: Int,
        val developerMode: Boolean,
    ): BodyUiState
    /**
     * lifeState, charging and robotMap are nullable while state, ctmServiceState, versionText and
     * developerMode are required, so a consumer must handle a missing robot value without treating
     * it as false or empty.
     */
    data class ServiceStartup(
        val state: ServiceStartupState,
        val lifeState: LifeState?,
        val charging: Boolean?,
        val robotMap: RobotMap?,
        val ctmServiceState: CtmServiceState,
        val versionText: String,
        val developerMode: Boolean,
    ): BodyUiState

    // 待機状態の可視化
    data object Home: BodyUiState

    // コンテンツ更新状態の可視化
    data class ContentUpdate(val contentsUpdateState: ContentUpdateState? = null): BodyUiState
    /**
     * A data object is a single instance with a readable toString and type-based equality, so
     * repeated emissions of it are equal.
     */
    data object ContentLoading: BodyUiState
    data class ContentError(
        val errorMsg: String,
    ): BodyUiState

    data object Unknown: BodyUiState

    /**
     * isOpening and navigating are independent flags, each paired with its own seconds value, so
     * nothing here stops both from being true at once.
     */
    data class RemoteRun(
        val isOpening: Boolean,
        val openingWaitSec: Int,
        val navigating: Boolean,
        val completeWaitingSec: Int,
    ): BodyUiState

    data class GuideHome(
        val guideContentDataList: List<GuideContentData>
    ): BodyUiState

    data class GuideOpening(
        val waitingSec: Int,
    ): BodyUiState
    data class GuideStandbyMoving(
        val modeData: ModeData.Guide,
        val navigationState: NavigationUiState,
    ): BodyUiState

    /**
     * videoState and appControlState may be null while playCount defaults to 0, so a fresh
     * instance can be built before any playback has been reported.
     */
    data class GuideStandbyVideoPlaying(
        val modeData: ModeData.Guide,
        val standbyIndex: Int,
        val videoState: VideoWorkSnapshot?,
        val appControlState: AppControlSnapshot.State?,
        val playCount: Int = 0,
    ): BodyUiState

    /**
     * imageIndex defaults to 0 and appControlState to null, so callers only need the mode, standby
     * index and waiting count to start this state.
     */
    data class GuideStandbyImageWaiting(
        val modeData: ModeData.Guide,
        val standbyIndex: Int,
        val waitingCount: Int,
        val imageIndex: Int = 0,
        val appControlState: AppControlSnapshot.State? = null,
    ): BodyUiState

    /**
     * A null selectedGroupIndex is a distinct value from any index, so code reading it must check
     * for null before using it with the list.
     */
    data class DocentGroup(
        val docentGroupDataList: List<DocentGroupData>,
        val selectedGroupIndex: Int?,
    ): BodyUiState

    /**
     * Only docentDataList is required; the display state, group name, pending selection and
     * location option state all have defaults.
     */
    data class DocentList(
        val docentDataList: List<DocentData>,
        val displayState: DocentDisplayState = DocentDisplayState(),
        val groupName: String = "",
        val waitSelectedIndex: Int? = null,
        val locationOptionSelectState: DocentLocationOptionSelectState? = null,
    ): BodyUiState

    /**
     * navigationState is null until the navigation work reports a state; destName is null when the
     * index is outside the group's list.
     */
    data class DocentMoving(
        val index: Int,
        val navigationState: NavigationUiState?,
        val destName: String? = null,
    ): BodyUiState

    /**
     * The TTS fields default to not-yet-started values, with ttsState STOPPED and ttsFailed false,
     * and both navigation flags default to false, so prev and next stay off unless the builder
     * sets them.
     */
    data class DocentArrivedImage(
        val index: Int,
        val docentData: DocentData.Image,
        val docentTtsState: DocentTtsState? = null,
        val ttsFilePath: String? = null,
        val ttsFailed: Boolean = false,
        val audioVolume: Int = 0,
        val ttsState: SpeakPlaybackState = SpeakPlaybackState.STOPPED,
        val canGoPrevDocent: Boolean = false,
        val canGoNextDocent: Boolean = false,
    ): BodyUiState

    /**
     * appControlState is required here, unlike in GuideStandbyVideoPlaying, and isTtsCompleted
     * defaults to true, so a state built without that flag counts the speech as finished.
     */
    data class DocentArrivedVideo(
        val index: Int,
        val docentData: DocentData.Video,
        val videoState: VideoWorkSnapshot?,
        val appControlState: AppControlSnapshot.State,
        val audioVolume: Int = 0,
        val isTtsCompleted: Boolean = true,
        val canGoPrevDocent: Boolean = false,
        val canGoNextDocent: Boolean = false,
    ): BodyUiState

    /**
     * The countdown texts are already formatted as m:ss; a null one is not shown.
     */
    data class DocentArrivedWaiting(
        val playedIndex: Int,
        val playedData: DocentData,
        val nextDocentName: String,
        val nextCountdown: String?,
        val standbyCountdown: String?,
    ): BodyUiState

    /**
     * Holds the docent both as an index and as its DocentData, so the screen needs no list lookup.
     */
    data class DocentCompleted(
        val playingIndex: Int,
        val playingData: DocentData,
    ): BodyUiState

    /**
     * Carries the whole category list together with the facility list and the selected category
     * index, so switching categories replaces the entire state.
     */
    data class FacilityList(
        val facilityCategoryDataList: List<FacilityCategoryData>,
        val categoryIndex: Int,
        val facilityDataList: List<FacilityData>,
    ): BodyUiState

    /**
     * initialPage defaults to 0 and facilityDataList to an empty list, so the required fields
     * alone describe a single facility.
     */
    data class FacilityDetail(
        val index: Int,
        val name: String,
        val descText: String?,
        val initialPage: Int = 0,
        val facilityDataList: List<FacilityData> = emptyList(),
    ): BodyUiState

    data class FacilityMoving(
        val index: Int,
        val navigationState: NavigationUiState,
    ): BodyUiState

    /**
     * Repeats name and descText from the detail state instead of referring to it, so this state
     * can be shown on its own with only its waitingCount added.
     */
    data class FacilityArrived(
        val index: Int,
        val name: String,
        val descText: String?,
        val waitingCount: Int,
    ): BodyUiState

    data class InfoList(
        val infoGroupDataList: List<InfoGroupData>,
    ): BodyUiState

    /**
     * appControlState may be null while imageIndex is required.
     */
    data class InfoDetail(
        val groupIndex: Int,
        val index: Int,
        val infoData: InfoData,
        val appControlState: AppControlSnapshot.State?,
        val imageIndex: Int,
    ): BodyUiState

    /**
     * categoryIndex 0 is the all-categories tab; faqDataList holds the items of the selected tab.
     */
    data class FaqList(
        val faqCategoryDataList: List<FaqCategoryData>,
        val categoryIndex: Int,
        val faqDataList: List<FaqData>,
    ): BodyUiState

    data class FaqDetail(
        val faqData: FaqData,
    ): BodyUiState

    data class ProgramDetail(
        val programContentData: GuideContentData.Program,
    ): BodyUiState

    data class PhotoMenu(
        val isWithVisible: Boolean,
    ): BodyUiState

    /**
     * frameIndex is an Int position, and nothing here checks it against the size of frameList.
     */
    data class PhotoFrameSelect(
        val frameList: List<PhotoFrame>,
        val frameIndex: Int,
    ): BodyUiState

    /**
     * framePath is null for the no-frame choice; countdown is null outside the countdown step.
     */
    data class PhotoShooting(
        val framePath: String?,
        val shotNumber: Int,
        val shotCount: Int,
        val countdown: Int?,
        val isCapturing: Boolean,
        val captionRes: Int,
    ): BodyUiState

    /**
     * Like PhotoFrameSelect, this pairs a list with one index and leaves the bounds check to
     * whoever builds or reads it.
     */
    data class PhotoSelect(
        val photoPathList: List<String>,
        val photoIndex: Int,
    ): BodyUiState

    data class PhotoResult(
        val photoPath: String,
        val isWithVisible: Boolean,
    ): BodyUiState

    data class PhotoImageSelect(
        val imagePathList: List<String>,
        val imageIndex: Int,
    ): BodyUiState

    /**
     * imagePath may be null, and progress is a Float whose range is not enforced here.
     */
    data class PhotoPose(
        val imagePath: String?,
        val progress: Float,
        val captionVisible: Boolean,
    ): BodyUiState

    data object PhotoEnd: BodyUiState

    data object DiagnoseHome: BodyUiState

    data class DiagnoseMoving(
        val navigationState: NavigationUiState,
    ): BodyUiState

    data class DiagnoseMoveResult(
        val result: NavigationWorkResult,
    ): BodyUiState

    /**
     * Both playback and execution state are required here, so this state exists only once both are
     * known.
     */
    data class DiagnoseVideo(
        val path: String,
        val playbackState: VideoPlaybackState,
        val executionState: AppControlSnapshot.State,
    ): BodyUiState

    // 순찰 (patrol)
    data class PatrolOpening(val waitingSec: Int): BodyUiState
    /**
     * A null chargeUiState is allowed, so the charging screen can be entered before charge data
     * arrives.
     */
    data class PatrolCharging(val chargeUiState: ChargeUiState?): BodyUiState
    data class PatrolComplete(val waitingSec: Int): BodyUiState
    /**
     * BasicPatrolMoving and AiPatrolMoving have the same fields but are separate types, so a when
     * can tell the two patrol kinds apart.
     */
    data class BasicPatrolMoving(
        val index: Int,
        val navigationUiState: NavigationUiState?,
    ): BodyUiState
    data class BasicPatrolTakePhoto(
        val index: Int,
        val waitingSec: Int,
    ): BodyUiState
    data class AiPatrolMoving(
        val index: Int,
        val navigationUiState: NavigationUiState?,
    ): BodyUiState
    /**
     * Carries only developerMode, so two stuck states are equal whenever that flag matches.
     */
    data class AiPatrolStuck(val developerMode: Boolean): BodyUiState

    // 홍보 (promote)
    data class PromoteOpening(val waitingSec: Int): BodyUiState
    data class PromoteUndocking(val navigationUiState: NavigationUiState?): BodyUiState
    /**
     * appControlState is required and imageIndex has no default, unlike the guide standby image
     * state.
     */
    data class PromotePlaying(
        val standbyIndex: Int,
        val screenData: StandbyScreenData,
        val appControlState: AppControlSnapshot.State,
        val imageIndex: Int,
    ): BodyUiState
    data class PromoteMovingPause(
        val standbyIndex: Int,
        val navigationUiState: NavigationUiState?,
    ): BodyUiState
    /**
     * remainingSec is the only field, so each tick with a new value gives an unequal state.
     */
    data class PromoteStayPause(val remainingSec: Int): BodyUiState
    data class PromoteCharging(val chargeUiState: ChargeUiState?): BodyUiState
    data class PromoteClosing(val waitingSec: Int): BodyUiState

    // 휴식 / 저전력 (rest, low power)
    data class RestOpening(
        val waitingSec: Int,
        val titleRes: Int,
        val messageRes: Int,
        val nextScheduleText: String? = null,
    ): BodyUiState
    data class RestCharging(
        val chargeUiState: ChargeUiState?,
        val nextScheduleText: String? = null,
    ): BodyUiState
    /**
     * Pairs a WaitingState from the rest mode domain with an Int title, while nextScheduleText
     * defaults to null.
     */
    data class RestWaiting(
        val waitingState: WaitingState,
        val titleRes: Int,
        val nextScheduleText: String? = null,
    ): BodyUiState

    // 테스트 이동 (test move)
    data class TestMoving(val navigationUiState: NavigationUiState?): BodyUiState
}
