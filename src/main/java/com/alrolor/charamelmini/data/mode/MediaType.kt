package com.alrolor.charamelmini.data.mode

/**
 * 미디어 타입
 *
 * @constructor 생성자
 */
enum class MediaType {
    /**
     * 이미지
     */
    IMAGE,
    /**
     * 비디오
     */
    VIDEO,
    /**
     * 오디오
     */
    AUDIO
}
