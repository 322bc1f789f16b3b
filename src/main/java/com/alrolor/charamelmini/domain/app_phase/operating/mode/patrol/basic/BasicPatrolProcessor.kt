/*
 * Takes messages that neither basic patrol state handled, passed on by BasicPatrolWork.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

import com.alrolor.charamelmini.core.message.Message

class BasicPatrolProcessor {
    fun onCommonMessage(message: Message) {
    }
}
