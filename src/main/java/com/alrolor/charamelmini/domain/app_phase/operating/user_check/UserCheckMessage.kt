/*
 * Messages that drive UserCheckWork: reset both timers, record a user interaction, or replace the
 * timeout policy.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.user_check

import com.alrolor.charamelmini.core.message.Message

sealed interface UserCheckMessage : Message {
    data object Reset : UserCheckMessage

    data object UserInteraction : UserCheckMessage

    data class ApplyPolicy(val policy: UserCheckPolicy) : UserCheckMessage
}
