/*
 * Pure mappings that CaptionVm applies to each app or display snapshot to build its caption flows.
 */
package com.alrolor.charamelmini.ui.caption

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideModeStateOrNull

internal fun AppSnapshot.toCaptionUiState(): CaptionUiState? {
    // Outside guide mode the result is null, and CaptionVm emits it unchanged.
    val guideModeState = guideModeStateOrNull() ?: return null
    // Home is visible in every guide mode state, and standby in every state except Standby itself.
    return CaptionUiState(
        isHomeVisible = true,
        isStandbyVisible = guideModeState !is GuideModeState.Standby,
        control = Control(
            state = appControlSnapshot.state,
            pauseReasons = appControlSnapshot.pauseReasons
        )
    )
}

internal fun toEmergencyCaption(emergencyStopped: Boolean, adminVisible: Boolean): EmergencyCaption =
    when {
        !emergencyStopped -> EmergencyCaption.Hidden
        // Checked only after the stop test, so an open admin screen alone shows nothing. Stopped
        // with admin open gives Admin; stopped without it gives GearOnly.
        adminVisible -> EmergencyCaption.Admin
        else -> EmergencyCaption.GearOnly
    }
