package com.alrolor.charamelmini.domain.app_phase.operating.mode

interface ModeStateWriter : ModeTransition, ModeTypeStateWriter {
    /**
     * Has no effect unless an operating snapshot already exists.
     */
    fun updateModeState(state: ModeSnapshot)

    /**
     * Patches the ending of an existing mode snapshot only.
     */
    fun updateModeEnding(modeEnding: ModeEnding)
}
