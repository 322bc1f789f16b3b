/*
 * Capture outcomes are the saved file, a thrown error, or a refusal while another capture runs.
 */
package com.alrolor.charamelmini.domain.service.camera

import java.io.File

sealed interface CameraServiceEvent {
    data class Captured(val file: File) : CameraServiceEvent
    data class Failed(val throwable: Throwable) : CameraServiceEvent
    data object Rejected : CameraServiceEvent
}
