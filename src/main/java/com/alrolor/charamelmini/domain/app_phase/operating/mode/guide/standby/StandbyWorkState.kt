package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide

/**
 * index refers to the guide mode's standbyDataList. The same index is kept while moving to a point
 * and while showing its content.
 */
sealed interface StandbyWorkState {
    /**
     * 대기화면 실행 번호로 이동 중
     * @param index 이동해야할 대기화면 번호
     */
    data class Moving(val index: Int) : StandbyWorkState

    /**
     * 대기화면 이미지 컨텐츠 대기 중
     * @param index 대기해야할 대기화면 번호
     * @param waitingCount 남은 대기시간(tick 기준)
     * @param slide 표시 중인 이미지와 그 남은 시간
     */
    data class ImageWaiting(
        val index: Int,
        val waitingCount: Int,
        val slide: ImageSlide = ImageSlide(0, waitingCount),
    ) : StandbyWorkState

    /**
     * 대기화면 영상 컨텐츠 재생 중
     * @param index 재생해야할 대기화면 번호
     * @param playCount 재생 횟수
     */
    data class VideoPlaying(val index: Int, val playCount: Int = 0) : StandbyWorkState
}
