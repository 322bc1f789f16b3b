package com.alrolor.charamelmini.data.mode

/**
 * Each explanation is either Image (spoken TTS text plus cached relative image paths) or Video;
 * both carry a name and the POI data used for moving there.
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
     * 画像解説
     */
    data class Image(
        override val name: String,
        override val poiData: PoiData,
        /**
         * TextToSpeechに入力するテキスト
         */
        val ttsText: String,
        /**
         * 相対パス（cache）
         */
        val imagePathList: List<String>
    ) : DocentData

    /**
     * 動画解説
     */
    data class Video(
        override val name: String,
        override val poiData: PoiData,
        val videoPath: String,
        val videoThumbnailImagePath: String,
    ) : DocentData
}
