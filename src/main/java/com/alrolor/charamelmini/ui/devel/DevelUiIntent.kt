/*
 * Describes the actions the developer panel can request; DevelVm turns each one into a message
 * with toMessage and sends it, so no intent changes state here.
 */
package com.alrolor.charamelmini.ui.devel

import com.alrolor.charamelmini.display.devel.DevelTab

sealed interface DevelUiIntent {

    data object Show : DevelUiIntent

    data object Hide : DevelUiIntent

    data class SelectTab(
        val tab: DevelTab,
    ) : DevelUiIntent

    data object CtmTestRunTask : DevelUiIntent

    /**
     * Carries no flag, unlike SetDeveloperMode and SetTestMode, which give the exact target value.
     */
    data object ToggleDevel : DevelUiIntent

    data class SetDeveloperMode(
        val enabled: Boolean,
    ) : DevelUiIntent

    data class SetTestMode(
        val enabled: Boolean,
    ) : DevelUiIntent
}
