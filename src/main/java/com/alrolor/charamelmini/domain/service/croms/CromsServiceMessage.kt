package com.alrolor.charamelmini.domain.service.croms

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.croms_port.CromsEvent

/**
 *  CromsService가 처리한 [CromsEvent]를 MessageSender를 통해
 *  다른 객체에 그대로 전달하기 위한 Message.
 */
class CromsServiceMessage(val cromsEvent: CromsEvent) : Message
