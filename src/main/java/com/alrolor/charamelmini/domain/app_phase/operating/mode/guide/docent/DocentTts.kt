package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

/**
 * [DocentTts]는 현재 도슨트 항목의 TTS 음성 상태를 표현한다.
 */
sealed interface DocentTts {
    /**
     * TTS가 없는 항목.
     */
    data object None : DocentTts

    /**
     * TTS 음성이 준비된 항목.
     *
     * @property path 재생할 TTS 음성 경로.
     */
    data class Ready(val path: String) : DocentTts

    /**
     * TTS 준비가 실패한 항목.
     */
    data object Failed : DocentTts
}

/**
 * Only a Ready TTS has a file to play.
 */
fun DocentTts.pathOrNull(): String? = (this as? DocentTts.Ready)?.path
