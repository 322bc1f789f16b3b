package com.alrolor.charamelmini.ui.devel

/**
 * Show and Hide are data objects, so repeated intents compare equal.
 */
sealed interface DevelUiIntent {

    data object Show : DevelUiIntent

    data object Hide : DevelUiIntent

    data class SelectTab(
        val tab: DevelTab,
    ) : DevelUiIntent

    data object CtmTestRunTask : DevelUiIntent
}
