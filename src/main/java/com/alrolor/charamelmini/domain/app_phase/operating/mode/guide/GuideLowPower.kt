/*
 * Decides from a GuideModeSnapshot whether low power may be entered, looking only at
 * guideModeState and never at the user session state. Each mode is matched by type and passes only
 * in the sub-phase named in the header comment.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState

/**
 * low power 母集合。
 *
 * ここに列挙された GuideModeState に入った場合のみ low power へ進める。
 *
 * 現時点で low power 条件にしているものは以下。
 * - Standby:ImageWaiting
 * - Standby:VideoPlaying
 * - Docent:Completed
 * - Facility:Arrived
 * - Opening:waitingSec <= 1
 *
 * 現在の受け入れ対象から外しておくものは以下。
 * - Standby:Moving
 * - Docent:Completed 以外の phase
 * - Facility:Arrived 以外の phase
 * - Opening:waitingSec > 1
 * - Home / Program / Info / Photo / Faq
 */
/**
 * snapshot が low power 可能な位置にあるかを返す。
 * 詳細条件は GuideLowPower.kt の先頭コメントを参照する。
 */
fun GuideModeSnapshot.canEnterLowPower(): Boolean {
    // The when has no else branch, so a new GuideModeState or StandbyWorkState subtype must get an
    // answer here before the code compiles.
    return when (val guideModeState = guideModeState) {
        is GuideModeState.Standby -> when (guideModeState.standbyWorkState) {
            is StandbyWorkState.ImageWaiting,
            is StandbyWorkState.VideoPlaying -> true
            is StandbyWorkState.Moving -> false
        }

        is GuideModeState.Docent -> {
            guideModeState.docentState.phaseState is DocentPhaseState.Completed
        }

        is GuideModeState.Facility -> {
            guideModeState.facilityState.phaseState is FacilityPhaseState.Arrived
        }

        is GuideModeState.Opening -> {
            // waitingSec of 1, 0 or below gives true, while 2 or more gives false.
            guideModeState.waitingSec <= 1
        }

        is GuideModeState.Home,
        is GuideModeState.Info,
        is GuideModeState.Faq,
        is GuideModeState.Program,
        is GuideModeState.Photo -> false
    }
}
