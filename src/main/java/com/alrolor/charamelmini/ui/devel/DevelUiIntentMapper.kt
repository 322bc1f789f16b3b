/*
 * Maps each developer-panel UI intent one-to-one onto an AppUiCommand message, passing the tab or
 * enabled flag through unchanged.
 */
package com.alrolor.charamelmini.ui.devel

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.display.work.AppUiCommand

/**
 * Because this when is an expression with no else branch, a new DevelUiIntent subtype will not
 * compile until it is mapped here.
 */
fun DevelUiIntent.toMessage(): Message = when (this) {
    is DevelUiIntent.Show -> AppUiCommand.ShowDevel
    is DevelUiIntent.Hide -> AppUiCommand.HideDevel
    is DevelUiIntent.SelectTab -> AppUiCommand.SelectDevelTab(tab)
    is DevelUiIntent.CtmTestRunTask -> AppUiCommand.HideDevel
    is DevelUiIntent.ToggleDevel -> AppUiCommand.ToggleDevel
    is DevelUiIntent.SetDeveloperMode -> AppUiCommand.SetDeveloperMode(enabled)
    is DevelUiIntent.SetTestMode -> AppUiCommand.SetTestMode(enabled)
}
