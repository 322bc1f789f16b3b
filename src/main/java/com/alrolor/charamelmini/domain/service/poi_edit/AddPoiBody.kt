/*
 * Payload for adding a POI; every field except name may be null.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

data class AddPoiBody(
    val name: String,
    val x: Float?,
    val y: Float?,
    val theta: Float?,
    val type: Int?
)
