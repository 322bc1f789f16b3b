/*
 * Outcome reported by the operating work, such as Success or Failure.
 */
package com.alrolor.charamelmini.domain.app_phase.operating

sealed interface OperatingWorkResult {
    data object Success: OperatingWorkResult
    data object Failure: OperatingWorkResult
}
