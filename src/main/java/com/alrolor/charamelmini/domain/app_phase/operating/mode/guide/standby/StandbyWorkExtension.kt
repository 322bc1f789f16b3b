package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState

/**
 * 대기 화면 동작 상태
 */
fun AppSnapshot.standbyWorkStateOrNull(): StandbyWorkState? =
    (appPhaseState as? AppPhaseState.Operating)
        ?.let { it.operatingSnapshot.modeSnapshot }
        ?.let { it.modeTypeState as? ModeTypeState.Guide }
        ?.let { it.guideModeSnapshot.guideModeState as? GuideModeState.Standby }
        ?.let { it.standbyWorkState }
