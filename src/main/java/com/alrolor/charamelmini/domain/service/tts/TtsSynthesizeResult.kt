/*
 * Outcomes a synthesis request reports: accepted, busy, or completed.
 */
package com.alrolor.charamelmini.domain.service.tts

sealed interface TtsSynthesizeResult {
    data object Accepted : TtsSynthesizeResult
    data object Busy : TtsSynthesizeResult
    data object Completed : TtsSynthesizeResult
}
