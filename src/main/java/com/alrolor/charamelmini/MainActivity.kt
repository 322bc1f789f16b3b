/*
 * Hosts the app's single Compose screen and turns user input into the messages the rest of the app
 * acts on. The activity sets the root content and, at the start of each touch gesture, tells both
 * the guide mode and the user check that someone is present. The top-level toMessage extensions
 * map the UI intents and events they name to a domain command, work event or AppUiCommand. Every
 * other case goes to the same-named mapper from that type's ui package, which is imported under an
 * alias so the else branches can call it.
 */
package com.alrolor.charamelmini

import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.app_control.AppControlWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeChangeSource
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckMessage
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupWorkCommand
import com.alrolor.charamelmini.domain.work.audio.AudioWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.robot_setting.RobotSettingWorkCommand
import com.alrolor.charamelmini.domain.work.video.VideoWorkEvent
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import com.alrolor.charamelmini.ui.body.BodyUiEvent
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.caption.CaptionUiIntent
import com.alrolor.charamelmini.ui.devel.DevelUiIntent
import com.alrolor.charamelmini.ui.admin.toMessage as toAdminUiMessage
import com.alrolor.charamelmini.ui.admin_popup.toMessage as toAdminPopupUiMessage
import com.alrolor.charamelmini.ui.body.toMessage as toBodyUiMessage
import com.alrolor.charamelmini.ui.caption.toMessage as toCaptionUiMessage
import com.alrolor.charamelmini.ui.compose.CharamelComposeProvider
import com.alrolor.charamelmini.ui.devel.toMessage as toDevelUiMessage
import com.alrolor.charamelmini.ui.popup.toMessage as toPopupUiMessage
import com.alrolor.charamelmini.ui.compose.ProvideButtonSound
import com.alrolor.charamelmini.ui.popup.PopupUiIntent

/**
 * The app's one screen: the root content of [MainActivityContent] under the
 * project's own Compose providers (fpx sizes and text style, button sounds).
 */
class MainActivity : ComponentActivity() {
    /**
     * This runs after MainApplication.onCreate has called AppProvider.initialize, because Android
     * creates the Application before any activity, so charamelCompose and rootContent are ready to
     * read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // As the outermost wrapper, it sets up its values for everything composed inside it,
            // including the button sound provider and the root content.
            CharamelComposeProvider(AppProvider.charamelCompose) {
                // rootContent is passed as the content that ProvideButtonSound wraps, so the whole
                // screen shares one button sound setup.
                ProvideButtonSound(MainActivityContent.rootContent)
            }
        }
    }

    /** Any touch on the screen, before the views handle it, is a user interaction. */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // actionMasked removes the pointer index bits, so only the first finger of a gesture
        // matches. Extra fingers arrive as ACTION_POINTER_DOWN, and moves and ups are skipped, so
        // one tap sends one pair of messages rather than one pair per event.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            AppProvider.messageSender.send(GuideModeCommand.UserInteraction)
            AppProvider.messageSender.send(UserCheckMessage.UserInteraction)
        }
        // The event is always passed on, so reporting the interaction never keeps buttons or
        // scrolling from getting the touch.
        return super.dispatchTouchEvent(ev)
    }
}

/**
 * The first mappers of each intent type. The view models send through the fuller ones beside
 * their intents in the ui packages, which also take every case these don't name.
 */
