/*
 * Describes a mode ending: optional stop type and reason, plus its progress state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

data class ModeEnding(
    val stopType: StopType?,
    val reason: ModeEndingReason?,
    val state: ModeEndingState,
)
