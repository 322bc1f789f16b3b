package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.ModeData

/**
 * Immutable; writers swap fields through copy inside updateAppSnapshot.
 */
data class ModeSnapshot(
    val data: ModeData,
    val stopRequestState: ModeStopRequestState,
    val typeState: ModeTypeState,
)
