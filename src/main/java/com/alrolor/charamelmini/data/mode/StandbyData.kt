package com.alrolor.charamelmini.data.mode

/**
 * 待機状態（Standby）の表示データ一式。
 *
 * @property poiData 待機地点の [PoiData]
 * @property tts 待機時の発話
 * @property staySec 滞在秒数
 * @property screenData 待機画面のデータ
 * @property musicVolume 待機時の音楽音量
 */
data class StandbyData(
    val poiData: PoiData,
    val tts: Speech = Speech(),
    val staySec: Int = 0,
    val screenData: StandbyScreenData,
    val musicVolume: Int? = null,
)
