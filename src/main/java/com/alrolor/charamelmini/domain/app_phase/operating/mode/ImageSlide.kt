/*
 * Holds the current image index and the seconds it has left.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

data class ImageSlide(
    val imageIndex: Int,
    val remainingSec: Int,
)
