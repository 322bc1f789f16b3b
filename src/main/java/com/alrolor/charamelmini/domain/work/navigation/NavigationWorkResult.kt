package com.alrolor.charamelmini.domain.work.navigation

/**
 * Sealed, so a when expression over outcomes is checked for exhaustiveness.
 */
sealed interface NavigationWorkResult {

    data object AlreadyArrived : NavigationWorkResult
    /**
     * byUser is true for a Cancel command; stage tells whether the run was still undocking.
     */
    data class Cancelled(
        val byUser: Boolean = false,
        val stage: NavigationStage = NavigationStage.Navigate,
    ) : NavigationWorkResult
    data object Arrived : NavigationWorkResult

}
