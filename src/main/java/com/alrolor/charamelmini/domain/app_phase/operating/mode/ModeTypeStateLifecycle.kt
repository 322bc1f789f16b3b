/*
 * Hooks called with a mode type state as it is entered or exited.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

interface ModeTypeStateLifecycle {
    fun enter(state: ModeTypeState)
    fun exit(state: ModeTypeState)
}
