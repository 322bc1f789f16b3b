/*
 * Renders the robot app's body area from view-model state. Body collects two flows from BodyVm,
 * drives up to two audio players from the common state, and shows at most one screen composable
 * for the current BodyUiState. Data moves one way: state comes in from BodyVm, user actions go
 * back out through onUiIntent, and playback notifications such as audio completion go out through
 * onUiEvent. Body holds no state of its own, so the screen changes only when BodyVm emits a new
 * uiState; the matching branch then replaces the previous screen.
 */
package com.alrolor.charamelmini.ui.body

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alrolor.charamelmini.ui.body.app_phase.AppStartupView
import com.alrolor.charamelmini.ui.body.app_phase.ContentErrorView
import com.alrolor.charamelmini.ui.body.app_phase.ContentLoadingView
import com.alrolor.charamelmini.ui.body.app_phase.RobotStartupFailedView
import com.alrolor.charamelmini.ui.body.app_phase.RobotStartupView
import com.alrolor.charamelmini.ui.body.app_phase.RobotStartupWaitingView
import com.alrolor.charamelmini.ui.body.app_phase.ServiceStartupView
import com.alrolor.charamelmini.ui.body.common.AndroidAudio
import com.alrolor.charamelmini.ui.body.contents_update.ContentUpdateView
import com.alrolor.charamelmini.ui.body.diagnose.DiagnoseHomeView
import com.alrolor.charamelmini.ui.body.diagnose.DiagnoseMoveResultView
import com.alrolor.charamelmini.ui.body.diagnose.DiagnoseMovingView
import com.alrolor.charamelmini.ui.body.diagnose.DiagnoseVideoView
import com.alrolor.charamelmini.ui.body.guide.GuideHomeView
import com.alrolor.charamelmini.ui.body.guide.GuideOpeningView
import com.alrolor.charamelmini.ui.body.guide.docent.DocentArrivedImageView
import com.alrolor.charamelmini.ui.body.guide.docent.DocentArrivedVideoView
import com.alrolor.charamelmini.ui.body.guide.docent.DocentListView
import com.alrolor.charamelmini.ui.body.guide.docent.DocentMovingView
import com.alrolor.charamelmini.ui.body.guide.facility.FacilityArrivedView
import com.alrolor.charamelmini.ui.body.guide.facility.FacilityDetailView
import com.alrolor.charamelmini.ui.body.guide.facility.FacilityListView
import com.alrolor.charamelmini.ui.body.guide.facility.FacilityMovingView
import com.alrolor.charamelmini.ui.body.guide.standby.GuideStandbyImageWaitingView
import com.alrolor.charamelmini.ui.body.guide.standby.GuideStandbyMovingView
import com.alrolor.charamelmini.ui.body.guide.standby.GuideStandbyVideoPlayingView
import com.alrolor.charamelmini.ui.body.home.HomeView
import com.alrolor.charamelmini.ui.body.remote.RemoteRunView
import com.alrolor.charamelmini.domain.work.audio.AudioPlaybackState
import com.alrolor.charamelmini.domain.work.audio.AudioWorkState
import com.alrolor.charamelmini.ui.body.guide.docent.DocentArrivedWaitingView
import com.alrolor.charamelmini.ui.body.guide.docent.DocentCompletedView
import com.alrolor.charamelmini.ui.body.guide.docent.DocentGroupView
import com.alrolor.charamelmini.ui.body.guide.faq.FaqDetailView
import com.alrolor.charamelmini.ui.body.guide.faq.FaqListView
import com.alrolor.charamelmini.ui.body.guide.info.InfoDetailView
import com.alrolor.charamelmini.ui.body.guide.info.InfoListView
import com.alrolor.charamelmini.ui.body.guide.photo.PhotoEndView
import com.alrolor.charamelmini.ui.body.guide.photo.PhotoFrameSelectView
import com.alrolor.charamelmini.ui.body.guide.photo.PhotoImageSelectView
import com.alrolor.charamelmini.ui.body.guide.photo.PhotoMenuView
import com.alrolor.charamelmini.ui.body.guide.photo.PhotoPoseView
import com.alrolor.charamelmini.ui.body.guide.photo.PhotoResultView
import com.alrolor.charamelmini.ui.body.guide.photo.PhotoSelectView
import com.alrolor.charamelmini.ui.body.guide.photo.PhotoShootingView
import com.alrolor.charamelmini.ui.body.guide.program.ProgramDetailView
import com.alrolor.charamelmini.ui.body.navigation.NavigationStateView
import com.alrolor.charamelmini.ui.body.patrol.PatrolChargingView
import com.alrolor.charamelmini.ui.body.patrol.PatrolCompleteView
import com.alrolor.charamelmini.ui.body.patrol.PatrolOpeningView
import com.alrolor.charamelmini.ui.body.patrol.ai.AiPatrolMovingView
import com.alrolor.charamelmini.ui.body.patrol.ai.AiPatrolStuckView
import com.alrolor.charamelmini.ui.body.patrol.basic.BasicPatrolMovingView
import com.alrolor.charamelmini.ui.body.patrol.basic.BasicPatrolTakePhotoView
import com.alrolor.charamelmini.ui.body.promote.PromoteChargingView
import com.alrolor.charamelmini.ui.body.promote.PromoteClosingView
import com.alrolor.charamelmini.ui.body.promote.PromoteMovingPauseView
import com.alrolor.charamelmini.ui.body.promote.PromoteOpeningView
import com.alrolor.charamelmini.ui.body.promote.PromotePlayingView
import com.alrolor.charamelmini.ui.body.promote.PromoteStayPauseView
import com.alrolor.charamelmini.ui.body.promote.PromoteUndockingView
import com.alrolor.charamelmini.ui.body.rest.RestChargingView
import com.alrolor.charamelmini.ui.body.rest.RestOpeningView
import com.alrolor.charamelmini.ui.body.rest.RestWaitingView

