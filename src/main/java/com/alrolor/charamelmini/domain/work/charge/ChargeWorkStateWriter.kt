package com.alrolor.charamelmini.domain.work.charge

/**
 * ChargeWorkState の書き込みを定義するインターフェース。
 * AppStore に充電ワークの状態を書き込む。
 */
interface ChargeWorkStateWriter {
    /** 充電ワーク状態を停止（[ChargeWorkState.Stopped]）に更新する */
    fun updateStoppedState()

    /**
     * 充電通知ワーク状態に更新する。
     *
     * @param commonData ワーク共有データ
     * @param waitingCount 待機カウント
     */
    fun updateChargeNoticeState(commonData: ChargeWorkCommonData, waitingCount: Int)

    /**
     * 充電依頼ワーク状態に更新する。
     *
     * @param commonData ワーク共有データ
     */
    fun updateChargeAcceptedState(commonData: ChargeWorkCommonData)

    /**
     * 充電処理ワーク状態に更新する。
     *
     * @param commonData ワーク共有データ
     * @param docking ドッキングの有無
     */
    fun updateChargingState(commonData: ChargeWorkCommonData, docking: Boolean)

    /**
     * 充電ワーク状態をエラーに更新する。
     *
     * @param commonData ワーク共有データ
     * @param errorReason 充電エラー理由
     * @param timeoutAction エラー状態のアクション
     * @param waitingCount 待機カウント
     */
    fun updateErrorState(commonData: ChargeWorkCommonData, errorReason: ChargeErrorReason, timeoutAction: ChargeWorkState.Action, waitingCount: Int)

    /**
     * 充電ワーク状態を待機中にする。
     *
     * @param commonData ワーク共有データ
     * @param errorReason 充電中に発生したエラー理由
     * @param remainingSec 残待機時間(秒)
     */
    fun updateWaitingState(
        commonData: ChargeWorkCommonData,
        errorReason: ChargeErrorReason,
        remainingSec: Int
    )
}
