package com.alrolor.charamelmini.domain.app_phase.operating.mode

interface ModeStateWriter {
    /**
     * Has no effect unless an operating snapshot already exists.
     */
    fun updateModeState(state: ModeSnapshot)
}
