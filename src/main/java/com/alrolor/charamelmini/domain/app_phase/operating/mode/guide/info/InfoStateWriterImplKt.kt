/*
 * Maps a phase to a comparable key: the List object itself, or a (groupIndex, index) pair. Slide
 * and ended flags are left out of the key.
 */
@file:JvmName("InfoStateWriterImplKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

// Identifies the shown screen; lifecycle callbacks fire only when this key changes.
internal fun InfoPhaseState.screenKey(): Any {
    return when (this) {
        is InfoPhaseState.List -> InfoPhaseState.List
        is InfoPhaseState.Detail -> groupIndex to index
    }
}
