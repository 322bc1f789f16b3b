/*
 * Events sent to listeners: partial text, final text or the cause of a failure.
 */
package com.alrolor.charamelmini.domain.service.stt

sealed interface SttServiceEvent {
    data class Recognized(val text: String) : SttServiceEvent
    data class Recognizing(val text: String) : SttServiceEvent
    data class Failed(val throwable: Throwable) : SttServiceEvent
}
