package com.alrolor.charamelmini.domain.service.poi_edit

/** POI 수정 요청 바디. */
data class UpdatePoiBody(
    val name: String,
    val newName: String?,
    val x: Float?,
    val y: Float?,
    val theta: Float?,
)
