package com.alrolor.charamelmini.port.robot

/** croms 地圖區域頂點。 */
data class CromsMapPoint(
    val x: Double,
    val y: Double,
)