/**
 * Composes the whole body for one BodyVm. Body never acts on intents or events itself; it hands
 * the callbacks to child views or wraps them in fixed intents, as the robot startup screens do
 * with RobotStartupRetry, RobotStartupWait and RobotStartupStart. The caller's modifier comes
 * before fillMaxSize, so caller padding or size limits apply first and fillMaxSize fills what
 * remains. The audio players are composed outside and before the Box, so they run even when the
 * current screen draws nothing.
 */
@Composable
fun Body(
    bodyVm: BodyVm,
    onUiIntent: (BodyUiIntent) -> Unit,
    onUiEvent: (BodyUiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // uiState picks the screen. collectAsStateWithLifecycle collects only while the lifecycle is
    // at least STARTED, and it reads the current value again when the lifecycle returns to that
    // state. The value can be null, and the when below renders null as an empty body.
    val uiState by bodyVm.uiState.collectAsStateWithLifecycle()
    // commonUiState carries what every screen shares: the main audio, the optional speech and
    // appControlState. Because the players read only this state, which screen is showing does not
    // decide whether they are composed. The speech player below exists only while speakState is
    // non-null. For example, a speech with paused true becomes an AudioWorkState with PAUSED, and
    // paused false gives PLAYING. When speakState turns null, that player leaves composition.
    val commonUiState by bodyVm.commonUiState.collectAsStateWithLifecycle()

    // The main player is composed on every pass, outside the screen switch, so a screen change
    // never disposes it. Its completion is sent as AudioCompleted with no argument, while the
    // speech player sends AudioCompleted with its requestId, so BodyVm can tell the two apart. For
    // example, a speech that ends sends AudioCompleted(speak.requestId), but the main track ending
    // sends AudioCompleted(). Both players get the same appControlState.
    AndroidAudio(
        audioState = commonUiState.audioState,
        appControlState = commonUiState.appControlState,
        onCompleted = { onUiEvent(BodyUiEvent.AudioCompleted()) }
    )
    // Speech from the speak work plays the same way; its end names the request it finished.
    commonUiState.speakState?.let { speak ->
        AndroidAudio(
            audioState = AudioWorkState(
                path = speak.path,
                playbackState = if (speak.paused) AudioPlaybackState.PAUSED else AudioPlaybackState.PLAYING,
            ),
            appControlState = commonUiState.appControlState,
            onCompleted = { onUiEvent(BodyUiEvent.AudioCompleted(speak.requestId)) }
        )
    }

    // The Box fills the space left by the caller's modifier and places the chosen screen at the
    // top-left. Only one branch of the when inside runs per composition, so the Box holds at most
    // one screen at a time. When the branch changes, Compose disposes the old screen and drops its
    // remembered state.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Binding uiState to a local val lets each branch use the smart-cast subtype. The branch
        // is picked by runtime type, so each BodyUiState subtype maps to exactly one view. Most
        // views get onUiIntent for user actions. Six also get onUiEvent for playback reports:
        // GuideStandbyVideoPlaying, DiagnoseVideo, DocentArrivedVideo, InfoDetail, ProgramDetail
        // and PromotePlaying. Home, DiagnoseHome, PhotoEnd and PromoteClosing are passed no state
        // object, and HomeView is passed no arguments. Unknown composes nothing, so the body stays
        // empty while the audio players keep running.
        when (val bodyUiState = uiState) {
            is BodyUiState.AppStartup -> AppStartupView(uiState = bodyUiState)
            is BodyUiState.RobotStartup -> RobotStartupView(uiState = bodyUiState)
            is BodyUiState.ServiceStartup -> ServiceStartupView(uiState = bodyUiState)
            is BodyUiState.RobotStartupFailed -> RobotStartupFailedView(
                uiState = bodyUiState,
                onRetry = { onUiIntent(BodyUiIntent.RobotStartupRetry) },
                onWait = { onUiIntent(BodyUiIntent.RobotStartupWait) }
            )
            is BodyUiState.RobotStartupWaiting -> RobotStartupWaitingView(
                uiState = bodyUiState,
                onRestart = {
                    onUiIntent(BodyUiIntent.RobotStartupStart)
                }
            )
            is BodyUiState.ContentLoading -> ContentLoadingView(uiState = bodyUiState)
            is BodyUiState.ContentError -> ContentErrorView(uiState = bodyUiState)
            is BodyUiState.ContentUpdate -> ContentUpdateView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.Home -> HomeView()
            is BodyUiState.DiagnoseHome -> DiagnoseHomeView(onUiIntent = onUiIntent)
            is BodyUiState.DiagnoseMoving -> DiagnoseMovingView(
                uiState = bodyUiState,
                onUiIntent = onUiIntent
            )
            is BodyUiState.DiagnoseMoveResult -> DiagnoseMoveResultView(
                uiState = bodyUiState,
                onUiIntent = onUiIntent
            )
            is BodyUiState.Unknown -> {}
            is BodyUiState.GuideOpening -> GuideOpeningView(
                uiState = bodyUiState,
                onUiIntent = onUiIntent
            )
            is BodyUiState.GuideStandbyMoving -> GuideStandbyMovingView(
                uiState = bodyUiState,
                onUiIntent = onUiIntent
            )
            is BodyUiState.GuideStandbyImageWaiting -> GuideStandbyImageWaitingView(
                uiState = bodyUiState,
                onUiIntent = onUiIntent
            )
            is BodyUiState.GuideStandbyVideoPlaying -> GuideStandbyVideoPlayingView(
                uiState = bodyUiState,
                onUiIntent = onUiIntent,
                onUiEvent = onUiEvent
            )
            is BodyUiState.GuideHome -> GuideHomeView(
                uiState = bodyUiState,
                onUiIntent = onUiIntent
            )
            is BodyUiState.DiagnoseVideo -> DiagnoseVideoView(
                uiState = bodyUiState,
                onUiIntent = onUiIntent,
                onUiEvent = onUiEvent
            )
            is BodyUiState.FacilityList -> FacilityListView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.FacilityDetail -> FacilityDetailView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.FacilityMoving -> FacilityMovingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.FacilityArrived -> FacilityArrivedView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.DocentList -> DocentListView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.DocentMoving -> DocentMovingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.DocentArrivedVideo -> DocentArrivedVideoView(uiState = bodyUiState, onUiIntent = onUiIntent, onUiEvent = onUiEvent)
            is BodyUiState.DocentArrivedImage -> DocentArrivedImageView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.RemoteRun -> RemoteRunView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.DocentGroup -> DocentGroupView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.DocentArrivedWaiting -> DocentArrivedWaitingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.DocentCompleted -> DocentCompletedView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.InfoList -> InfoListView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.InfoDetail -> InfoDetailView(uiState = bodyUiState, onUiIntent = onUiIntent, onUiEvent = onUiEvent)
            is BodyUiState.FaqList -> FaqListView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.FaqDetail -> FaqDetailView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.ProgramDetail -> ProgramDetailView(uiState = bodyUiState, onUiIntent = onUiIntent, onUiEvent = onUiEvent)
            is BodyUiState.PhotoMenu -> PhotoMenuView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PhotoFrameSelect -> PhotoFrameSelectView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PhotoShooting -> PhotoShootingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PhotoSelect -> PhotoSelectView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PhotoResult -> PhotoResultView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PhotoImageSelect -> PhotoImageSelectView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PhotoPose -> PhotoPoseView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PhotoEnd -> PhotoEndView(onUiIntent = onUiIntent)
            is BodyUiState.PatrolOpening -> PatrolOpeningView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PatrolCharging -> PatrolChargingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PatrolComplete -> PatrolCompleteView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.BasicPatrolMoving -> BasicPatrolMovingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.BasicPatrolTakePhoto -> BasicPatrolTakePhotoView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.AiPatrolMoving -> AiPatrolMovingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.AiPatrolStuck -> AiPatrolStuckView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PromoteOpening -> PromoteOpeningView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PromoteUndocking -> PromoteUndockingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PromotePlaying -> PromotePlayingView(uiState = bodyUiState, onUiIntent = onUiIntent, onUiEvent = onUiEvent)
            is BodyUiState.PromoteMovingPause -> PromoteMovingPauseView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PromoteStayPause -> PromoteStayPauseView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PromoteCharging -> PromoteChargingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.PromoteClosing -> PromoteClosingView(onUiIntent = onUiIntent)
            is BodyUiState.RestOpening -> RestOpeningView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.RestCharging -> RestChargingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            is BodyUiState.RestWaiting -> RestWaitingView(uiState = bodyUiState, onUiIntent = onUiIntent)
            // Test move has no screen of its own and shows the navigation screens.
            is BodyUiState.TestMoving -> NavigationStateView(uiState = bodyUiState.navigationUiState, onUiIntent = onUiIntent)
            // A null uiState composes no screen, for example before BodyVm has set one, but the
            // audio players above are still composed. A screen added to BodyUiState needs its own
            // branch here, or it will not appear.
            null -> {}
        }
    }
}