fun BodyUiIntent.toMessage(): Message = when (this) {
    is BodyUiIntent.RobotStartupRetry -> RobotStartupWorkCommand.Retry
    is BodyUiIntent.RobotStartupWait -> RobotStartupWorkCommand.Wait
    is BodyUiIntent.RobotStartupStart -> RobotStartupWorkCommand.Start

    is BodyUiIntent.DiagnoseMove -> DiagnoseModeCommand.Move
    is BodyUiIntent.DiagnoseMovie -> DiagnoseModeCommand.PlayVideo(path)
    is BodyUiIntent.DiagnoseMoveRetry -> NavigationWorkCommand.Retry
    is BodyUiIntent.DiagnoseMoveWait -> NavigationWorkCommand.Wait
    is BodyUiIntent.DiagnoseMoveCancel -> NavigationWorkCommand.Cancel
    is BodyUiIntent.DiagnoseMoveResultConfirm -> DiagnoseModeCommand.MoveResultConfirm
    is BodyUiIntent.MovieSelect -> DiagnoseModeCommand.PlayVideo(path)
    is BodyUiIntent.MoviePause -> DiagnoseModeCommand.PauseVideo
    is BodyUiIntent.MovieResume -> DiagnoseModeCommand.ResumeVideo
    is BodyUiIntent.MovieBack -> DiagnoseModeCommand.StopVideo

    is BodyUiIntent.ContentUpdateSuccess -> ModeWorkCommand.Start
    is BodyUiIntent.FacilityStart -> FacilityWorkCommand.Start(guideName)
    is BodyUiIntent.FacilitySelectCategory -> FacilityWorkCommand.SelectCategory(index)
    is BodyUiIntent.FacilitySelectFacility -> FacilityWorkCommand.SelectFacility(index)
    is BodyUiIntent.FacilityBack -> FacilityWorkCommand.Back
    is BodyUiIntent.FacilityGuide -> FacilityWorkCommand.Guide
    is BodyUiIntent.FacilityVoiceSearch -> FacilityWorkCommand.VoiceSearch
    is BodyUiIntent.FacilityEnd -> FacilityWorkCommand.End

    is BodyUiIntent.DocentStart -> DocentWorkCommand.Start(guideName)
    is BodyUiIntent.DocentBack -> DocentWorkCommand.Back
    is BodyUiIntent.DocentNext -> DocentWorkCommand.Next
    is BodyUiIntent.DocentSelect -> AppUiCommand.SelectDocent(index)
    is BodyUiIntent.DocentGuide -> DocentWorkCommand.Guide(index)
    is BodyUiIntent.DocentGuideAll -> DocentWorkCommand.GuideAll(DocentLocationOption.MoveToLocation)
    is BodyUiIntent.DocentEnd -> DocentWorkCommand.End

    is BodyUiIntent.NavigationPause -> NavigationWorkCommand.Pause
    is BodyUiIntent.NavigationRetry -> NavigationWorkCommand.Retry
    is BodyUiIntent.NavigationCancel -> NavigationWorkCommand.Cancel
    is BodyUiIntent.NavigationWait -> NavigationWorkCommand.Wait
    is BodyUiIntent.NavigationRestart -> NavigationWorkCommand.Restart
    else -> toBodyUiMessage()
}

/**
 * The diagnose and docent video completions both become the same VideoWorkEvent.Completed, so the
 * receiver cannot tell which screen played the video. Audio and standby completions each go to
 * their own work event.
 */
fun BodyUiEvent.toMessage(): Message = when (this) {
    is BodyUiEvent.AudioCompleted -> AudioWorkEvent.Completed

    is BodyUiEvent.StandbyVideoCompleted -> StandbyWorkEvent.VideoCompleted

    is BodyUiEvent.DiagnoseVideoCompleted -> VideoWorkEvent.Completed

    is BodyUiEvent.DocentVideoCompleted -> VideoWorkEvent.Completed
    else -> toBodyUiMessage()
}

/**
 * Back and Standby send the same GuideModeCommand.Standby. Home restarts through
 * ModeWorkCommand.Start, as BodyUiIntent.ContentUpdateSuccess and AdminUiIntent.StartGuideMode
 * also do.
 */
fun CaptionUiIntent.toMessage(): Message = when (this) {
    is CaptionUiIntent.Home -> ModeWorkCommand.Start
    is CaptionUiIntent.Back -> GuideModeCommand.Standby
    is CaptionUiIntent.Admin -> AppUiCommand.ToggleAdmin

    is CaptionUiIntent.Standby -> GuideModeCommand.Standby
    is CaptionUiIntent.Pause -> AppControlWorkCommand.Pause
    is CaptionUiIntent.Resume -> AppControlWorkCommand.Resume
    else -> toCaptionUiMessage()
}

/**
 * Accepting and rejecting the charge popup both just send HideChargeConfirm. FacilityVoiceSearch
 * maps to the same FacilityWorkCommand.VoiceSearch as the body intent of that name, so either
 * screen starts voice search the same way.
 */
fun PopupUiIntent.toMessage(): Message = when (this) {
    is PopupUiIntent.ModeSwitchAccepted -> ModeWorkCommand.ModeSwitchAccepted
    is PopupUiIntent.ModeSwitchRejected -> ModeWorkCommand.ModeSwitchRejected
    is PopupUiIntent.FacilityVoiceSearch -> FacilityWorkCommand.VoiceSearch
    is PopupUiIntent.FacilityVoiceSearchEnd -> FacilityWorkCommand.VoiceSearchEnd
    is PopupUiIntent.ChargeAccepted -> AppUiCommand.HideChargeConfirm
    is PopupUiIntent.ChargeRejected -> AppUiCommand.HideChargeConfirm
    else -> toPopupUiMessage()
}

