package com.alrolor.charamelmini.port.mqtt

import kotlinx.serialization.Serializable

/**
 * 로봇 등록 응답 DTO
 */
@Serializable
data class RegisterResponseDto(
    val success: Boolean
)
