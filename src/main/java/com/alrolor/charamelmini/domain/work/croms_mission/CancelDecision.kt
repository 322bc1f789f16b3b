package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMissionStatus

/**
 * 취소 판단.
 */
sealed interface CancelDecision {
    /** 대상 mode를 그대로 취소한다. */
    data object CancelRunning : CancelDecision

    /**
     * 대상 mode가 [status] 상태이므로 더 이상 취소할 수 없다.
     *
     * @property status 대상 mode 상태.
     */
    data class Ended(val status: CromsMissionStatus) : CancelDecision

    /** 대상 mode를 취소할 수 없다. */
    data object CancelLost : CancelDecision

    /** 대상 mode 상태를 알 수 없다. */
    data object Unknown : CancelDecision
}
