/*
 * Turns a guide's photo-mode state and the app snapshot into the one BodyUiState the body screen
 * draws. It first finds the guide's photo data by guide name, then switches on the current photo
 * phase. Frame and pose image lists come from that photo data, while indices, captured paths and
 * timing come from the phase. The function keeps no state of its own, so each call rebuilds the UI
 * state from its inputs.
 */
package com.alrolor.charamelmini.ui.body.guide.photo

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.PhotoFrame
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PHOTO_INTRO_SENTENCE_COUNT
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PHOTO_POSE_SEC
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PHOTO_SHOT_COUNT
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PhotoPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PhotoShootingStep
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.isPhotoPoseCaptionVisible
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.isPhotoWithAvailable
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.photoDataOrNull
import com.alrolor.charamelmini.ui.body.BodyUiState

/**
 * 사진 촬영 모드 UI 상태 매퍼
 */
fun toPhotoUiState(state: GuideModeState.Photo, appSnapshot: AppSnapshot): BodyUiState {
    // When the snapshot has no photo data for this guide name, every phase maps to Unknown before
    // the phase is checked.
    val photo = photoDataOrNull(appSnapshot, state.photoState.guideName) ?: return BodyUiState.Unknown
    // The pose image count decides whether the together option is shown, and only the Menu and
    // Result screens use this flag.
    val withVisible = isPhotoWithAvailable(photo.poseImagePathList.size)
    return when (val phase = state.photoState.phaseState) {
        is PhotoPhaseState.Menu -> BodyUiState.PhotoMenu(isWithVisible = withVisible)
        is PhotoPhaseState.FrameSelect -> BodyUiState.PhotoFrameSelect(
            frameList = photo.frameList,
            frameIndex = phase.frameIndex,
        )
        is PhotoPhaseState.Shooting -> {
            // The shooting step alone decides the countdown value, the capturing flag and the
            // status label below.
            val step = phase.shooting.step
            // The shot number is 1-based against a fixed total of three, so shotIndex 0 shows shot
            // 1 of 3. The frame URL is null when frameIndex is out of range or when the chosen
            // frame is not a File.
            BodyUiState.PhotoShooting(
                // FrameSelect와 같은 frameList에서 선택된 프레임을 조회
                framePath = (photo.frameList.getOrNull(phase.frameIndex) as? PhotoFrame.File)?.path,
                shotNumber = phase.shooting.shotIndex + 1,
                shotCount = PHOTO_SHOT_COUNT,
                countdown = (step as? PhotoShootingStep.Countdown)?.remainingSec,
                isCapturing = step is PhotoShootingStep.Capturing,
                captionRes = when (step) {
                    is PhotoShootingStep.Intro -> if (step.sentenceCount == PHOTO_INTRO_SENTENCE_COUNT) {
                        // 3문장 인트로: 순서대로 준비 / 카운트 / 시작 문구
                        when (step.sentenceIndex) {
                            // With a three-sentence intro, index 0 maps to ready, 1 to count, and
                            // 2 or higher to start. An intro with any other sentence count shows
                            // the together label instead.
                            0 -> R.string.photo_shooting_tts_ready
                            1 -> R.string.photo_shooting_tts_count
                            else -> R.string.photo_shooting_tts_start
                        }
                    } else {
                        R.string.common_photo_together_label
                    }
                    is PhotoShootingStep.Countdown,
                    is PhotoShootingStep.Capturing,
                    -> R.string.common_photo_together_label
                },
            )
        }
        is PhotoPhaseState.PhotoSelect -> BodyUiState.PhotoSelect(
            photoPathList = phase.photoPathList,
            photoIndex = phase.photoIndex,
        )
        is PhotoPhaseState.Result -> {
            // getOrNull turns an out-of-range photoIndex into null instead of throwing.
            val path = phase.photoPathList.getOrNull(phase.photoIndex)
            if (path != null) {
                BodyUiState.PhotoResult(
                    photoPath = path,
                    isWithVisible = withVisible,
                )
            } else {
                // With no captured path at the index there is no photo to show, so the screen
                // falls back to Unknown.
                BodyUiState.Unknown
            }
        }
        is PhotoPhaseState.ImageSelect -> BodyUiState.PhotoImageSelect(
            imagePathList = photo.poseImagePathList,
            imageIndex = phase.imageIndex,
        )
        is PhotoPhaseState.Pose -> {
            // The pose image path stays nullable when imageIndex is out of range and is passed on
            // as it is.
            val imagePath = photo.poseImagePathList.getOrNull(phase.imageIndex)
            val titleVisible = isPhotoPoseCaptionVisible(phase.elapsedSec)
            // Progress is (elapsedSec + 1) / 30, so elapsedSec 0 gives about 0.033 and elapsedSec
            // 29 gives 1.0.
            BodyUiState.PhotoPose(
                imagePath = imagePath,
                progress = (phase.elapsedSec + 1).toFloat() / PHOTO_POSE_SEC,
                captionVisible = titleVisible,
            )
        }
        is PhotoPhaseState.End -> BodyUiState.PhotoEnd
    }
}
