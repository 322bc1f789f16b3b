package com.alrolor.charamelmini.domain.work.monitoring

/**
 * CROMS へ送るシステムアラームの判定に使う、直近状態のスナップショット。共通状態が変わった遷移だけに
 * アラームを送るため、前回値を保持する。
 * 失敗コードは送信済みかどうかに関係なく保持し、同一失敗の保留中に作業状態だけが変化しても再送しない。
 */
data class CromsAlarmState(
    val localizationLost: Boolean,
    val emergencyStopped: Boolean,
    val lowBattery: Boolean,
    val chargeFailureCode: Int?,
    val chargeAlarmSent: Boolean,
    val navigationFailureCode: Int?,
    val navigationAlarmSent: Boolean,
)
