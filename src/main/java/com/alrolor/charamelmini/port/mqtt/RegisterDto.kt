package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

/**
 * 로봇 등록 요청 DTO
 */
@Serializable
data class RegisterDto(
    val type: String = "register"
)
