package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsSchedule
import java.time.Instant

/**
 * 진행 중인 Croms schedule.
 *
 * @property schedule 대상 schedule.
 * @property endAt 대상 schedule 적용 종료 시각.
 */
data class ActiveCromsSchedule(
    val schedule: CromsSchedule,
    val endAt: Instant,
)
