package com.alrolor.charamelmini.domain.work.navigation

interface NavigationWorkStateWriter {
    fun updateNavigationWorkState(state: NavigationWorkState)
    /**
     * In the implementation shown, this stores null through the same path as an update.
     */
    fun clearNavigationWorkState()
}
