package com.alrolor.charamelmini.port.croms_port

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * 일정 원본 메타와 task 리스트를 보관하는 단위.
 */
data class CromsSchedule(
    val scheduleId: String,
    val name: String,
    val rrule: String,
    val timezone: ZoneId,
    val startDate: LocalDate,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val exdate: Set<LocalDate>,
    val presetMissionId: String?,
    val repeatUntilEnd: Boolean?,
    val tasks: List<CromsTask>,
)
