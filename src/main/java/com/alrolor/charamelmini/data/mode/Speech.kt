/*
 * Pairs text with an audio file path, both empty by default.
 */
package com.alrolor.charamelmini.data.mode

/**
 * テキストと音声ファイルパスを持つ発話データ。
 */
data class Speech(val text: String = "", val audioPath: String = "") {

    /** text / audioPath がともに空なら true */
    fun isEmpty(): Boolean = text.isBlank() && audioPath.isBlank()
    /**
     * True if either field has non-blank content.
     */
    fun isNotEmpty(): Boolean = !isEmpty()

}
