/*
 * The single point where SttService publishes each change of its state.
 */
package com.alrolor.charamelmini.domain.service.stt

interface SttServiceStateWriter {
    fun updateSttServiceState(state: SttServiceState)
}
