package com.alrolor.charamelmini.domain.work.monitoring

/**
 * CROMS 알람 한 건. 알람 코드와 부가 컨텍스트(키-값).
 */
data class CromsAlarm(
    val code: CromsAlarmCode,
    val context: Map<String, String>,
)
