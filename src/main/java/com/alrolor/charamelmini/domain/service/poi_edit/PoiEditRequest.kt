package com.alrolor.charamelmini.domain.service.poi_edit

/**
 * POI 편집 HTTP 요청.
 */
internal data class PoiEditRequest(
    val method: String,
    val path: String,          // 쿼리 문자열을 뺀 경로
    val query: Map<String, String>,
    val host: String?,         // Host 헤더 값(host:port)
    val contentType: String?,  // 쓰기 경로 Content-Type 검증용
    val body: String,
)
