/*
 * Lists every action the admin popup views send upward through onUiIntent. Intents without a
 * payload are data objects. The others are data classes holding exactly what the handler needs: an
 * id with a Duration for a run, ScheduleItems for offline schedule edits, or a password string
 * with its AdminPasswordTarget.
 */
package com.alrolor.charamelmini.ui.admin_popup

import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.domain.work.schedule.ScheduleItem
import java.time.DayOfWeek
import java.time.Duration

/**
 * Show and Hide come in pairs, one pair per popup kind; each confirm popup also has its run intent.
 */
sealed interface AdminPopupUiIntent {
    data object ShowPatrol : AdminPopupUiIntent
    data object HidePatrol : AdminPopupUiIntent
    /**
     * The scheduleId and length fields mirror AdminRunSchedule, which is what the patrol and
     * promote popups list.
     */
    data class PatrolConfirmRun(val scheduleId: String, val length: Duration) : AdminPopupUiIntent
    data object ShowPromote : AdminPopupUiIntent
    data object HidePromote : AdminPopupUiIntent
    data class PromoteConfirmRun(val scheduleId: String, val length: Duration) : AdminPopupUiIntent
    data object ShowCharge : AdminPopupUiIntent
    data object HideCharge : AdminPopupUiIntent
    /**
     * The charge run has no payload, just as the ChargeConfirm state has no data.
     */
    data object ChargeConfirmRun : AdminPopupUiIntent
    data object ShowGuide : AdminPopupUiIntent
    data object HideGuide : AdminPopupUiIntent
    /**
     * AdminRunGuide has no length, so the Duration here has to come from the view, not from the
     * listed guide.
     */
    data class GuideConfirmRun(val modeDataId: String, val length: Duration) : AdminPopupUiIntent
    data object ShowOfflineSchedule : AdminPopupUiIntent
    data object HideOfflineSchedule : AdminPopupUiIntent

    /**
     * scheduleItem may be null. In that case defaultDaysOfWeek is the only value this intent gives
     * the add form.
     */
    data class ShowAddOfflineSchedule(
        val scheduleItem: ScheduleItem?,
        val defaultDaysOfWeek: Set<DayOfWeek>,
    ) : AdminPopupUiIntent
    data class ShowModifyOfflineSchedule(val scheduleItem: ScheduleItem) : AdminPopupUiIntent
    data class RegisterOfflineSchedule(val scheduleItem: ScheduleItem) : AdminPopupUiIntent
    /**
     * The original item travels with the edited one, so the entry being replaced can still be
     * identified even after the edit changes its fields.
     */
    data class UpdateOfflineSchedule(
        val originalScheduleItem: ScheduleItem,
        val scheduleItem: ScheduleItem,
    ) : AdminPopupUiIntent
    data class DeleteOfflineSchedule(val scheduleItem: ScheduleItem) : AdminPopupUiIntent
    data class ShowDeleteOfflineScheduleConfirm(val scheduleItem: ScheduleItem) : AdminPopupUiIntent
    data object HideDeleteOfflineScheduleConfirm : AdminPopupUiIntent
    /**
     * Unlike DeleteOfflineSchedule, this is sent from the confirm popup that
     * ShowDeleteOfflineScheduleConfirm opens.
     */
    data class DeleteOfflineScheduleConfirmRun(val scheduleItem: ScheduleItem) : AdminPopupUiIntent

    data object CancelAdminPassword : AdminPopupUiIntent
    /**
     * The target travels with the password so the handler knows which guarded action the entry is
     * meant to unlock.
     */
    data class SubmitAdminPassword(val password: String, val target: AdminPasswordTarget) : AdminPopupUiIntent
    data class ClearAdminPasswordError(val target: AdminPasswordTarget) : AdminPopupUiIntent
    data class SubmitChangePassword(val password: String) : AdminPopupUiIntent
    data object CancelChangePassword : AdminPopupUiIntent
}
