package com.alrolor.charamelmini.display.admin_popup

/**
 * Showing any popup replaces whichever one was open.
 */
interface AdminPopupDisplayWriter {
    fun showChargeConfirm()
    fun hideChargeConfirm()
    fun showPatrolConfirm()
    fun hidePatrolConfirm()
    fun showGuideConfirm()
    fun hideGuideConfirm()
    fun showOfflineSchedule()
    fun hideOfflineSchedule()
}
