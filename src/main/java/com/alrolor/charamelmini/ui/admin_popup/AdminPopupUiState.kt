/*
 * Holds the single value that decides which admin popup is shown. Because it is one value, at most
 * one popup can be open at a time, and None shows nothing. Confirm states carry the choices their
 * popup lists, and the rest carry no data except AdminPassword.
 */
package com.alrolor.charamelmini.ui.admin_popup

import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.Duration

sealed interface AdminPopupUiState {
    data object None : AdminPopupUiState
    data object ChargeConfirm : AdminPopupUiState

    /**
     * The schedules the confirm popups offer; running one takes its own length.
     */
    data class PatrolConfirm(val scheduleList: List<AdminRunSchedule>) : AdminPopupUiState
    data class PromoteConfirm(val scheduleList: List<AdminRunSchedule>) : AdminPopupUiState
    data class GuideConfirm(val guideList: List<AdminRunGuide>) : AdminPopupUiState
    data object OfflineSchedule : AdminPopupUiState
    data class DeleteOfflineScheduleConfirm(val scheduleItem: ScheduleItem) : AdminPopupUiState

    /**
     * target, remainingSec and isError are passed to AdminPasswordPopupView as one state value.
     */
    data class AdminPassword(
        val target: AdminPasswordTarget,
        val remainingSec: Int,
        val isError: Boolean,
    ) : AdminPopupUiState

    data object ChangePassword : AdminPopupUiState
}

/**
 * The view shows name, and PatrolConfirmRun or PromoteConfirmRun carry scheduleId and length back.
 */
data class AdminRunSchedule(
    val scheduleId: String,
    val name: String,
    val length: Duration,
)

/**
 * Has no length field, unlike AdminRunSchedule.
 */
data class AdminRunGuide(
    val modeDataId: String,
    val name: String,
)
