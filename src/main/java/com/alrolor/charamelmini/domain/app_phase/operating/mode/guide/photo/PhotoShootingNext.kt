/*
 * Possible outcomes of advancing a photo shoot; three carry the updated shooting, while NoPhoto
 * carries nothing and Done only the paths.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

sealed interface PhotoShootingNext {
    data class Wait(val shooting: PhotoShooting) : PhotoShootingNext
    data class Speak(val shooting: PhotoShooting) : PhotoShootingNext
    data class Capture(val shooting: PhotoShooting) : PhotoShootingNext
    data object NoPhoto : PhotoShootingNext
    data class Done(val photoPathList: List<String>) : PhotoShootingNext
}
