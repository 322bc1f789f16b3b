/*
 * Converts ScheduleItem to and from a serializable form that stores days as DayOfWeek names.
 */
package com.alrolor.charamelmini.data.schedule.impl

import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.DayOfWeek
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleItemDto(
    val first: Int,
    val last: Int,
    val modeId: String,
    val daysOfWeek: List<String> // DayOfWeek 이름으로 저장 (월~일 순서)
)

/**
 * valueOf throws on any name that isn't an exact enum constant, and duplicate names collapse in
 * toSet.
 */
fun ScheduleItemDto.toData(): ScheduleItem =
    ScheduleItem(
        first = first,
        last = last,
        modeId = modeId,
        daysOfWeek = daysOfWeek.map { DayOfWeek.valueOf(it) }.toSet()
    )

/**
 * Sorting by value gives a stable order, so {SATURDAY, MONDAY} is written as ["MONDAY",
 * "SATURDAY"].
 */
fun ScheduleItem.toDto(): ScheduleItemDto =
    ScheduleItemDto(
        first = first,
        last = last,
        modeId = modeId,
        daysOfWeek = daysOfWeek.sortedBy { it.value }.map { it.name }
    )
