/*
 * Charge state with exactly two singleton values, stopped or charging.
 */
package com.alrolor.charamelmini.domain.service.robot

/**
 * 충전 상태.
 */
sealed interface ChargeState {
    data object Stopped : ChargeState
    data object Charging : ChargeState
}
