/*
 * Closed set of admin-dashboard tabs; a when over AdminTab can be exhaustive without an else
 * branch.
 */
package com.alrolor.charamelmini.ui.admin

/** Top-level admin-dashboard tabs. */
sealed interface AdminTab {
    data object Schedule : AdminTab
    data object RobotSystem : AdminTab
    data object Poi : AdminTab
    data object Offline : AdminTab
    data object Password : AdminTab
    /**
     * The only tab carrying state: its selected sub-tab, App unless given.
     */
    data class AppContent(val state: AppContentTab = AppContentTab.App) : AdminTab
}
