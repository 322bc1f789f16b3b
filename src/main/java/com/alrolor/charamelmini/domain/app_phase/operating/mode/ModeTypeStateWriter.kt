/*
 * Single-method sink that stores a new ModeTypeState, so a lambda can implement it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

fun interface ModeTypeStateWriter {

    fun updateModeTypeState(modeTypeState: ModeTypeState)

}
