/*
 * Turns the rest-mode state and app snapshot into the BodyUiState that the rest screens render.
 * Every branch carries the same next-schedule text. findNextSchedule builds that text by
 * projecting weekly schedule starts onto the coming days, picking the earliest one after now and
 * formatting it in the current language.
 */
package com.alrolor.charamelmini.ui.body.rest

import com.alrolor.charamelmini.R
import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.app_config.AppConfig
import com.alrolor.charamelmini.data.app_display_config.AppDisplayConfig
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.RestModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.rest.WaitingState
import com.alrolor.charamelmini.domain.service.language.currentLanguage
import com.alrolor.charamelmini.domain.work.charge.chargeWorkStateOrNull
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import com.alrolor.charamelmini.port.language_port.AppLanguage
import com.alrolor.charamelmini.ui.body.BodyUiState
import com.alrolor.charamelmini.ui.body.charge.toChargeUiState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun toRestUiState(
    restModeState: RestModeState,
    appSnapshot: AppSnapshot,
    appConfig: AppConfig,
    appDisplayConfig: AppDisplayConfig,
    scheduleList: List<ScheduleItem> = emptyList()
): BodyUiState {
    val language = appSnapshot.currentLanguage()
    // This is computed once before the branch, so all three rest states show the same footer. It
    // is null when no schedule start lies ahead in the scanned days.
    val scheduleText = findNextSchedule(scheduleList, language)
    // In Charging, the safe call makes chargeUiState null when the snapshot has no charge work
    // state. Waiting picks the charging title only for OnCharging.
    return when (restModeState) {
        is RestModeState.Opening -> BodyUiState.RestOpening(
            waitingSec = restModeState.waitingSec,
            titleRes = R.string.rest_opening_title,
            messageRes = R.string.common_safety_distance_notice,
            nextScheduleText = scheduleText
        )

        is RestModeState.Charging -> BodyUiState.RestCharging(
            // Calculate charge progress directly from snapshot
            chargeUiState = appSnapshot.chargeWorkStateOrNull()?.toChargeUiState(appConfig, appDisplayConfig),
            nextScheduleText = scheduleText
        )

        is RestModeState.Waiting -> BodyUiState.RestWaiting(
            waitingState = restModeState.waitingState,
            titleRes = if (restModeState.waitingState is WaitingState.OnCharging) R.string.charging_title else R.string.rest_waiting_title,
            nextScheduleText = scheduleText
        )
    }
}

/**
 * Find the closest upcoming schedule start within the next week
 */
private fun findNextSchedule(
    scheduleList: List<ScheduleItem>,
    language: AppLanguage,
    now: LocalDateTime = LocalDateTime.now()
): String? {
    val today = now.toLocalDate()
    // Offsets 0 through 7 cover eight days, so a start that has already passed today reappears a
    // week later. At Monday 10:00, a Monday 09:00 schedule is skipped at offset 0 but found at
    // offset 7.
    val allStartTimes = (0L..7L).flatMap { dayOffset ->

        val targetDate = today.plusDays(dayOffset)

        // Each schedule active on that weekday contributes one start time: its first value is
        // added as seconds to midnight, so 32400 gives 09:00.
        scheduleList.asSequence()
            .filter { it.daysOfWeek.contains(targetDate.dayOfWeek) }
            .map { schedule ->
                targetDate.atStartOfDay().plusSeconds(schedule.first.toLong())
            }
            .toList()
    }
    // Only starts strictly after now count, so a start equal to now is dropped. An empty schedule
    // list or no match yields null.
    val nextStart = allStartTimes
        .filter { it.isAfter(now) }
        .minOrNull()

    return nextStart?.let {
        // Korean gets a Korean weekday abbreviation inside the parentheses; every other language
        // falls back to English.
        val locale = if (language == AppLanguage.Korean) Locale.KOREAN else Locale.ENGLISH
        val dayWithLocale = DateTimeFormatter.ofPattern("yyyy.MM.dd(EEE) HH:mm", locale)

        it.format(dayWithLocale)
    }
}
