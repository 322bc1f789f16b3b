package com.alrolor.charamelmini.display.admin

import com.alrolor.charamelmini.ui.admin.AdminTab

/**
 * Each call changes one field of the admin state and keeps the other.
 */
interface AdminDisplayWriter {
    fun showAdmin()
    fun hideAdmin()
    fun selectAdminTab(tab: AdminTab)
}
