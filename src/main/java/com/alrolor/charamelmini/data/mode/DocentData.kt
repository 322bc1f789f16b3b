package com.alrolor.charamelmini.data.mode

/**
 * Each explanation is either Image (speech plus cached relative image paths) or Video; both carry
 * a name, the POI data used for moving there, the speech, and the auto-continue settings.
 */
sealed interface DocentData {
    /**
     * 名前
     */
    val name: String

    /**
     * POIデータ（移動用）
     */
    val poiData: PoiData

    /**
     * 発話（画像解説は解説文、動画解説は動画に重ねる発話）
     */
    val tts: Speech

    /**
     * 次の解説へ自動で進むまでの待機秒数
     */
    val userTimeoutSec: Int

    /**
     * 次の解説へ自動で進むか
     */
    val autoContinue: Boolean

    /**
     * 画像解説
     */
    data class Image(
        override val name: String,
        override val poiData: PoiData,
        /**
         * TextToSpeechに入力する発話
         */
        override val tts: Speech,
        /**
         * 相対パス（cache）
         */
        val imagePathList: List<String>,
        /**
         * 表示用解説文
         */
        val descText: String = "",
        override val userTimeoutSec: Int = 0,
        override val autoContinue: Boolean = false,
    ) : DocentData

    /**
     * 動画解説
     */
    data class Video(
        override val name: String,
        override val poiData: PoiData,
        override val tts: Speech = Speech(),
        val videoPath: String,
        val videoThumbnailImagePath: String,
        val muteAudio: Boolean = false,
        override val userTimeoutSec: Int = 0,
        override val autoContinue: Boolean = false,
    ) : DocentData
}
