package com.alrolor.charamelmini.data.mode

/**
 * ttsText is what gets spoken; question may be a short label or the full sentence.
 */
data class FaqData(
    /**
     * TTSに与える発話
     * 例：明日の天気はどうなりますでしょうか
     */
    val tts: Speech,
    /**
     * 表示用質問
     * 例①：天気
     * 例②：明日の天気はどうなりますでしょうか
     */
    val question: String,
    /**
     * 表示用回答
     */
    val answer: String,
    /**
     * 表示用回答画像
     */
    val imagePath: String = "",
)
