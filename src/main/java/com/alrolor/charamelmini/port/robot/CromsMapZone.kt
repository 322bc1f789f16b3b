package com.alrolor.charamelmini.port.robot

/** croms 地圖區域。 */
data class CromsMapZone(
    val id: String,
    val name: String,
    val kind: String,
    val points: List<CromsMapPoint>,
)
