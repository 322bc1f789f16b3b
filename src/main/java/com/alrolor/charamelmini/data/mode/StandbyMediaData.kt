package com.alrolor.charamelmini.data.mode

/**
 * StandbyMediaData(대기 미디어 데이터) 인터페이스
 */
sealed interface StandbyMediaData {
    /** 미디어 경로 */
    val mediaPath: String

    /**
     * Only images carry ttsText and durationSec; a Video holds just its path.
     */
    data class Image(
        override val mediaPath: String,
        val ttsText: String,
        val durationSec: Long
    ) : StandbyMediaData

    data class Video(
        override val mediaPath: String
    ) : StandbyMediaData
}
