package com.alrolor.charamelmini.domain.service.robot

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.robot.RobotEvent

/**
 * 로봇 포트 이벤트를 감싸는 메시지.
 */
private data class RobotPortMessage(val robotEvent: RobotEvent) : Message
