package com.alrolor.charamelmini.display.admin_popup

import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.DayOfWeek

/**
 * At most one admin popup is shown at a time; None means no popup is shown.
 */
sealed interface AdminPopupDisplayState {
    data object None : AdminPopupDisplayState
    data object ChargeConfirm : AdminPopupDisplayState
    data object PatrolConfirm : AdminPopupDisplayState
    data object PromoteConfirm : AdminPopupDisplayState
    data object GuideConfirm : AdminPopupDisplayState

    /**
     * scheduleItem is the one being modified; null when a new schedule is added.
     */
    data class OfflineSchedule(
        val scheduleItem: ScheduleItem? = null,
        val defaultDaysOfWeek: Set<DayOfWeek> = emptySet(),
    ) : AdminPopupDisplayState

    data class DeleteOfflineScheduleConfirm(val scheduleItem: ScheduleItem) : AdminPopupDisplayState

    /**
     * remainingSec counts down to the popup's timeout; isError is set after a wrong password.
     */
    data class AdminPassword(
        val target: AdminPasswordTarget,
        val remainingSec: Int,
        val isError: Boolean = false,
    ) : AdminPopupDisplayState

    data object ChangePassword : AdminPopupDisplayState
}
