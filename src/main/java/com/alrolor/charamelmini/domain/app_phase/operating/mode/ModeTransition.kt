/*
 * Single-method interface that takes the ModeSnapshot to move mode state to; a lambda can
 * implement it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

fun interface ModeTransition {

    fun transitionModeState(state: ModeSnapshot)

}
