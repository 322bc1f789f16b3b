package com.alrolor.charamelmini.domain.work.charge

/**
 * ChargeWork の終了理由を表す sealed interface。
 *
 * - [Completed]: 正常終了
 * - [Cancelled]: キャンセルによる終了
 */
sealed interface ChargeWorkResult {
    /** 正常終了 */
    data object Completed : ChargeWorkResult

    /** キャンセルによる終了 */
    data object Cancelled : ChargeWorkResult
}
