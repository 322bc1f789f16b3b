/*
 * Single-method writer that stores a program state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program

fun interface ProgramStateWriter {
    fun updateProgramState(state: ProgramState)
}
