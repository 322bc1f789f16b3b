/*
 * Why a mode ends: it finished by itself, or a newly requested mode replaces it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.domain.app_phase.operating.RequestedMode

sealed interface ModeEndingReason {
    data object SelfCompleted : ModeEndingReason

    data class ModeSwitch(
        val requestedMode: RequestedMode,
    ) : ModeEndingReason
}
