/*
 * User actions the caption screen can raise, all singletons; CaptionVm.onIntent sends each one as
 * the message built by its toMessage().
 */
package com.alrolor.charamelmini.ui.caption

sealed interface CaptionUiIntent {
    data object Admin : CaptionUiIntent

    data object Pause : CaptionUiIntent

    data object Resume : CaptionUiIntent

    data object Back : CaptionUiIntent

    data object Home : CaptionUiIntent

    data object Standby : CaptionUiIntent

    data object ChangeLanguage : CaptionUiIntent

    data object CloseAdmin : CaptionUiIntent
}
