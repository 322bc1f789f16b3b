/*
 * The cases are the screens guide mode can be on, each holding that screen's own sub-state.
 * GuideModeStateWriterImpl runs exit and enter hooks only when the case's class changes. So
 * writing Opening(2) over Opening(3), or a new Standby step over an old one, triggers neither
 * hook.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq.FaqState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info.InfoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo.PhotoState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program.ProgramState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState

sealed interface GuideModeState {
    /**
     * GuideModeWork lowers waitingSec by one per tick and moves to standby instead of writing a
     * value of 0 or below. From 3 the states are Opening(3), Opening(2), Opening(1), and then
     * Standby.
     */
    data class Opening(val waitingSec: Int) : GuideModeState
    data object Home : GuideModeState
    data class Standby(val standbyWorkState: StandbyWorkState) : GuideModeState
    data class Facility(val facilityState: FacilityState) : GuideModeState
    data class Docent(val docentState: DocentSnapshot) : GuideModeState
    data class Info(val infoState: InfoState) : GuideModeState
    data class Faq(val faqState: FaqState) : GuideModeState
    data class Program(val programState: ProgramState) : GuideModeState
    data class Photo(val photoState: PhotoState) : GuideModeState
}