/**
 * CtmTestRunTask here only hides the developer panel. SelectTab carries the chosen tab through
 * unchanged.
 */
fun DevelUiIntent.toMessage(): Message = when (this) {
    is DevelUiIntent.Show -> AppUiCommand.ShowDevel
    is DevelUiIntent.Hide -> AppUiCommand.HideDevel
    is DevelUiIntent.SelectTab -> AppUiCommand.SelectDevelTab(tab)

    is DevelUiIntent.CtmTestRunTask -> AppUiCommand.HideDevel
    else -> toDevelUiMessage()
}

/**
 * StartDiagnoseMode does not start diagnose mode directly: it sends a mode switch request with
 * source Remote and userConfirm set to true, while StartGuideMode sends ModeWorkCommand.Start.
 * SelectAppContentTab wraps its tab in AdminTab.AppContent so it reuses the SelectAdminTab command
 * that SelectTab sends. Each robot setting case copies its one value into the matching
 * RobotSettingWorkCommand, with no range check here.
 */
fun AdminUiIntent.toMessage(): Message = when (this) {
    is AdminUiIntent.Show -> AppUiCommand.ShowAdmin
    is AdminUiIntent.Hide -> AppUiCommand.HideAdmin
    is AdminUiIntent.SelectTab -> AppUiCommand.SelectAdminTab(tab)
    is AdminUiIntent.SelectAppContentTab -> AppUiCommand.SelectAdminTab(AdminTab.AppContent(tab))

    is AdminUiIntent.StartDiagnoseMode -> ModeWorkCommand.RequestModeSwitch(
        modeData = ModeData.Diagnose(
            commonData = ModeCommonData("")
        ),
        source = ModeChangeSource.Remote,
        userConfirm = true
    )
    is AdminUiIntent.StartGuideMode -> ModeWorkCommand.Start
    is AdminUiIntent.StartContentUpdate -> AppUiCommand.StartContentUpdate
    is AdminUiIntent.SetNavigationSpeed -> RobotSettingWorkCommand.SetNavigationSpeed(
        navigationSpeed
    )
    is AdminUiIntent.SetObstacleTimeoutSec -> RobotSettingWorkCommand.SetObstacleTimeoutSec(
        obstacleTimeoutSec
    )
    is AdminUiIntent.SetPatrolMonitorAngle -> RobotSettingWorkCommand.SetPatrolMonitorAngle(
        patrolMonitorAngle
    )
    is AdminUiIntent.SetGuideMonitorAngle -> RobotSettingWorkCommand.SetGuideMonitorAngle(
        guideMonitorAngle
    )
    is AdminUiIntent.SetForceChargeThreshold -> RobotSettingWorkCommand.SetForceChargeThreshold(
        forceChargeThreshold
    )
    is AdminUiIntent.SetForceChargeReleaseThreshold -> RobotSettingWorkCommand.SetForceChargeReleaseThreshold(
        forceChargeReleaseThreshold
    )

    // App Update
    is AdminUiIntent.AppUpdateDownload -> AppUiCommand.DownloadAppUpdate(info)
    is AdminUiIntent.AppUpdateInstall -> AppUiCommand.InstallAppUpdate
    else -> toAdminUiMessage()
}

/**
 * Each of the four admin popups has a Show and Hide pair mapped to the matching AppUiCommand. The
 * charge confirm hidden here is the same one that PopupUiIntent's ChargeAccepted and
 * ChargeRejected hide.
 */
fun AdminPopupUiIntent.toMessage(): Message = when (this) {
    is AdminPopupUiIntent.ShowCharge -> AppUiCommand.ShowChargeConfirm
    is AdminPopupUiIntent.HideCharge -> AppUiCommand.HideChargeConfirm

    is AdminPopupUiIntent.ShowPatrol -> AppUiCommand.ShowPatrolConfirm
    is AdminPopupUiIntent.HidePatrol -> AppUiCommand.HidePatrolConfirm

    is AdminPopupUiIntent.ShowGuide -> AppUiCommand.ShowGuideConfirm
    is AdminPopupUiIntent.HideGuide -> AppUiCommand.HideGuideConfirm

    is AdminPopupUiIntent.ShowOfflineSchedule -> AppUiCommand.ShowOfflineSchedule
    is AdminPopupUiIntent.HideOfflineSchedule -> AppUiCommand.HideOfflineSchedule
    else -> toAdminPopupUiMessage()
}
