package com.alrolor.charamelmini.domain.service.poi_edit

/** 응답 — 본문은 이미 직렬화된 JSON 문자열. */
data class PoiEditResponse(
    val status: Int,
    val body: String,
)
