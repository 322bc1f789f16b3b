/*
 * Callbacks run when an info screen is entered or left.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.info

interface InfoStateLifecycle {
    fun enter(state: InfoState)
    fun exit(state: InfoState)
}
