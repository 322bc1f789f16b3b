/*
 * Single entry point for publishing a new photo state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

interface PhotoStateWriter {
    fun updatePhotoState(state: PhotoState)
}
