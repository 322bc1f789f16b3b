/*
 * Converts each caption UI intent into a Message from one of three command families: guide mode
 * commands for home, back and standby, app UI commands for admin and language, and app control
 * pause updates.
 */
package com.alrolor.charamelmini.ui.caption

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.app_control.AppControlWorkCommand
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand

fun CaptionUiIntent.toMessage(): Message {
    return when (this) {
        is CaptionUiIntent.Home -> GuideModeCommand.Home
        is CaptionUiIntent.Back -> GuideModeCommand.Back
        is CaptionUiIntent.Admin -> AppUiCommand.ToggleAdmin
        is CaptionUiIntent.Standby -> GuideModeCommand.Standby
        is CaptionUiIntent.Pause -> AppControlWorkCommand.UpdatePause(
            AppPauseReason.Admin,
            true,
        )

        is CaptionUiIntent.Resume -> AppControlWorkCommand.UpdatePause(
            AppPauseReason.Admin,
            false,
        )

        is CaptionUiIntent.ChangeLanguage -> AppUiCommand.ChangeLanguage
        is CaptionUiIntent.CloseAdmin -> AppUiCommand.HideAdmin
    }
}
