package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

/**
 * Where docent is: picking a group or an item from the list, or moving to, playing or done with
 * the item at playingIndex.
 */
sealed interface DocentPhaseState {
    data class Group(val groupIndex: Int) : DocentPhaseState

    /**
     * selectedIndex is the item picked on the list, and locationOptionSelectState the location
     * choice offered once a guide is armed (null while none is offered).
     */
    data class List(
        val selectedIndex: Int?,
        val scrollIndex: Int,
        val locationOptionSelectState: DocentLocationOptionSelectState? = null,
    ) : DocentPhaseState

    data class TtsSynthesizing(val playingIndex: Int) : DocentPhaseState

    data class Moving(val playingIndex: Int, val tts: DocentTts) : DocentPhaseState

    data class ImageArrived(
        val playingIndex: Int,
        val playState: DocentPlayState,
        val tts: DocentTts,
        val autoFinishedOnceTts: Boolean?,
        val endConfirm: DocentEndConfirm? = null,
    ) : DocentPhaseState

    /**
     * isTtsCompleted starts true when the item has no speech to wait for.
     */
    data class VideoArrived(
        val playingIndex: Int,
        val playState: DocentPlayState,
        val tts: DocentTts,
        val autoFinishedOnceTts: Boolean?,
        val isVideoBound: Boolean,
        val isTtsCompleted: Boolean = tts !is DocentTts.Ready,
        val endConfirm: DocentEndConfirm? = null,
    ) : DocentPhaseState

    /**
     * Between items: nextRemainingSec counts down to the next item, standbyRemainingSec to
     * standby; null means that countdown is not running.
     */
    data class Waiting(
        val playedIndex: Int,
        val nextRemainingSec: Int?,
        val standbyRemainingSec: Int?,
    ) : DocentPhaseState

    data class Completed(val playingIndex: Int) : DocentPhaseState
}

/**
 * A volume changed during a tour is given back once the phase leaves the tour: on the group and
 * item lists and when the tour is completed.
 */
fun DocentPhaseState.shouldRestoreDocentVolume(): Boolean = when (this) {
    is DocentPhaseState.Group,
    is DocentPhaseState.List,
    is DocentPhaseState.Completed -> true

    is DocentPhaseState.TtsSynthesizing,
    is DocentPhaseState.Moving,
    is DocentPhaseState.ImageArrived,
    is DocentPhaseState.VideoArrived,
    is DocentPhaseState.Waiting -> false
}
