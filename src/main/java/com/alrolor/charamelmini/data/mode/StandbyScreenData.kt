package com.alrolor.charamelmini.data.mode

/**
 * スタンバイ画面で表示する内容を定義するクラス。
 */
sealed interface StandbyScreenData {

    /* テキストのみ表示する画面 */
    data class Text(
        val text: String
    ): StandbyScreenData

    /* テキストとメディアのみを表示する画面 */
    data class TextRight(
        val text: String,
        val media: StandbyMediaData
    ): StandbyScreenData

    /* テキストとメディアのみを表示する画面 */
    data class TextTop(
        val text: String,
        val media: StandbyMediaData
    ) : StandbyScreenData

    /* テキストとメディアのみを表示する画面 */
    data class Overlay(
        val text: String,
        val media: StandbyMediaData
    ): StandbyScreenData

    /* メディアのみを表示する画面 */
    data class FullMedia(
        val media: StandbyMediaData
    ): StandbyScreenData
}
