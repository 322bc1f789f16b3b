/*
 * Derives a screen key from the current mode so that MediaClearWork can tell when the user has
 * moved. The key lists the classes down the mode's state tree, from the mode type through the
 * guide sub-mode to its phase. It adds the indices that pick which item that phase shows. Guide
 * modes go through guideMediaScreenKey, Patrol uses its mode and state classes, and any other mode
 * uses its own class. With no operating snapshot or no mode, the key is null.
 */
@file:JvmName("MediaClearWorkKt")

package com.alrolor.charamelmini.domain.work.media_clear

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.FaqPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState

/**
 * 今開いているモードの画面階層を識別する key。
 * 深さごとの KClass と、index 系の phase が持つ現在の index を入れる。
 */
fun AppSnapshot.mediaScreenKeyOrNull(): MediaScreenKey? =
    when (val mode = operatingSnapshotOrNull()?.modeSnapshot?.modeTypeState) {
        is ModeTypeState.Guide ->
            guideMediaScreenKey(mode.guideModeSnapshot.guideModeState)

        is ModeTypeState.Patrol ->
            MediaScreenKey(
                listOf(ModeTypeState.Patrol::class, mode.patrolModeState::class),
                emptyList(),
            )

        else -> mode?.let { MediaScreenKey(listOf(it::class), emptyList()) }
    }

/**
 * Picks a leaf state and its indices for each guide sub-mode. Opening, Home and Program have no
 * leaf, and Photo adds its phase with no index. Docent uses groupIndex for Group, none for List,
 * playedIndex for Waiting, and playingIndex for every other phase. Info Detail keys on both
 * groupIndex and index, while Faq List uses the faq state's categoryIndex.
 */
private fun guideMediaScreenKey(mode: GuideModeState): MediaScreenKey {
    val (leaf, indices) =
        when (mode) {
            is GuideModeState.Opening -> null to emptyList<Int>()
            is GuideModeState.Home -> null to emptyList()
            is GuideModeState.Program -> null to emptyList()
            is GuideModeState.Photo -> mode.photoState.phaseState to emptyList()
            is GuideModeState.Standby -> {
                // Every standby work state is its own leaf and carries its own index, so moving
                // between standby items changes the key.
                when (val sw = mode.standbyWorkState) {
                    is StandbyWorkState.Moving -> sw to listOf(sw.index)
                    is StandbyWorkState.ImageWaiting -> sw to listOf(sw.index)
                    is StandbyWorkState.VideoPlaying -> sw to listOf(sw.index)
                }
            }
            is GuideModeState.Facility -> {
                // Facility List takes categoryIndex from the facility state rather than from the
                // phase, so switching category counts as a new screen. Going from Detail 2 to
                // Moving 2 changes only the leaf class, yet that still changes the key.
                when (val phase = mode.facilityState.phaseState) {
                    is FacilityPhaseState.List -> phase to listOf(mode.facilityState.categoryIndex)
                    is FacilityPhaseState.Detail -> phase to listOf(phase.index)
                    is FacilityPhaseState.Moving -> phase to listOf(phase.index)
                    is FacilityPhaseState.Arrived -> phase to listOf(phase.index)
                }
            }

            is GuideModeState.Docent -> when (val phase = mode.docentState.phaseState) {
                is DocentPhaseState.Group ->
                    phase to listOf(phase.groupIndex)

                is DocentPhaseState.List ->
                    phase to emptyList<Int>()

                is DocentPhaseState.TtsSynthesizing ->
                    phase to listOf(phase.playingIndex)

                is DocentPhaseState.Moving ->
                    phase to listOf(phase.playingIndex)

                is DocentPhaseState.ImageArrived ->
                    phase to listOf(phase.playingIndex)

                is DocentPhaseState.VideoArrived ->
                    phase to listOf(phase.playingIndex)

                is DocentPhaseState.Waiting ->
                    phase to listOf(phase.playedIndex)

                is DocentPhaseState.Completed ->
                    phase to listOf(phase.playingIndex)
            }

            is GuideModeState.Info -> when (val phase = mode.infoState.phaseState) {
                is InfoPhaseState.List ->
                    phase to emptyList<Int>()

                is InfoPhaseState.Detail ->
                    phase to listOf(phase.groupIndex, phase.index)
            }

            is GuideModeState.Faq -> when (val phase = mode.faqState.phaseState) {
                is FaqPhaseState.List ->
                    phase to listOf(mode.faqState.categoryIndex)

                is FaqPhaseState.Detail ->
                    phase to listOf(phase.index)
            }
        }
    // The leaf contributes only its class, not its data, so two states of the same class with
    // equal indices give equal keys. For example, Info Detail with groupIndex 1 and index 4 gives
    // types [Guide, Info, Detail] and indices [1, 4].
    return MediaScreenKey(buildList {
        add(ModeTypeState.Guide::class)
        add(mode::class)
        // Sub-modes without a leaf end the type list at the sub-mode class, such as [Guide, Home].
        leaf?.let { add(it::class) }
    }, indices)
}
