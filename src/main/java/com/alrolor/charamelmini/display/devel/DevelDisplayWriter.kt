/*
 * Commands to open the developer panel, close it and switch its tab.
 */
package com.alrolor.charamelmini.display.devel

interface DevelDisplayWriter {
    fun showDevel()

    fun hideDevel()

    fun selectDevelTab(tab: DevelTab)
}
