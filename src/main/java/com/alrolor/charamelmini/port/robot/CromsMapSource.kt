/*
 * Holds the source block of a CROMS map: type, vendor and robot id.
 */
package com.alrolor.charamelmini.port.robot

data class CromsMapSource(
    val type: String,
    val vendor: String,
    /** 현재는 빈 문자열로 채운다. */
    val robotId: String,
)
