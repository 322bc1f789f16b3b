/*
 * The program guide has one phase, Detail.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program

sealed interface ProgramPhaseState {
    data object Detail : ProgramPhaseState
}
