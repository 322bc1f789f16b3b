package com.alrolor.charamelmini.domain.work.croms_mission

import java.time.Instant

// 크롬스 미션 회차 식별자 (scheduleId, plannedEndAt).
data class CromsMissionOccurrence(val scheduleId: String, val plannedEndAt: Instant)
