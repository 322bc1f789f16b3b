/*
 * Outcomes of one photo shot are the final output file or an error.
 */
package com.alrolor.charamelmini.domain.service.camera

import java.io.File

sealed interface PhotoShotEvent {
    data class Shot(val file: File) : PhotoShotEvent
    data class Failed(val throwable: Throwable) : PhotoShotEvent
}
