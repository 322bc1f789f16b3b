package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.data.mode.FacilityCategoryData
import com.alrolor.charamelmini.data.mode.FacilityData
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppControlSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentTtsState
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupState
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupState
import com.alrolor.charamelmini.domain.service.ctm.CtmServiceState
import com.alrolor.charamelmini.domain.service.robot.LifeState
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.domain.work.video.VideoWorkState
import com.alrolor.charamelmini.port.robot.RobotMap
import com.alrolor.charamelmini.ui.body.guide.docent.DocentDisplayState
import com.alrolor.charamelmini.ui.body.navigation.NavigationUiState

/**
 * Sealed, so every exhaustive `when` over these states stops compiling until a newly added variant
 * is handled there.
 */
sealed interface BodyUiState {
    // アプリ起動状態の可視化
    data class AppStartup(val versionText: String): BodyUiState

    data class RobotStartup(
        val versionText: String,
        val attempt: Int,
        val developerMode: Boolean,
    ): BodyUiState

    data class RobotStartupWaiting(
        val errorMsg: String,
    ): BodyUiState

    data class RobotStartupFailed(
        val attempt: Int,
        val errorMsg: String,
        val defaultAction: RobotStartupState.Action,
        val waitingCount: Int,
        val developerMode: Boolean,
    ): BodyUiState
    /**
     * lifeState, charging and robotMap may be null, so the view must also render the case with no
     * value; ctmServiceState and state never are.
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
    data object ContentUpdate: BodyUiState
    data object ContentLoading: BodyUiState
    data class ContentError(
        val errorMsg: String,
    ): BodyUiState

    data object Unknown: BodyUiState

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
     * Both videoState and appControlState may be null here, unlike DocentArrivedVideo, where
     * appControlState is always present.
     */
    data class GuideStandbyVideoPlaying(
        val modeData: ModeData.Guide,
        val standbyIndex: Int,
        val videoState: VideoWorkState?,
        val appControlState: AppControlSnapshot.State?,
    ): BodyUiState

    data class GuideStandbyImageWaiting(
        val modeData: ModeData.Guide,
        val standbyIndex: Int,
        val waitingCount: Int,
    ): BodyUiState

    data class DocentList(
        val docentDataList: List<DocentData>,
        val displayState: DocentDisplayState,
    ): BodyUiState

    data class DocentMoving(
        val index: Int,
        val navigationState: NavigationUiState,
    ): BodyUiState

    /**
     * docentData is narrowed to DocentData.Image, so image-only fields can be read without a cast.
     */
    data class DocentArrivedImage(
        val index: Int,
        val docentData: DocentData.Image,
        val docentTtsState: DocentTtsState?,
    ): BodyUiState

    /**
     * appControlState is non-null here, so this state can only be built once that snapshot state
     * exists.
     */
    data class DocentArrivedVideo(
        val index: Int,
        val docentData: DocentData.Video,
        val videoState: VideoWorkState?,
        val appControlState: AppControlSnapshot.State,
    ): BodyUiState

    data class FacilityList(
        val facilityCategoryDataList: List<FacilityCategoryData>,
        val categoryIndex: Int,
        val facilityDataList: List<FacilityData>,
    ): BodyUiState

    /**
     * descText may be null, so the detail view must handle a facility with no description;
     * FacilityArrived carries the same nullable field.
     */
    data class FacilityDetail(
        val index: Int,
        val name: String,
        val descText: String?,
    ): BodyUiState

    data class FacilityMoving(
        val index: Int,
        val navigationState: NavigationUiState,
    ): BodyUiState

    data class FacilityArrived(
        val index: Int,
        val name: String,
        val descText: String?,
        val waitingCount: Int,
    ): BodyUiState

    /**
     * As a data object this is a single instance, so equal checks and toString need no fields.
     */
    data object DiagnoseHome: BodyUiState

    data class DiagnoseMoving(
        val navigationState: NavigationUiState,
    ): BodyUiState

    data class DiagnoseMoveResult(
        val result: NavigationWorkResult,
    ): BodyUiState

    data class DiagnoseVideo(
        val path: String,
        val playbackState: VideoPlaybackState,
        val executionState: AppControlSnapshot.State,
    ): BodyUiState
}
