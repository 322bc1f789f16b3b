package com.alrolor.charamelmini.data.mode

/**
 * 미디어 데이터
 *
 * @property type 타입
 * @property path 경로
 * @constructor 생성자
 */
data class MediaData(
    val type: MediaType,
    val path: String
)
