package com.alrolor.charamelmini.domain.service.robot

import com.alrolor.charamelmini.app.data.domain.LogLevel

/** 알람 이벤트의 로그 라인. */
data class RobotAlarmLog(val level: LogLevel, val text: String)
