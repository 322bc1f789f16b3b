/*
 * Defines the closed set of charge work states, each carrying shared common data. Only Error and
 * Waiting carry an error reason, and Error also uses Action to choose whether its timeout leads to
 * a retry or a wait.
 */
package com.alrolor.charamelmini.domain.work.charge

/**
 * ChargeWork の状態を表す sealed interface。
 * [ChargeWorkStateWriter] 経由で [AppStore] に書き込まれ、
 * [AppStore] 経由で観測される。
 */
sealed interface ChargeWorkState {
    /**
     * Every state, Stopped included, must supply common data, so readers can use it without first
     * checking which state they hold.
     */
    val commonData: ChargeWorkCommonData

    /**
     * エラー状態でのタイムアウト時アクション。
     */
    enum class Action {
        /** リトライする */
        Retry,
        /** 待機する */
        Wait,
    }

    /**
     * 停止状態
     */
    data object Stopped : ChargeWorkState {
        /**
         * Stopped holds one fixed ChargeWorkCommonData built from two zero values, shared by every
         * reader of the singleton.
         */
        override val commonData: ChargeWorkCommonData = ChargeWorkCommonData(0, 0)
    }

    /**
     * 充電通知状態
     */
    data class ChargeNotice(
        override val commonData: ChargeWorkCommonData,
        /** 待機カウント */
        val waitingCount: Int,
    ) : ChargeWorkState

    /**
     * 充電依頼受付状態
     */
    data class ChargeAccepted(
        override val commonData: ChargeWorkCommonData,
    ) : ChargeWorkState


    /**
     * 充電処理実行状態
     */
    data class Charging(
        override val commonData: ChargeWorkCommonData,
        val docking: Boolean,
    ) : ChargeWorkState

    /**
     * 充電エラー状態
     */
    data class Error(
        override val commonData: ChargeWorkCommonData,
        /** 充電エラー理由 */
        val errorReason: ChargeErrorReason,
        /** エラー状態時のアクション */
        val timeoutAction: Action,
        /** 待機カウント */
        val waitingCount: Int,
    ) : ChargeWorkState

    /**
     * 充電待機状態
     */
    data class Waiting(
        override val commonData: ChargeWorkCommonData,
        /** 充電中に発生したエラー理由 */
        val chargingErrorReason: ChargeErrorReason,
        /** リトライまでの残待機時間(秒) */
        val remainingSec: Int,
    ) : ChargeWorkState
}
