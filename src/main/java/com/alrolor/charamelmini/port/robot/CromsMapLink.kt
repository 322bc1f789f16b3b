package com.alrolor.charamelmini.port.robot

/** croms 地圖連線。 */
data class CromsMapLink(
    val id: String,
    val from: String,
    val to: String,
    val kind: String,
)
