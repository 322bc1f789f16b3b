/*
 * Runs the photo sequence as pure functions over an immutable PhotoShooting: the caller sends
 * one-second tick() calls and capture results, and each call returns a PhotoShootingNext saying
 * whether to wait, speak, capture or finish. A round goes Countdown → Capturing, and only the
 * first round adds Intro before it, since nextShot always restarts at Countdown. Helpers also time
 * pose exposure, clamp indices and name result files.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

/** 인트로 문장 수 */
const val PHOTO_INTRO_SENTENCE_COUNT = 3

/** 인트로 한 문장당 최대 대기 초 */
const val PHOTO_INTRO_WAIT_LIMIT_SEC = 20

/** 연속 촬영 횟수 */
const val PHOTO_SHOT_COUNT = 3

/** 회차마다 촬영 전 카운트다운 초 */
const val PHOTO_COUNTDOWN_SEC = 5

/**
 * 캡처 완료 신호가 이만큼 초가 지나도 안 오면 캡처 실패로 처리한다.
 */
const val PHOTO_CAPTURE_WAIT_LIMIT_SEC = 10

/** 포즈 이미지 한 장의 노출 초 */
const val PHOTO_POSE_SEC = 30

/** 포즈 이미지 캡션 노출 초 */
const val PHOTO_POSE_CAPTION_SEC = 3

/** 한 회차당 재촬영은 1회까지 (총 호출 최대 2회) */
private const val PHOTO_SHOT_RETRY_COUNT = 1

/** 1회차 인트로부터 시작한다. [isIntroOverridden]이면 인트로 문장 수를 1로 둔다. */
fun photoShootingStart(isIntroOverridden: Boolean): PhotoShooting = PhotoShooting(
    shotIndex = 0,
    step = PhotoShootingStep.Intro(0, if (isIntroOverridden) 1 else PHOTO_INTRO_SENTENCE_COUNT, 0),
    photoPathList = emptyList(),
    failCount = 0,
)

/**
 * 인트로 한 문장 재생이 끝났을 때 호출한다.
 * 남은 문장이 있으면 waitSec를 0으로 되돌리고 다음 문장(sentenceIndex +1)을 읽는 단계를 만든다.
 * 마지막 문장이었으면 카운트다운([PhotoShootingStep.Countdown])으로 넘어간다.
 * Intro 단계가 아니면 진행하지 않고 그대로 받은 값을 돌려준다.
 */
fun PhotoShooting.afterIntroSentence(): PhotoShooting {
    val step = step as? PhotoShootingStep.Intro ?: return this
    val nextSentenceIndex = step.sentenceIndex + 1
    return if (nextSentenceIndex < step.sentenceCount) {
        // Resetting waitSec gives each sentence a full PHOTO_INTRO_WAIT_LIMIT_SEC window;
        // otherwise the next sentence would time out at once.
        copy(step = step.copy(sentenceIndex = nextSentenceIndex, waitSec = 0))
    } else {
        // With three sentences, the call after index 2 gives 3, which is not below 3, so the
        // countdown begins.
        copy(step = PhotoShootingStep.Countdown(PHOTO_COUNTDOWN_SEC))
    }
}

/**
 * 촬영 진행을 1초 진행한다.
 *
 * - [PhotoShootingStep.Intro] → waitSec+1이 [PHOTO_INTRO_WAIT_LIMIT_SEC]에 이르면 afterIntroSentence()로 다음 단계로 넘기고
 *   [PhotoShootingNext.Speak]를 돌려준다.
 * - [PhotoShootingStep.Countdown] → 카운트다운 틱.
 *   끝(현재 1초)이면 [PhotoShootingStep.Capturing]으로 전환하고 [PhotoShootingNext.Capture]를 돌려준다.
 * - [PhotoShootingStep.Capturing] → waitSec+1이 [PHOTO_CAPTURE_WAIT_LIMIT_SEC]에 이르면 onCaptureFailed()로 처리한다.
 *
 * 캡처 완료·실패는 호출부가 [onCaptured] / [onCaptureFailed]를 직접 호출한다.
 */
fun PhotoShooting.tick(): PhotoShootingNext {
    return when (val currentStep = step) {
        is PhotoShootingStep.Intro -> {
            val nextWaitSec = currentStep.waitSec + 1
            // Example: waitSec 19 becomes 20, so the sentence counts as finished even without a
            // completion call.
            if (nextWaitSec >= PHOTO_INTRO_WAIT_LIMIT_SEC) {
                // 응답 없어도 그냥 다음 문장까지 재생할 수 있게
                val next = afterIntroSentence()
                PhotoShootingNext.Speak(next)
            } else {
                PhotoShootingNext.Wait(copy(step = currentStep.copy(waitSec = nextWaitSec)))
            }
        }
        is PhotoShootingStep.Countdown -> {
            // From 5, four ticks give 4, 3, 2, 1 and the fifth, seeing 1, starts Capturing, so
            // Capture comes on the fifth tick.
            if (currentStep.remainingSec > 1) {
                PhotoShootingNext.Wait(copy(step = PhotoShootingStep.Countdown(currentStep.remainingSec - 1)))
            } else {
                PhotoShootingNext.Capture(copy(step = PhotoShootingStep.Capturing(0)))
            }
        }
        is PhotoShootingStep.Capturing -> {
            val nextWaitSec = currentStep.waitSec + 1
            // Example: waitSec 9 becomes 10, so ten silent ticks count as one failure and go
            // through the retry rule.
            if (nextWaitSec >= PHOTO_CAPTURE_WAIT_LIMIT_SEC) {
                onCaptureFailed()
            } else {
                PhotoShootingNext.Wait(copy(step = PhotoShootingStep.Capturing(nextWaitSec)))
            }
        }
    }
}

