package com.alrolor.charamelmini.data.mode

/**
 * 모드 공통 데이터
 *
 * @property id 모드 ID
 * @property name 모드 이름
 * @property taskId 태스크 ID
 */
data class ModeCommonData(
    val id: String = "",
    val name: String = "",
    val taskId: String = "",
)
