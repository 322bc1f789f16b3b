/*
 * Runs the photo feature as a phase state machine with two flows: shooting (Menu, FrameSelect,
 * Shooting, PhotoSelect, Result) and posing with an image (Menu, ImageSelect, Pose, End), and
 * Result can also jump into ImageSelect. onMessage reads the current PhotoState from the app store
 * snapshot, sends the message to the handler for its phase, and each handler writes the next phase
 * through photoStateWriter. Speech and camera side effects happen in enter and exit, which receive
 * a phase state, and in applyShooting. Frame, pose image and speech data are looked up by
 * guideName from the current snapshot on every use rather than kept in fields.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

import android.util.Log
import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.PhotoFrame
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.service.camera.PhotoShotEvent
import com.alrolor.charamelmini.domain.service.camera.PhotoShotMessage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkEvent

/**
 * 사진 촬영/합성 기능의 진행 담당자입니다.
 */
class PhotoWork(
    private val appStore: AppStore,
    private val photoStateWriter: PhotoStateWriter,
    private val photoSession: PhotoSession,
    private val messageSender: MessageSender,
) : MessageReceiver, PhotoStateLifecycle {

    /**
     * Start is handled before the state lookup, so it works even when the snapshot holds no photo
     * state, and it replaces whatever phase was active.
     */
    override fun onMessage(message: Message) {
        if (message is PhotoWorkCommand.Start) {
            start(message.guideName)
            return
        }
        // With no photo state, every message is dropped; the one exception is a Tick, which ends
        // the session if it still holds files.
        val s = photoStateOrNull(appStore.appSnapshotSf.value) ?: run {
            if (message is AppControlWorkEvent.Tick && photoSession.hasFiles()) {
                photoSession.end()
            }
            return
        }
        // Every handler gets the same state s, so each update copies it and keeps its guideName.
        when (val p = s.phaseState) {
            is PhotoPhaseState.Menu -> onMenuMessage(s, message)
            is PhotoPhaseState.FrameSelect -> onFrameSelectMessage(s, p, message)
            is PhotoPhaseState.Shooting -> onShootingMessage(s, p, message)
            is PhotoPhaseState.PhotoSelect -> onPhotoSelectMessage(s, p, message)
            is PhotoPhaseState.Result -> onResultMessage(s, p, message)
            is PhotoPhaseState.ImageSelect -> onImageSelectMessage(s, p, message)
            is PhotoPhaseState.Pose -> onPoseMessage(s, p, message)
            is PhotoPhaseState.End -> onEndMessage(s, message)
        }
    }

    private fun onMenuMessage(state: PhotoState, message: Message) {
        when (message) {
            is PhotoWorkCommand.SelectShoot -> {
                // The shoot flow always begins at frame 0; an earlier frame choice is not kept.
                update(state, PhotoPhaseState.FrameSelect(frameIndex = 0))
            }

            is PhotoWorkCommand.SelectWith -> {
                // isPhotoWithAvailable is checked against the guide's pose image count; when it
                // returns false, the message is ignored and the phase stays Menu.
                if (isPhotoWithAvailable(poseImageCount = imageCount(state))) {
                    update(state, PhotoPhaseState.ImageSelect(imageIndex = 0))
                }
            }

            is GuideModeCommand.Back -> messageSender.send(GuideModeCommand.Home)
            else -> Unit
        }
    }

    private fun onFrameSelectMessage(
        state: PhotoState,
        phase: PhotoPhaseState.FrameSelect,
        message: Message
    ) {
        when (message) {
            is PhotoWorkCommand.Prev, is PhotoWorkCommand.Next -> {
                // delta turns Prev into -1 and Next into 1. The count comes from guide data and is
                // 0 when that data or its frame list is missing.
                update(
                    state,
                    phase.copy(
                        frameIndex = movePhotoIndex(
                            index = phase.frameIndex,
                            delta = delta(message),
                            count = frameCount(state)
                        )
                    )
                )
            }
            is PhotoWorkCommand.Shoot -> {
                // overridePage is true only when the guide data has its own ShootCapture page
                // speech.
                update(
                    state,
                    PhotoPhaseState.Shooting(
                        frameIndex = phase.frameIndex,
                        shooting = photoShootingStart(
                            isIntroOverridden = isIntroOverridden(state)
                        )
                    )
                )
            }
            is GuideModeCommand.Back -> update(
                state,
                PhotoPhaseState.Menu
            )
            else -> Unit
        }
    }

    private fun onShootingMessage(
        state: PhotoState,
        phase: PhotoPhaseState.Shooting,
        message: Message
    ) {
        // Shooting moves forward from three sources: the end of a speech, timer ticks and camera
        // results. Each produces a PhotoShootingNext that applyShooting carries out. Close and
        // Back return to FrameSelect with the same frame index.
        when (message) {
            is SpeakWorkEvent.Completed, is SpeakWorkEvent.Failed -> {
                val currentStep = phase.shooting.step
                // Speech end only matters during the Intro step. A Failed speech counts the same
                // as Completed, so a TTS error does not stall the intro.
                if (currentStep is PhotoShootingStep.Intro) {
                    applyShooting(
                        state = state,
                        phase = phase,
                        next = PhotoShootingNext.Speak(
                            shooting = phase.shooting.afterIntroSentence()
                        )
                    )
                }
            }
            is AppControlWorkEvent.Tick -> {
                // Every tick goes to tick, which decides whether to wait, speak, capture or
                // finish.
                applyShooting(
                    state = state,
                    phase = phase,
                    next = phase.shooting.tick()
                )
            }
            is PhotoShotMessage -> when (val event = message.event) {
                is PhotoShotEvent.Shot -> applyShooting(
                    state = state,
                    phase = phase,
                    next = phase.shooting.onCaptured(
                        photoPath = event.file.path
                    )
                )
                is PhotoShotEvent.Failed -> {
                    // The failure is logged with its throwable, and onCaptureFailed then decides
                    // the next step.
                    Log.w(TAG, "사진 촬영 실패", event.throwable)
                    applyShooting(
                        state = state,
                        phase = phase,
                        next = phase.shooting.onCaptureFailed()
                    )
                }
            }
            is PhotoWorkCommand.Close, is GuideModeCommand.Back -> update(
                state,
                PhotoPhaseState.FrameSelect(frameIndex = phase.frameIndex)
            )
            else -> Unit
        }
    }

    /**
     * Every branch stores the new shooting value or phase first and only then speaks, shoots or
     * sends a message, so the stored step is already current when the next event comes back.
     */
    private fun applyShooting(
        state: PhotoState,
        phase: PhotoPhaseState.Shooting,
        next: PhotoShootingNext
    ) {
        when (next) {
            is PhotoShootingNext.Wait -> {
                update(state, phase.copy(shooting = next.shooting))
            }
            is PhotoShootingNext.Speak -> {
                update(state, phase.copy(shooting = next.shooting))
                // A Speak result is spoken only when its step is Intro; otherwise it is just
                // stored like Wait.
                val currentStep = next.shooting.step
                if (currentStep is PhotoShootingStep.Intro) {
                    speakIntro(state, currentStep)
                }
            }
            is PhotoShootingNext.Capture -> {
                update(state, phase.copy(shooting = next.shooting))
                // The frame path is null when the index is out of range or the frame is not a
                // PhotoFrame.File, and it is passed to shoot unchanged.
                photoSession.shoot(framePathOrNull(state, phase.frameIndex))
            }
            is PhotoShootingNext.Done -> {
                // Done opens PhotoSelect on the first photo of the list that the shooting
                // produced.
                update(
                    state,
                    PhotoPhaseState.PhotoSelect(
                        frameIndex = phase.frameIndex,
                        photoPathList = next.photoPathList,
                        photoIndex = 0
                    )
                )
            }
            is PhotoShootingNext.NoPhoto -> {
                update(
                    state,
                    PhotoPhaseState.FrameSelect(frameIndex = phase.frameIndex)
                )
                // The failure notice is sent after the phase has already returned to FrameSelect.
                messageSender.send(SpeakWorkCommand.SpeakRes(R.string.photo_shooting_tts_failed))
            }
        }
    }

    private fun onPhotoSelectMessage(
        state: PhotoState,
        phase: PhotoPhaseState.PhotoSelect,
        message: Message
    ) {
        // Retake restarts shooting from photoShootingStart with the same frame and drops the
        // current photo list. Confirm carries the list and the chosen index into Result.
        when (message) {
            is PhotoWorkCommand.Prev, is PhotoWorkCommand.Next -> {
                // Here the count is the number of photos taken, not a value from guide data.
                update(
                    state,
                    phase.copy(
                        photoIndex = movePhotoIndex(
                            index = phase.photoIndex,
                            delta = delta(message),
                            count = phase.photoPathList.size
                        )
                    )
                )
            }
            is PhotoWorkCommand.Retake -> update(
                state,
                PhotoPhaseState.Shooting(
                    frameIndex = phase.frameIndex,
                    shooting = photoShootingStart(
                        isIntroOverridden = isIntroOverridden(state)
                    )
                )
            )
            is PhotoWorkCommand.Confirm -> update(
                state,
                PhotoPhaseState.Result(
                    frameIndex = phase.frameIndex,
                    photoPathList = phase.photoPathList,
                    photoIndex = phase.photoIndex
                )
            )
            is GuideModeCommand.Back -> update(
                state,
                PhotoPhaseState.FrameSelect(frameIndex = phase.frameIndex)
            )
            else -> Unit
        }
    }

    private fun onResultMessage(
        state: PhotoState,
        phase: PhotoPhaseState.Result,
        message: Message
    ) {
        // Back returns to PhotoSelect with the same list and index, so the taken photos are kept.
        // With uses the same isPhotoWithAvailable gate as the menu.
        when (message) {
            is PhotoWorkCommand.Retake -> update(
                state,
                PhotoPhaseState.Shooting(
                    frameIndex = phase.frameIndex,
                    shooting = photoShootingStart(
                        isIntroOverridden = isIntroOverridden(state)
                    )
                )
            )
            is PhotoWorkCommand.With -> {
                if (isPhotoWithAvailable(
                        poseImageCount = imageCount(state)
                    )
                ) {
                    update(state, PhotoPhaseState.ImageSelect(imageIndex = 0))
                }
            }
            is GuideModeCommand.Back -> update(
                state,
                PhotoPhaseState.PhotoSelect(
                    frameIndex = phase.frameIndex,
                    photoPathList = phase.photoPathList,
                    photoIndex = phase.photoIndex
                )
            )
            else -> Unit
        }
    }

    private fun onImageSelectMessage(
        state: PhotoState,
        phase: PhotoPhaseState.ImageSelect,
        message: Message
    ) {
        // Shoot starts Pose at elapsedSec 0 for the chosen image, and Back returns to Menu.
        when (message) {
            is PhotoWorkCommand.Prev, is PhotoWorkCommand.Next -> {
                update(
                    state,
                    phase.copy(
                        imageIndex = movePhotoIndex(
                            index = phase.imageIndex,
                            delta = delta(message),
                            count = imageCount(state)
                        )
                    )
                )
            }
            is PhotoWorkCommand.Shoot -> update(
                state,
                PhotoPhaseState.Pose(imageIndex = phase.imageIndex, elapsedSec = 0)
            )
            is GuideModeCommand.Back -> update(
                state,
                PhotoPhaseState.Menu
            )
            else -> Unit
        }
    }

    private fun onPoseMessage(
        state: PhotoState,
        phase: PhotoPhaseState.Pose,
        message: Message
    ) {
        when (message) {
            is AppControlWorkEvent.Tick -> {
                // A null from photoPoseTick ends posing and moves to End; any other value is
                // stored as the new elapsed seconds.
                val elapsedSec = photoPoseTick(elapsedSec = phase.elapsedSec)
                if (elapsedSec == null) {
                    update(state, PhotoPhaseState.End)
                } else {
                    update(state, phase.copy(elapsedSec = elapsedSec))
                }
            }
            is PhotoWorkCommand.Close, is GuideModeCommand.Back -> update(
                state,
                PhotoPhaseState.ImageSelect(imageIndex = phase.imageIndex)
            )
            else -> Unit
        }
    }

    /**
     * End ignores every message, Back included, except Another, which goes back to Menu.
     */
    private fun onEndMessage(state: PhotoState, message: Message) {
        if (message is PhotoWorkCommand.Another) {
            update(state, PhotoPhaseState.Menu)
        }
    }

    private fun start(guideName: String) {
        photoStateWriter.updatePhotoState(
            state =
                PhotoState(guideName = guideName, phaseState = PhotoPhaseState.Menu)
        )
    }

    /**
     * The state passed in is the one read when the message arrived, and only its phaseState is
     * replaced.
     */
    private fun update(
        state: PhotoState,
        phaseState: PhotoPhaseState
    ) {
        photoStateWriter.updatePhotoState(state.copy(phaseState = phaseState))
    }

    /**
     * Any message that is not Prev counts as +1; callers pass only Prev or Next.
     */
    private fun delta(message: Message): Int {
        return if (message is PhotoWorkCommand.Prev) -1 else 1
    }

    private fun frameCount(state: PhotoState): Int {
        return photoDataOrNull(
            snapshot = appStore.appSnapshotSf.value,
            guideName = state.guideName
        )?.frameList?.size ?: 0
    }

    /**
     * Returns 0 when guide data or its pose image list is missing.
     */
    private fun imageCount(state: PhotoState): Int {
        return photoDataOrNull(
            snapshot = appStore.appSnapshotSf.value,
            guideName = state.guideName
        )?.poseImagePathList?.size ?: 0
    }

    private fun framePathOrNull(state: PhotoState, frameIndex: Int): String? {
        val photo = photoDataOrNull(
            snapshot = appStore.appSnapshotSf.value,
            guideName = state.guideName
        )
        // getOrNull returns null for an out-of-range index instead of throwing.
        return (photo?.frameList?.getOrNull(frameIndex) as? PhotoFrame.File)?.path
    }

    private fun speakIntro(state: PhotoState, step: PhotoShootingStep.Intro) {
        // With exactly three sentences, index 0 speaks ready, 1 speaks count and any other index
        // speaks start. For any other sentence count, the ShootCapture page speech is spoken, or
        // its default resource when the data has none.
        if (step.sentenceCount == PHOTO_INTRO_SENTENCE_COUNT) {
            val res = when (step.sentenceIndex) {
                0 -> R.string.photo_shooting_tts_ready
                1 -> R.string.photo_shooting_tts_count
                else -> R.string.photo_shooting_tts_start
            }
            messageSender.send(SpeakWorkCommand.SpeakRes(res))
            return
        }
        speakPage(state, PhotoTtsPage.ShootCapture)
    }

    private fun isIntroOverridden(state: PhotoState): Boolean {
        return pageSpeechOrNull(state, PhotoTtsPage.ShootCapture) != null
    }

    /** 이 페이지의 멘트. 데이터에 없으면 null입니다. */
    private fun pageSpeechOrNull(state: PhotoState, page: PhotoTtsPage): Speech? {
        // Page speech is looked up in the guide's pageTts map by page.key.
        return photoDataOrNull(
            snapshot = appStore.appSnapshotSf.value,
            guideName = state.guideName
        )?.pageTts?.get(page.key)
    }

    private fun speakMenu(state: PhotoState) {
        val photo = photoDataOrNull(
            snapshot = appStore.appSnapshotSf.value,
            guideName = state.guideName
        )
        // The menu uses the guide's tts field, not pageTts, and falls back to the built-in
        // resource when that speech is missing or empty.
        val speech = photo?.tts
        if (speech != null && speech.isNotEmpty()) {
            messageSender.send(SpeakWorkCommand.Speak(speech))
        } else {
            messageSender.send(SpeakWorkCommand.SpeakRes(R.string.photo_menu_tts_message))
        }
    }

    /**
     * Speaks the prompt for the phase being entered; nothing happens when the snapshot has no
     * photo state.
     */
    override fun enter(state: PhotoPhaseState) {
        val st = photoStateOrNull(appStore.appSnapshotSf.value) ?: return
        when (state) {
            is PhotoPhaseState.Menu -> speakMenu(st)
            is PhotoPhaseState.FrameSelect -> speakPage(st, PhotoTtsPage.Shoot)
            is PhotoPhaseState.Shooting -> {
                // The camera session is started before the intro speech, and exit stops it when
                // Shooting is left.
                photoSession.startShooting()
                val currentStep = state.shooting.step
                if (currentStep is PhotoShootingStep.Intro) {
                    speakIntro(st, currentStep)
                }
            }
            is PhotoPhaseState.PhotoSelect -> speakPage(st, PhotoTtsPage.ShootSelect)
            is PhotoPhaseState.Result -> speakPage(st, PhotoTtsPage.ShootResult)
            is PhotoPhaseState.ImageSelect -> speakPage(st, PhotoTtsPage.With)
            is PhotoPhaseState.Pose -> speakPage(st, PhotoTtsPage.WithPose)
            is PhotoPhaseState.End -> speakPage(st, PhotoTtsPage.WithEnd)
        }
    }

    /** 데이터의 멘트를 쓰고, 없으면 기본값을 읽습니다. */
    private fun speakPage(state: PhotoState, page: PhotoTtsPage) {
        // Unlike speakMenu, this checks only for null, so an empty page speech is still sent.
        val speech = pageSpeechOrNull(state, page)
        if (speech != null) {
            messageSender.send(SpeakWorkCommand.Speak(speech))
        } else {
            messageSender.send(SpeakWorkCommand.SpeakRes(page.defaultRes))
        }
    }

    override fun exit(state: PhotoPhaseState) {
        // Shooting is the only phase that needs cleanup on exit.
        if (state is PhotoPhaseState.Shooting) {
            photoSession.stopShooting()
        }
    }

    /**
     * 로그 태그입니다.
     */
    private companion object {
        /**
         * Used to tag the warning logged when a capture fails.
         */
        const val TAG = "PhotoWork"
    }
}
