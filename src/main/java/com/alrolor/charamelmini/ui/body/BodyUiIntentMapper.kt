/*
 * Turns the body screen's user intents and playback notifications into the domain's Message
 * values, so the UI layer never builds work or mode commands itself. Each extension function is a
 * pure, stateless lookup: one input subtype yields one message, and any index, guide name or
 * request id it carries is passed on unchanged. Several UI subtypes share one target, so the
 * receiver sees what to do and not which screen asked. Both `when` blocks have no `else`, so
 * adding a new intent or event subtype will not compile until it gets a branch here.
 */
package com.alrolor.charamelmini.ui.body

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.UnknownMessage
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.diagnose.DiagnoseModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentLocationOption
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.FaqWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PhotoWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program.ProgramWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.AiPatrolCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.PromoteModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeCommand
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupWorkCommand
import com.alrolor.charamelmini.domain.work.audio.AudioWorkEvent
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.video.VideoWorkEvent

/**
 * Picks the target message by the intent's subtype. Zero-argument commands are singletons, and the
 * Start and Select commands copy the intent's `guideName`, `index`, `groupIndex` or
 * `categoryIndex` field as is. Some targets are shared on purpose: the image and video Pause,
 * Resume, Prev and Next buttons in docent produce the same DocentWorkCommand, and every volume
 * button goes to AppUiCommand, not the work. The Home buttons in facility, docent and photo all
 * send GuideModeCommand.Home. The docent Back buttons while viewing send EndRequest, not End.
 * NavigationTouch and NavigationResume map to TouchPause and TouchResume. Unknown becomes
 * UnknownMessage.
 */
