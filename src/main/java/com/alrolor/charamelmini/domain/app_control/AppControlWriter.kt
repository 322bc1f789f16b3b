/*
 * Contract for changing the set of pause reasons: toggle a single reason, or register a mode
 * switch and get back its request id.
 */
package com.alrolor.charamelmini.domain.app_control

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.operating.mode.StopType
import java.util.UUID

interface AppControlWriter {
    fun updateAppControlState(reason: AppPauseReason, paused: Boolean)
    fun requestModeSwitch(modeData: ModeData, stopType: StopType, userConfirm: Boolean): UUID
}
