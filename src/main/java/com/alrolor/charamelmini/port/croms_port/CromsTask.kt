package com.alrolor.charamelmini.port.croms_port

/**
 * 일정에 속한 단일 task (순번, 동작, 순찰 경로).
 */
data class CromsTask(
    val taskId: String,
    val seq: Int,
    val action: String,
    val patrolRoute: List<CromsPatrolPoint>,
)
