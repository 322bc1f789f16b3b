package com.alrolor.charamelmini.domain.work.navigation

/**
 * Sealed, so a when expression over outcomes is checked for exhaustiveness.
 */
sealed interface NavigationWorkResult {

    data object AlreadyArrived : NavigationWorkResult
    data object Cancelled : NavigationWorkResult
    data object Arrived : NavigationWorkResult

}
