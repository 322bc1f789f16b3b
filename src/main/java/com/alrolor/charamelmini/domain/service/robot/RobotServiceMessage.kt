/*
 * Wraps one RobotEvent as a Message so it can be sent through MessageSender.
 */
package com.alrolor.charamelmini.domain.service.robot

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.port.robot.RobotEvent

class RobotServiceMessage(
    val robotEvent: RobotEvent,
) : Message
