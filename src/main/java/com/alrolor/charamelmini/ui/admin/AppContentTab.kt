/*
 * Selects between the app update and content sub-screens of the admin content tab.
 */
package com.alrolor.charamelmini.ui.admin

sealed interface AppContentTab {
    data object App : AppContentTab
    data object Contents : AppContentTab
}
