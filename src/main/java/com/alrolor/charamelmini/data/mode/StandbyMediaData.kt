package com.alrolor.charamelmini.data.mode

/**
 * StandbyMediaData(대기 미디어 데이터) 인터페이스
 */
sealed interface StandbyMediaData {

    /**
     * Images are shown in order, each for durationSec; only images carry ttsText.
     */
    data class Image(
        /** 이미지 경로 목록 */
        val pathList: List<String>,
        val durationSec: Long,
        val ttsText: String = "",
    ) : StandbyMediaData

    data class Video(
        /** 미디어 경로 */
        val path: String,
        val muteAudio: Boolean = false,
        val isLooping: Boolean = false,
    ) : StandbyMediaData
}
