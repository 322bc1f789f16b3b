/*
 * Holds the current STT state within the app snapshot; it starts as Idle.
 */
package com.alrolor.charamelmini.domain.service.stt

data class SttServiceSnapshot(
    val state: SttServiceState = SttServiceState.Idle,
)
