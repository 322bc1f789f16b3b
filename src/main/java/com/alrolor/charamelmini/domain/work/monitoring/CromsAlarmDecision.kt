package com.alrolor.charamelmini.domain.work.monitoring

/**
 * 알람 판정 결과. 갱신된 [state] 와 이번에 발신할 [alarms](비어 있을 수 있음).
 */
data class CromsAlarmDecision(
    val state: CromsAlarmState,
    val alarms: List<CromsAlarm>,
)
