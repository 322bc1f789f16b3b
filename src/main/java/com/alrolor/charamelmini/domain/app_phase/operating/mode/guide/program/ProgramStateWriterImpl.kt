/*
 * Stores a program state by wrapping it in GuideModeState.Program and passing it to the guide mode
 * state writer. As a result, the program state replaces the guide's current mode state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.program

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter

internal class ProgramStateWriterImpl(
    private val guideModeStateWriter: GuideModeStateWriter,
) : ProgramStateWriter {
    override fun updateProgramState(state: ProgramState) =
        guideModeStateWriter.updateGuideState(
            GuideModeState.Program(state),
        )
}
