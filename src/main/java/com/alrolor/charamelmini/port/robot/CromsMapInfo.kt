/*
 * Groups a CROMS map's id, resolution and origin into one value.
 */
package com.alrolor.charamelmini.port.robot

data class CromsMapInfo(val mapId: String, val resolution: Double, val origin: CromsMapOrigin)
