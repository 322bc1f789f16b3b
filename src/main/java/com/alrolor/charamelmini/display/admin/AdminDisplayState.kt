/*
 * Holds whether the admin screen is shown and which tab is selected.
 */
package com.alrolor.charamelmini.display.admin

data class AdminDisplayState(
    val visible: Boolean = false,
    val selectedTab: AdminTab = AdminTab.Schedule,
)
