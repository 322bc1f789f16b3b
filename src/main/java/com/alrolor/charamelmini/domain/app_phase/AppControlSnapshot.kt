/*
 * Control data kept in the app snapshot; the app counts as PAUSED while any pause reason remains.
 */
package com.alrolor.charamelmini.domain.app_phase

// スナップショットに格納するデータ
data class AppControlSnapshot(
    val pauseReasons: Set<AppPauseReason> = emptySet(),
) {
    enum class State { RUNNING, PAUSED }

    val state: State
        get() = if (pauseReasons.isEmpty()) State.RUNNING else State.PAUSED
}
