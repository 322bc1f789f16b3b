/*
 * Describes which info screen is shown: the list, or one item given by group and item index, with
 * its slide and playback-finished flags.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide

sealed interface InfoPhaseState {
    data object List : InfoPhaseState

    data class Detail(
        val groupIndex: Int,
        val index: Int,
        val slide: ImageSlide?,
        val mediaEnded: Boolean,
        val ttsEnded: Boolean,
    ) : InfoPhaseState
}
