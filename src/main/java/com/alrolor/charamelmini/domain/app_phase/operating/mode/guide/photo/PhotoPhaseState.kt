/*
 * Models the photo guide as a sealed set of screens, where each case carries the indices and photo
 * paths that screen needs, so moving between screens builds new immutable values.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

/**
 * 사진 가이드의 상태.
 */
sealed interface PhotoPhaseState {

    data object Menu : PhotoPhaseState
    data class FrameSelect(val frameIndex: Int) : PhotoPhaseState
    data class ImageSelect(val imageIndex: Int) : PhotoPhaseState
    /**
     * elapsedSec counts pose exposure seconds; photoPoseTick advances it and
     * isPhotoPoseCaptionVisible reads it.
     */
    data class Pose(val imageIndex: Int, val elapsedSec: Int) : PhotoPhaseState

    /**
     * 연속 촬영 진행 중. [shooting]이 단계와 진행을 들고 있다.
     */
    data class Shooting(val frameIndex: Int, val shooting: PhotoShooting) : PhotoPhaseState

    /** 촬영 결과 ([photoIndex] = 보여줄 사진 인덱스) */
    data class Result(
        val frameIndex: Int,
        val photoPathList: List<String>,
        val photoIndex: Int,
    ) : PhotoPhaseState

    /** 촬영된 사진 중 하나를 고르는 단계 ([photoIndex] = 선택된 사진 인덱스). */
    data class PhotoSelect(
        val frameIndex: Int,
        val photoPathList: List<String>,
        val photoIndex: Int,
    ) : PhotoPhaseState

    data object End : PhotoPhaseState
}
