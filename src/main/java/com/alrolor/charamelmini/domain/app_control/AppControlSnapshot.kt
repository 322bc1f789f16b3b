/*
 * Reports paused while any pause reason is held, and running only when the set is empty.
 */
package com.alrolor.charamelmini.domain.app_control

data class AppControlSnapshot(
    val pauseReasons: Set<AppPauseReason> = emptySet(),
) {
    enum class State { RUNNING, PAUSED }

    val state: State
        get() = if (pauseReasons.isEmpty()) State.RUNNING else State.PAUSED
}