/**
 * 이번 회차의 캡처가 완료됐을 때 호출한다. [PhotoShootingStep.Capturing] 단계여야
 * 진행하고, 사진 경로를 [PhotoShooting.photoPathList]에 더한 뒤 다음 회차로 넘어간다.
 * Capturing 단계가 아니면 진행하지 않는다.
 */
fun PhotoShooting.onCaptured(photoPath: String): PhotoShootingNext {
    val currentStep = step
    // A result that arrives outside Capturing, such as during the next round's countdown, leaves
    // the state as is, and its path is not kept.
    if (currentStep !is PhotoShootingStep.Capturing) {
        return PhotoShootingNext.Wait(this)
    }
    return nextShot(photoPathList + photoPath)
}

/**
 * 이번 회차의 캡처가 실패했을 때 호출한다. 캡처 대기 시간 초과도 여기로 온다.
 *
 * - 재촬영 여유([PHOTO_SHOT_RETRY_COUNT])가 남았으면 같은 회차에서 카운트다운 없이 곧바로 캡처를 재요청한다([PhotoShootingNext.Capture]).
 * - 재촬영 기회를 소진했으면 사진 없이 다음 회차로 넘어간다.
 *
 * Capturing 단계가 아니면 진행하지 않는다.
 */
fun PhotoShooting.onCaptureFailed(): PhotoShootingNext {
    val currentStep = step
    if (currentStep !is PhotoShootingStep.Capturing) {
        return PhotoShootingNext.Wait(this)
    }
    // failCount 0 allows one retry with failCount 1 and a fresh wait from 0; a second failure
    // finds 1 not below 1 and moves on.
    return if (failCount < PHOTO_SHOT_RETRY_COUNT) {
        PhotoShootingNext.Capture(copy(step = PhotoShootingStep.Capturing(0), failCount = failCount + 1))
    } else {
        // The round ends without a photo, so the final list may hold fewer than PHOTO_SHOT_COUNT
        // paths.
        nextShot(photoPathList)
    }
}

/**
 * 연속 촬영 회차를 다음으로 넘긴다.
 * 다음 회차가 샷 수 미만이면 누적 [photoPathList]와 함께 카운트다운부터 다시 시작한다.
 * 이번 회차가 마지막이면: 사진이 1장 이상인 경우 [PhotoShootingNext.Done],
 * 0장이면 [PhotoShootingNext.NoPhoto]를 돌려준다.
 */
private fun PhotoShooting.nextShot(photoPathList: List<String>): PhotoShootingNext {
    val nextShotIndex = shotIndex + 1
    return if (nextShotIndex < PHOTO_SHOT_COUNT) {
        // A new PhotoShooting resets failCount so each round has its own retry; shotIndex 2 is the
        // last round, since 3 is not below PHOTO_SHOT_COUNT.
        PhotoShootingNext.Wait(
            PhotoShooting(
                shotIndex = nextShotIndex,
                step = PhotoShootingStep.Countdown(PHOTO_COUNTDOWN_SEC),
                photoPathList = photoPathList,
                failCount = 0,
            ),
        )
    } else if (photoPathList.isEmpty()) {
        PhotoShootingNext.NoPhoto
    } else {
        PhotoShootingNext.Done(photoPathList)
    }
}

/** 포즈 이미지가 1장 이상 있으면 기념 촬영이 가능하다. */
fun isPhotoWithAvailable(poseImageCount: Int): Boolean =
    poseImageCount > 0

/**
 * 포즈 노출 1초 틱. 다음 경과 초를 반환하고, [PHOTO_POSE_SEC]에 이르면 null을 반환한다.
 */
fun photoPoseTick(elapsedSec: Int): Int? {
    val next = elapsedSec + 1
    // From 0, ticks return 1 through 29 and the thirtieth tick returns null.
    return if (next >= PHOTO_POSE_SEC) null else next
}

/**
 * 포즈 상태의 캡션 노출 여부. 경과 초가 [PHOTO_POSE_CAPTION_SEC] 미만일 때만 보인다.
 */
fun isPhotoPoseCaptionVisible(elapsedSec: Int): Boolean =
    elapsedSec < PHOTO_POSE_CAPTION_SEC

/** 이동 후 인덱스를 [0, count - 1] 범위로 clamp한다. */
fun movePhotoIndex(index: Int, delta: Int, count: Int): Int =
    (index + delta).coerceIn(0, (count - 1).coerceAtLeast(0))

/** 촬영 결과 사진 파일 이름. */
fun photoShotFileName(takenAtMillis: Long): String = "shot_${takenAtMillis}.jpg"
