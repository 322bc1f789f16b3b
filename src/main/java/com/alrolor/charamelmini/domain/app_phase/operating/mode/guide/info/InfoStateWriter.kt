/*
 * Single entry point for replacing the stored info state.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

interface InfoStateWriter {
    fun updateInfoState(state: InfoState)
}
