/*
 * Sub-tabs inside the app-content admin tab: App or Contents.
 */
package com.alrolor.charamelmini.display.admin

sealed interface AppContentTab {
    data object App : AppContentTab
    data object Contents : AppContentTab
}
