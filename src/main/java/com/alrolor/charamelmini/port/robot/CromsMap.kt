package com.alrolor.charamelmini.port.robot

/**
 * CROMS 맵 데이터 모델.
 */
data class CromsMap(val schema: String, val createdAt: String, val source: CromsMapSource, val floor: CromsMapFloor, val map: CromsMapInfo, val pois: List<CromsMapPoi>, val routes: List<Any>, val devices: List<Any>, val zones: List<Any>)
