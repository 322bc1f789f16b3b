/*
 * Reasons the app may be paused for; the three singletons each appear at most once in a set.
 */
package com.alrolor.charamelmini.domain.app_phase

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import java.util.UUID

sealed interface AppPauseReason {
    data object Activity : AppPauseReason
    data object Emergency : AppPauseReason
    data object Admin : AppPauseReason
    /**
     * Equality covers every field, so the writer removes an old switch by type, not by value.
     */
    data class ModeSwitch(
        val requestId: UUID,
        val modeData: ModeData,
        val stopType: StopType,
        val userConfirm: Boolean,
    ) : AppPauseReason
}
