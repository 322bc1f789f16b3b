/*
 * Holds a point's required name plus optional display and speech names.
 */
package com.alrolor.charamelmini.data.mode

data class PoiData(
    val name: String,
    val displayName: String? = null,
    val ttsName: String? = null
)
