/*
 * Operations that open, close or change the admin popups: confirm dialogs, the offline schedule
 * editor, the password prompt and the change password form.
 */
package com.alrolor.charamelmini.display.admin_popup

import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.DayOfWeek

interface AdminPopupDisplayWriter {
    fun showChargeConfirm()
    fun hideChargeConfirm()
    fun showPatrolConfirm()
    fun hidePatrolConfirm()
    fun showPromoteConfirm()
    fun hidePromoteConfirm()
    fun showGuideConfirm()
    fun hideGuideConfirm()
    fun showOfflineSchedule(scheduleItem: ScheduleItem? = null, defaultDaysOfWeek: Set<DayOfWeek> = emptySet())
    fun hideOfflineSchedule()
    fun showDeleteOfflineScheduleConfirm(scheduleItem: ScheduleItem)
    fun hideDeleteOfflineScheduleConfirm()
    /**
     * Opens the prompt with a starting countdown, which later ticks update through
     * updateAdminPasswordRemainingSec.
     */
    fun showAdminPassword(target: AdminPasswordTarget, remainingSec: Int)
    fun hideAdminPassword()
    /**
     * Both update methods adjust a password popup that is already open rather than opening one.
     */
    fun updateAdminPasswordRemainingSec(remainingSec: Int)
    fun updateAdminPasswordError(isError: Boolean)
    fun showChangePassword()
    fun hideChangePassword()
}
