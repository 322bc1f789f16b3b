/*
 * Closed set of admin screen tabs. The app-content tab carries its own sub-tab, which defaults to
 * App.
 */
package com.alrolor.charamelmini.display.admin

sealed interface AdminTab {
    data object Password : AdminTab
    data object Offline : AdminTab
    data object Schedule : AdminTab
    data object Poi : AdminTab
    data object RobotSystem : AdminTab
    data class AppContent(val state: AppContentTab = AppContentTab.App) : AdminTab
}
