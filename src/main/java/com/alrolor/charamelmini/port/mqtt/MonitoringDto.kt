package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

/** 텔레메트리(배터리, 충전 상태) DTO */
@Serializable
data class MonitoringDto(val type: String = "monitoring", val batteryLevel: Int, val charging: Boolean)
