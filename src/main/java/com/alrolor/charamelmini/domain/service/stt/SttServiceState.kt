/*
 * Recognition lifecycle: Idle, partial text, final text or Error. Both text states keep the
 * SttOption the session used.
 */
package com.alrolor.charamelmini.domain.service.stt

import com.alrolor.charamelmini.port.stt.SttOption

sealed interface SttServiceState {

    data object Idle : SttServiceState

    data class Recognizing(val text: String, val option: SttOption) : SttServiceState

    data class Recognized(val text: String, val option: SttOption) : SttServiceState

    data class Error(val throwable: Throwable) : SttServiceState

}
