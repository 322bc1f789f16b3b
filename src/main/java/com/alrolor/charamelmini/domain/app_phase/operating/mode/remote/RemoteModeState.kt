/*
 * Remote-mode state with a single variant, Run, which holds the opening and navigating flags,
 * their wait seconds and the initial low-level command.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.remote

import com.alrolor.charamelmini.port.mqtt.LowLevelCmd

sealed interface RemoteModeState {

    data class Run(
        val isOpening: Boolean,
        val openingWaitSec: Int,
        val navigating: Boolean,
        val completeWaitingSec: Int,
        val initialCommand: LowLevelCmd
    ) : RemoteModeState

}
