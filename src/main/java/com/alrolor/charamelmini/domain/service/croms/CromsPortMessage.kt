package com.alrolor.charamelmini.domain.service.croms

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.croms_port.CromsEvent

/**
 *  CromsPort로부터 수신된 [CromsEvent]를
 *  MessageSender를 통해 CromsService에 전달하기 위한 Message.
 */
data class CromsPortMessage(val cromsEvent: CromsEvent) : Message
