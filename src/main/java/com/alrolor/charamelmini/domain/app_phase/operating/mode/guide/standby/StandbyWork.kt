/*
 * Runs the guide mode's standby loop: for each standby entry in order, the robot navigates to the
 * entry's POI and shows its content, then moves to the next entry, wrapping to the first. An image
 * entry ends when its tick countdown runs out, and a video entry ends when a completion event
 * arrives. Progress is written as a StandbyWorkState through StandbyWorkStateWriter, and each
 * message is routed by the state read back from the current snapshot. Navigation and video are
 * driven by commands sent through MessageSender, and their results return as messages.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStateWriterEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeStopRequestState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.tickLooping
import com.alrolor.charamelmini.domain.app_phase.operating.user_check.UserCheckMessage
import com.alrolor.charamelmini.domain.service.robot.RobotService
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.video.VideoWorkCommand

class StandbyWork(
    private val appStore: AppStore,
    private val standbyWorkStateWriter: StandbyWorkStateWriter,
    private val messageSender: MessageSender,
    private val robotService: RobotService,
) : MessageReceiver {
    override fun onMessage(
        message: Message,
    ) {
        // Start is handled in any state, even when no standby state exists yet, because it is what
        // writes the first state.
        if (message is StandbyWorkCommand.Start) {
            start()
            return
        }

        // Any other message is ignored unless the app is operating in guide mode with a standby
        // state.
        val state = appStore.appSnapshotSf.value.standbyWorkStateOrNull() ?: return
        when (state) {
            is StandbyWorkState.Moving -> {
                onMovingStateMessage(
                    movingState = state,
                    message = message,
                )
            }

            is StandbyWorkState.ImageWaiting -> {
                onImageWaitingStateMessage(
                    imageWaitingState = state,
                    message = message,
                )
            }

            is StandbyWorkState.VideoPlaying -> {
                onVideoPlayingStateMessage(
                    videoPlayingState = state,
                    message = message,
                )
            }
        }
    }

    private fun onMovingStateMessage(
        movingState: StandbyWorkState.Moving,
        message: Message,
    ) {
        when (message) {
            is ModeStateWriterEvent.ModeStopStateChanged -> {
                // While moving, a stop request only halts navigation; the mode completes later,
                // when the navigation result arrives and onNavigationResultInMoving sees the
                // request.
                val stopRequestState = message.state
                if (stopRequestState is ModeStopRequestState.Requested) {
                    messageSender.send(
                        message = NavigationWorkCommand.Stop(
                            type = stopRequestState.stopType,
                        )
                    )
                }
            }

            is NavigationWorkEvent.Result -> {
                onNavigationResultInMoving(
                    movingState = movingState,
                    result = message.result,
                )
            }
        }
    }

    private fun onImageWaitingStateMessage(
        imageWaitingState: StandbyWorkState.ImageWaiting,
        message: Message,
    ) {
        when (message) {
            is ModeStateWriterEvent.ModeStopStateChanged -> {
                // No work is running while an image waits, so the mode completes at once.
                if (message.state is ModeStopRequestState.Requested) {
                    completeMode()
                }
            }

            // tick 마다 이미지 대기 시간 차감
            is AppControlWorkEvent.Tick -> onTickInImageWaiting(
                imageWaitingState = imageWaitingState
            )

            // STANDBY 동작 중 인터렉션 발생 시 대기 루프 종료
            is UserCheckMessage.UserInteraction,
            is GuideModeCommand.UserInteraction -> {
                // Only the Completed event is sent here; the standby state itself is not changed
                // by this class.
                messageSender.send(message = StandbyWorkEvent.Completed)
            }
        }
    }

    private fun onVideoPlayingStateMessage(
        videoPlayingState: StandbyWorkState.VideoPlaying,
        message: Message,
    ) {
        when (message) {
            is ModeStateWriterEvent.ModeStopStateChanged -> {
                if (message.state is ModeStopRequestState.Requested) {
                    // The stop command for the video is sent before the completion event.
                    messageSender.send(
                        message = VideoWorkCommand.Stop
                    )
                    completeMode()
                }
            }

            // 다음 standby 위치로 이동시킨다.
            is StandbyWorkEvent.VideoCompleted -> moveToNext(
                index = videoPlayingState.index
            )

            // STANDBY 동작 중 인터렉션 발생 시 대기 루프 종료
            is UserCheckMessage.UserInteraction,
            is GuideModeCommand.UserInteraction -> {
                messageSender.send(message = StandbyWorkEvent.Completed)
            }
        }
    }

    private fun onNavigationResultInMoving(
        movingState: StandbyWorkState.Moving,
        result: NavigationWorkResult,
    ) {
        // The stop request is checked before the result, so once a stop is requested, any
        // navigation result completes the mode instead of starting content.
        val modeStopState = appStore.appSnapshotSf.value.modeStateOrNull()?.stopRequestState
        if (modeStopState is ModeStopRequestState.Requested) {
            completeMode()
            return
        }

        // Arrived, already-arrived and cancelled results all start the content of the entry being
        // moved to; any other result leaves the state as Moving.
        when (result) {
            is NavigationWorkResult.AlreadyArrived,
            is NavigationWorkResult.Arrived,
            is NavigationWorkResult.Cancelled -> {
                val startedState = contentState(
                    index = movingState.index
                )

                standbyWorkStateWriter.updateStandbyState(
                    standbyState = startedState
                )
                onContentStart(
                    state = startedState
                )
            }
        }
    }

    private fun onTickInImageWaiting(
        imageWaitingState: StandbyWorkState.ImageWaiting,
    ) {
        // Each tick counts down by one, and the entry moves on at a count of 1 or below. With
        // waitingCount 3, the ticks go 3 to 2, then 2 to 1, then move on, so the entry shows for
        // three ticks; a count of 0 or 1 moves on at the first tick.
        if (imageWaitingState.waitingCount <= 1) {
            moveToNext(
                index = imageWaitingState.index
            )
        } else {
            // The slide steps with the same tick, wrapping over the entry's images.
            val image = mediaDataOrNull(index = imageWaitingState.index) as? StandbyMediaData.Image
            // When the entry's media is not an image, such as for a text-only screen, the slide is
            // carried over unchanged.
            standbyWorkStateWriter.updateStandbyState(
                standbyState = imageWaitingState.copy(
                    waitingCount = imageWaitingState.waitingCount - 1,
                    slide = image?.let { imageWaitingState.slide.tickLooping(it) } ?: imageWaitingState.slide,
                )
            )
        }
    }

    /**
     * Always begins at the first standby entry; if the mode data is not guide data or the list is
     * empty, nothing is written and no message is sent.
     */
    private fun start() {
        val modeData = appStore.appSnapshotSf.value.modeDataOrNull() as? ModeData.Guide ?: return
        val index = 0
        val standbyData = modeData.standbyDataList.firstOrNull() ?: return
        val poiData = standbyData.poiData
        // If the robot is already at the first entry's POI, content starts without navigating;
        // otherwise the state becomes Moving and navigation begins.
        if (robotService.isInPlace(poi = poiData.name)) {
            val startedState = contentState(
                index = index
            )
            standbyWorkStateWriter.updateStandbyState(
                standbyState = startedState
            )
            onContentStart(
                state = startedState
            )
        } else {
            standbyWorkStateWriter.updateStandbyState(
                standbyState = StandbyWorkState.Moving(
                    index = index,
                )
            )
            messageSender.send(
                message = NavigationWorkCommand.Start(
                    poi = poiData.name,
                )
            )
        }
    }

    /**
     * Looks up the entry by index in the latest mode data; a non-guide mode or an index out of
     * range gives null.
     */
    private fun mediaDataOrNull(
        index: Int,
    ): StandbyMediaData? {
        val modeData = appStore.appSnapshotSf.value.modeDataOrNull()
        if (modeData !is ModeData.Guide) return null

        val standbyData = modeData.standbyDataList.getOrNull(
            index = index
        ) ?: return null

        // A text-only screen has no media, so this returns null for it.
        return when (val screenData = standbyData.screenData) {
            is StandbyScreenData.FullMedia -> screenData.media
            is StandbyScreenData.TextTop -> screenData.media
            is StandbyScreenData.TextRight -> screenData.media
            is StandbyScreenData.Overlay -> screenData.media

            is StandbyScreenData.Text -> null
        }
    }

    /**
     * A position without media, such as a text-only screen, waits no ticks, so the loop goes on.
     */
    private fun contentState(
        index: Int,
    ): StandbyWorkState = mediaDataOrNull(
        index = index
    )?.let { mediaData ->
        when (mediaData) {
            is StandbyMediaData.Image -> {
                // The image duration in seconds becomes the tick countdown, so durationSec 5 gives
                // waitingCount 5, and the default slide is built from that same count.
                StandbyWorkState.ImageWaiting(
                    index = index,
                    waitingCount = mediaData.durationSec.toInt(),
                )
            }

            is StandbyMediaData.Video -> {
                // A video has no countdown; the entry ends when StandbyWorkEvent.VideoCompleted
                // arrives.
                StandbyWorkState.VideoPlaying(
                    index = index
                )
            }
        }
    } ?: StandbyWorkState.ImageWaiting(
        index = index,
        waitingCount = 0,
    )

    /**
     * Only a video needs a command to start, since image waiting is advanced by ticks.
     */
    private fun onContentStart(
        state: StandbyWorkState,
    ) {
        when (state) {
            is StandbyWorkState.Moving,
            is StandbyWorkState.ImageWaiting -> Unit

            is StandbyWorkState.VideoPlaying -> {
                // If the media at that index is no longer a video, no play command is sent.
                val media = mediaDataOrNull(index = state.index) as? StandbyMediaData.Video ?: return
                messageSender.send(
                    message = VideoWorkCommand.Play(
                        path = media.path,
                    )
                )
            }
        }
    }

    private fun completeMode() {
        messageSender.send(
            message = ModeEvent.Complete()
        )
    }

    /**
     * Sends a navigation start without checking the robot's position, unlike start; an
     * AlreadyArrived result is then handled like an arrival.
     */
    private fun moveToNext(
        index: Int,
    ) {
        val modeData = appStore.appSnapshotSf.value.modeDataOrNull() as? ModeData.Guide ?: return
        // The index wraps past the last entry: with three entries, index 2 gives (2 + 1) % 3 = 0,
        // so the loop returns to the first entry.
        val nextIndex = (index + 1) % modeData.standbyDataList.size
        val nextStandby = modeData.standbyDataList[nextIndex]
        standbyWorkStateWriter.updateStandbyState(
            standbyState = StandbyWorkState.Moving(
                index = nextIndex,
            )
        )
        messageSender.send(
            message = NavigationWorkCommand.Start(
                poi = nextStandby.poiData.name,
            )
        )
    }
}