fun BodyUiIntent.toMessage(): Message =
    when (this) {
        is BodyUiIntent.RobotStartupRetry -> RobotStartupWorkCommand.Retry
        is BodyUiIntent.RobotStartupWait -> RobotStartupWorkCommand.Wait
        is BodyUiIntent.RobotStartupRestart -> RobotStartupWorkCommand.Restart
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

        is BodyUiIntent.ContentUpdateRetry -> ContentUpdateWorkCommand.Retry
        is BodyUiIntent.ContentUpdateKeepCurrent -> ContentUpdateWorkCommand.KeepCurrent
        is BodyUiIntent.ContentUpdateSuccess -> ModeWorkCommand.Start

        is BodyUiIntent.RestWaitingStartCharge -> RestModeCommand.Charge

        is BodyUiIntent.FacilityStart -> FacilityWorkCommand.Start(guideName)
        is BodyUiIntent.FacilitySelectCategory -> FacilityWorkCommand.SelectCategory(index)
        is BodyUiIntent.FacilitySelectFacility -> FacilityWorkCommand.SelectFacility(index)
        is BodyUiIntent.FacilityBack -> FacilityWorkCommand.Back
        is BodyUiIntent.FacilityGuide -> FacilityWorkCommand.Guide
        is BodyUiIntent.FacilityImagePrev -> FacilityWorkCommand.PrevImage
        is BodyUiIntent.FacilityImageNext -> FacilityWorkCommand.NextImage
        is BodyUiIntent.FacilityVoiceSearch -> FacilityWorkCommand.VoiceSearch
        is BodyUiIntent.FacilityEnd -> FacilityWorkCommand.End
        is BodyUiIntent.FacilityArrivedOther -> FacilityWorkCommand.List
        is BodyUiIntent.FacilityArrivedHome -> GuideModeCommand.Home

        is BodyUiIntent.DocentStart -> DocentWorkCommand.Start(guideName)
        is BodyUiIntent.DocentGroupSelect -> DocentWorkCommand.SelectGroup(groupIndex)
        is BodyUiIntent.DocentBack -> DocentWorkCommand.Back
        is BodyUiIntent.DocentArrivedImagePrev -> DocentWorkCommand.Prev
        is BodyUiIntent.DocentArrivedImageBack -> DocentWorkCommand.EndRequest
        is BodyUiIntent.DocentArrivedImageNext -> DocentWorkCommand.Next
        is BodyUiIntent.DocentSelect -> DocentWorkCommand.Select(index)
        is BodyUiIntent.DocentListReadyGuide -> DocentWorkCommand.ReadyGuideSingle(index)
        is BodyUiIntent.DocentListReadyGuideAll -> DocentWorkCommand.ReadyGuideAll
        is BodyUiIntent.DocentArrivedEnd -> DocentWorkCommand.End
        is BodyUiIntent.DocentArrivedImageIncVol -> AppUiCommand.IncreaseVolume
        is BodyUiIntent.DocentArrivedImageDecVol -> AppUiCommand.DecreaseVolume
        is BodyUiIntent.DocentArrivedImagePause -> DocentWorkCommand.Pause
        is BodyUiIntent.DocentArrivedImageResume -> DocentWorkCommand.Resume
        is BodyUiIntent.DocentArrivedVideoPause -> DocentWorkCommand.Pause
        is BodyUiIntent.DocentArrivedVideoResume -> DocentWorkCommand.Resume
        is BodyUiIntent.DocentArrivedVideoPrev -> DocentWorkCommand.Prev
        is BodyUiIntent.DocentArrivedVideoNext -> DocentWorkCommand.Next
        is BodyUiIntent.DocentArrivedVideoBack -> DocentWorkCommand.EndRequest
        is BodyUiIntent.DocentArrivedVideoIncVol -> AppUiCommand.IncreaseVolume
        is BodyUiIntent.DocentArrivedVideoDecVol -> AppUiCommand.DecreaseVolume
        is BodyUiIntent.DocentArrivedWaitingNext -> DocentWorkCommand.Next
        is BodyUiIntent.DocentArrivedWaitingHome -> GuideModeCommand.Home
        is BodyUiIntent.DocentCompletedList -> DocentWorkCommand.Back
        is BodyUiIntent.DocentCompletedHome -> GuideModeCommand.Home
        is BodyUiIntent.DocentNext -> DocentWorkCommand.Next
        is BodyUiIntent.DocentGuide -> DocentWorkCommand.Guide(index)
        is BodyUiIntent.DocentGuideAll -> DocentWorkCommand.GuideAll(DocentLocationOption.MoveToLocation)
        is BodyUiIntent.DocentEnd -> DocentWorkCommand.End

        is BodyUiIntent.InfoStart -> InfoWorkCommand.Start(guideName)
        is BodyUiIntent.InfoSelectGroup -> InfoWorkCommand.SelectGroup(groupIndex)
        is BodyUiIntent.InfoBack -> InfoWorkCommand.Back

        is BodyUiIntent.ProgramStart -> ProgramWorkCommand.Start(guideName)

        is BodyUiIntent.FaqStart -> FaqWorkCommand.Start(guideName)
        is BodyUiIntent.FaqSelectCategory -> FaqWorkCommand.SelectCategory(categoryIndex)
        is BodyUiIntent.FaqSelectQuestion -> FaqWorkCommand.SelectQuestion(index)

        is BodyUiIntent.PhotoStart -> PhotoWorkCommand.Start(guideName)
        is BodyUiIntent.PhotoMenuShoot -> PhotoWorkCommand.SelectShoot
        is BodyUiIntent.PhotoMenuWith -> PhotoWorkCommand.SelectWith
        is BodyUiIntent.PhotoPrev -> PhotoWorkCommand.Prev
        is BodyUiIntent.PhotoNext -> PhotoWorkCommand.Next
        is BodyUiIntent.PhotoShoot -> PhotoWorkCommand.Shoot
        is BodyUiIntent.PhotoClose -> PhotoWorkCommand.Close
        is BodyUiIntent.PhotoRetake -> PhotoWorkCommand.Retake
        is BodyUiIntent.PhotoConfirm -> PhotoWorkCommand.Confirm
        is BodyUiIntent.PhotoWith -> PhotoWorkCommand.With
        is BodyUiIntent.PhotoAnother -> PhotoWorkCommand.Another
        is BodyUiIntent.PhotoHome -> GuideModeCommand.Home

        is BodyUiIntent.NavigationPause -> NavigationWorkCommand.Pause
        is BodyUiIntent.NavigationTouch -> NavigationWorkCommand.TouchPause
        is BodyUiIntent.NavigationRetry -> NavigationWorkCommand.Retry
        is BodyUiIntent.NavigationCancel -> NavigationWorkCommand.Cancel
        is BodyUiIntent.NavigationWait -> NavigationWorkCommand.Wait
        is BodyUiIntent.NavigationRestart -> NavigationWorkCommand.Restart
        is BodyUiIntent.NavigationNoticeCompleted -> NavigationWorkCommand.NoticeCompleted
        is BodyUiIntent.NavigationResume -> NavigationWorkCommand.TouchResume
        is BodyUiIntent.NavigationScheduleEnd -> AppUiCommand.RequestPatrolScheduleEnd

        is BodyUiIntent.AiPatrolStuckRetry -> AiPatrolCommand.StuckRetry

        is BodyUiIntent.ChargePause -> ChargeWorkCommand.Pause
        is BodyUiIntent.ChargeRetry -> ChargeWorkCommand.Retry
        is BodyUiIntent.ChargeCancel -> ChargeWorkCommand.Cancel
        is BodyUiIntent.ChargeWait -> ChargeWorkCommand.Wait
        is BodyUiIntent.ChargeRestart -> ChargeWorkCommand.Restart
        is BodyUiIntent.ChargeNoticeCompleted -> ChargeWorkCommand.NoticeCompleted

        is BodyUiIntent.PromotePlayingNext -> PromoteModeCommand.NextContent
        is BodyUiIntent.PromotePlayingPause -> PromoteModeCommand.PauseContent
        is BodyUiIntent.PromotePauseWait -> PromoteModeCommand.PauseWait
        is BodyUiIntent.PromotePauseResume -> PromoteModeCommand.PauseResume

        is BodyUiIntent.Unknown -> UnknownMessage
    }

/**
 * Maps UI-side completion and change notifications to messages, and copies any `index` or
 * `requestId` they carry unchanged. Standby and info video completions go to the events of their
 * own works. A docent video completion goes to the shared VideoWorkEvent.Completed, so it is not
 * marked as docent. A program detail index change becomes the command
 * ProgramWorkCommand.ContentsStart rather than an event, so each page change starts that page's
 * contents. AudioCompleted hands its `requestId` to SpeakWorkCommand.PlaybackCompleted, so the
 * receiver can tell which playback finished; without one it is the audio work's track that
 * ended (AudioWorkEvent.Completed). There is no Unknown branch here, so every event
 * subtype must map to a real message.
 */
fun BodyUiEvent.toMessage(): Message =
    when (this) {
        is BodyUiEvent.GuideStandbyVideoCompleted,
        is BodyUiEvent.StandbyVideoCompleted -> StandbyWorkEvent.VideoCompleted
        is BodyUiEvent.DiagnoseVideoCompleted -> VideoWorkEvent.Completed
        is BodyUiEvent.DocentVideoCompleted -> VideoWorkEvent.Completed
        is BodyUiEvent.InfoVideoCompleted -> InfoWorkEvent.VideoCompleted
        is BodyUiEvent.ProgramDetailIndexChanged -> ProgramWorkCommand.ContentsStart(index)
        is BodyUiEvent.AudioCompleted -> requestId?.let { SpeakWorkCommand.PlaybackCompleted(it) } ?: AudioWorkEvent.Completed
    }
