/*
 * Holds whether the developer panel is shown and which tab it shows; by default it is hidden on
 * APP.
 */
package com.alrolor.charamelmini.display.devel

data class DevelDisplayState(
    val visible: Boolean = false,
    val selectedTab: DevelTab = DevelTab.APP,
)
