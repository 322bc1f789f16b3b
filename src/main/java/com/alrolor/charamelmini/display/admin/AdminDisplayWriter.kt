/*
 * Operations that open, close and switch tabs on the admin screen.
 */
package com.alrolor.charamelmini.display.admin

interface AdminDisplayWriter {
    fun showAdmin()
    fun hideAdmin()
    fun selectAdminTab(tab: AdminTab)
}
