@file:JvmName("LowPowerWorkKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.canEnterLowPower as canEnterGuideLowPower
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.canEnterLowPower as canEnterPatrolLowPower
import com.alrolor.charamelmini.domain.app_phase.operating.mode.promote.canEnterLowPower as canEnterPromoteLowPower

/**
 * 현재 모드 상태에서 저전력으로 진입할 수 있는지.
 * 안내·패트롤·프로모션은 각 모드의 판정을 따르고,
 * Rest·LowPower·TestMove·Unknown·Diagnose·Remote에서는 진입하지 않는다.
 */
fun ModeSnapshot.canEnterLowPower() = when (val state = modeTypeState) {
    is ModeTypeState.Guide -> state.guideModeSnapshot.canEnterGuideLowPower()
    is ModeTypeState.Patrol -> state.patrolModeState.canEnterPatrolLowPower()
    is ModeTypeState.Promote -> state.promoteModeSnapshot.canEnterPromoteLowPower()
    is ModeTypeState.Rest,
    is ModeTypeState.LowPower,
    is ModeTypeState.TestMove,
    is ModeTypeState.Unknown,
    is ModeTypeState.Diagnose,
    is ModeTypeState.Remote,
        -> false
}

/** 배터리 잔량이 강제 충전 임계 이하인지. 잔량을 모르면 false. */
fun isLowPowerBattery(
    batteryLevel: Int?,
    forceChargeThreshold: Int,
) = batteryLevel != null && batteryLevel <= forceChargeThreshold
